/*
 * Lists the goods of one order with their review state. The order id comes from the Intent's "id"
 * extra and is used to fetch the comment list. Each row shows the goods image and title; goods
 * whose is_comment is "0" show a button that opens ActivityComment with the order id, companyid
 * and goods_id. A successful response builds a new adapter over the parsed list, and a
 * RefreshOrderEvent carrying "ORDER" fetches the list again.
 */
package module.store.java.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import module.appui.java.view.CommonUntil;
import module.store.java.entity.EvaluationListEntity;
import module.store.java.entity.RefreshOrderEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityEvaluationListBinding;

@NBSInstrumented
public class EvaluationListActivity extends BaseActivity<ActivityEvaluationListBinding> implements HttpRequest {
    Context context;
    /**
     * id
     */
    private String id = "";
    /**
     * companyid
     */
    private String companyid = "";
    /**
     * 数据源
     */
    private EvaluationListEntity mEntity = null;
    /**
     * 列表Adapter
     */
    private BaseQuickAdapter<EvaluationListEntity.ListBean, BaseViewHolder> mAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        context = mContext;
        ImmersionBar.setTitleBar(mActivity, mBinding.vv);
        // initView must run first because it reads the id used in the request URL and registers
        // the screen with EventBus.
        initView();
        initData();
    }

    /**
     * 评价列表数据
     */
    private void initData() {
        // The relative path is passed to HHttp with type 0; both success and failure callbacks
        // ignore the type.
        String url = "api/order/comment_list" + "?token=" + HUserTool.getToken(context) +
                "&order_id=" + id;
        HHttp.HGet(url, 0, this);
    }

    /**
     * 初始化View
     */
    private void initView() {
        initToolBar(mBinding.toolbar, "");
        //注册 本页面使用EvenBus
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        companyid = getIntent().getStringExtra("companyid");
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 数据请求成功
     *
     * @param s
     * @param type
     */
    @Override
    public void onSuccess(String s, int type) {
        try {
            JSONObject mJsonObject = new JSONObject(s);
            // Any code other than "40000", or a body that is not JSON, shows a message and closes
            // the screen.
            if (mJsonObject.optString("code").equals("40000")) {
                setDatas(s);
            } else {
                HToast(mJsonObject.optString("hint").toString());
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            HToast("数据加载失败，请稍后重试");
            finish();
        }
    }

    /**
     * 数据请求失败
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    @Override
    public void onFail(int errCode, String errMsg) {

    }

    /**
     * 设置数据
     *
     * @param s 返回的数据
     */
    private void setDatas(String s) {
        Gson gson = GsonUtil.gson();
        mEntity = gson.fromJson(s, EvaluationListEntity.class);
        // A new adapter is created for every successful response and replaces the previous one, so
        // a reload redraws the whole list.
        mAdapter = new BaseQuickAdapter<EvaluationListEntity.ListBean, BaseViewHolder>(R.layout.rv_evaluation_list_item,
                mEntity.getList()) {
            @Override
            protected void convert(BaseViewHolder helper, EvaluationListEntity.ListBean item) {
                HImageLoad.getImage(mContext, (ImageView) helper.getView(R.id.iv_img), item.getGoods_img());
                helper.setText(com.evneren.hcomm.R.id.tv_title, item.getGoods_title());
                // The two views are mutually exclusive: is_comment "0" shows only the review
                // button tv_evaluation_bg, and any other value shows only tv_evaluation.
                helper.getView(R.id.tv_evaluation).setVisibility(item.getIs_comment().equals("0") ? View.GONE : View.VISIBLE);
                helper.getView(R.id.tv_evaluation_bg).setVisibility(item.getIs_comment().equals("0") ? View.VISIBLE : View.GONE);
                // The listener is reset on every bind so a recycled row opens the comment screen
                // for the goods it currently shows.
                helper.getView(R.id.tv_evaluation_bg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", id);
                        mBundle.putString("companyid", companyid);
                        mBundle.putString("goods_id", item.getGoods_id());
                        CommonUntil.StartActivity(context, ActivityComment.class, mBundle);
                    }
                });
            }
        };
        mBinding.rvView.setAdapter(mAdapter);
    }

    /**
     * 使用EvenBus 刷新列表数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshOrderEvent event) {
        // Only the "ORDER" message triggers a reload; other messages are ignored.
        if (event.getMsg().equals("ORDER")) {
            Loger.e("sssssss");
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView so events stop reaching this screen once it is
        // destroyed.
        super.onDestroy();
        //销毁 本页面注销EvenBus
        EventBus.getDefault().unregister(this);
    }
}
