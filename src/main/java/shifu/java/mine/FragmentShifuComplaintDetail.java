/*
 * Shows one complaint, chosen by the "id" argument, and offers a toolbar button that opens the
 * related order. init sets the title bar, builds the toolbar with its right-side button, and then
 * requests api/service/complaint_item with tag 1. onSuccess checks the response code, replaces
 * mEntity with the Gson-parsed CommplaintDetailEntity and fills the views through setData. The
 * order button reads the order id from whatever mEntity holds when it is clicked. Once onSuccess
 * has run, that is the parsed response. Any images appear in a horizontal list, and tapping one
 * opens PreviewImageActivity at that position.
 */
package shifu.java.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qmuiteam.qmui.util.QMUIResHelper;

import obvalin.java.entitys.CommplaintDetailEntity;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.activity.PreviewImageActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifuCompalintDetailBinding;

import shifu.java.order.FragmentShifuOrderDetail;

/**
 * 投诉详情
 */
@NBSInstrumented
public class FragmentShifuComplaintDetail extends BaseFragment<FragmentShifuCompalintDetailBinding>
        implements HttpRequest {
    /**
     * Filled from the arguments in initData. It stays "" when the "id" key is absent.
     */
    private String id = "";
    /**
     * Starts as an empty entity and is replaced wholesale in onSuccess. setData and the order
     * button both read from it.
     */
    CommplaintDetailEntity mEntity = new CommplaintDetailEntity();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifu_compalint_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity,mBinding.v1);
        initTop();
        initData();

    }

    private void initData() {
        // The fragment must be created with an arguments Bundle; getArguments() is dereferenced
        // here without a check.
        id = getArguments().getString("id", "");
        // For id "42" this requests "...&id=42", tagged 1.
        HHttp.HGet("api/service/complaint_item?token="+HUserTool.getToken(mContext) +
                "&id="+id,1,this);
    }

    private void initTop() {
        initTopBar(mBinding.top.toolbar, "投诉详情");
        Button topRightTv = HComm.TopBarTextButton("查看订单",ContextCompat.getColor(mContext,R.color.color_home));
        // The button is wrapped in a vertical container that is wrap-content wide and as tall as
        // the QMUI top bar, with centered gravity, so the button sits vertically centered in the
        // toolbar.
        LinearLayout mTitleContainerView = new LinearLayout(getContext());
        mTitleContainerView.setOrientation(LinearLayout.VERTICAL);
        mTitleContainerView.setLayoutParams(new RelativeLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                QMUIResHelper.getAttrDimen(
                        getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height)));
        mTitleContainerView.setGravity(Gravity.CENTER);
        mTitleContainerView.addView(topRightTv);

        // Clearing the existing right views first keeps this button as the only right-side view,
        // even if initTop runs again.
        mBinding.top.toolbar.removeAllRightViews();
        mBinding.top.toolbar.addRightView(mTitleContainerView, com.evneren.hcomm.R.id.empty_view_button);
        topRightTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The host context must be a SupportActivity; any other type makes this cast throw
                // ClassCastException.
                SupportActivity activity = (SupportActivity) mContext;
                Bundle bundle = new Bundle();
                // The order id from the loaded complaint is passed to the order screen under the
                // key "id".
                bundle.putString("id",mEntity.getList().getItem().getOrder_id());
                FragmentShifuOrderDetail bFragment = new FragmentShifuOrderDetail();
                bFragment.setArguments(bundle);
                activity.start(bFragment);
            }
        });
    }

    @Override
    public void onSuccess(String data, int type) {
        // The type tag is not checked, because this fragment sends only one request.
        try {
            JSONObject jsonObject =  new JSONObject(data);
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)){
                Gson gson = GsonUtil.gson();
                mEntity = gson.fromJson(data,CommplaintDetailEntity.class);
                setData();
            }else {
                HToast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            // A malformed response is only logged, and the views keep their layout defaults.
            e.printStackTrace();
        }
    }

    private void setData() {
        // When the stored gid equals "2", the label is changed and the view shows the customer
        // name and contact joined by a space. Otherwise it shows the worker name under the default
        // label.
        if (HUserTool.getGid(mContext).equals("2")){
            mBinding.t2.setText("用户昵称：");
            mBinding.tvSerName.setText(mEntity.getList().getItem().getCustomer_name() +" "
                    +mEntity.getList().getItem().getCustomer_contact());
        }else {
            mBinding.tvSerName.setText(mEntity.getList().getItem().getWorker_name());
        }
        mBinding.tvSerLiyou.setText(mEntity.getList().getItem().getContent());
        mBinding.tvDate.setText(mEntity.getList().getItem().getCreated_at());
        mBinding.tvOrderNum.setText(mEntity.getList().getItem().getOrder_id());
        mBinding.tvStatus.setText(mEntity.getList().getItem().getStatus());
        // The result is set only when it is non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(mEntity.getList().getItem().getResult())){
            mBinding.tvSerJieguo.setText(mEntity.getList().getItem().getResult());
        }
        //投诉原因
        if (!TextUtils.isEmpty(mEntity.getList().getItem().getContent())){
            // The complaint content is shown in tvSerLiyou unconditionally and in tvReason only
            // when it is non-empty.
            mBinding.tvReason.setText(mEntity.getList().getItem().getContent());
        }

        // The adapter and layout manager are attached only when there is at least one image.
        // Calling size() requires getImg() to be non-null.
        if (mEntity.getList().getItem().getImg().size() != 0){
            BaseQuickAdapter<String , BaseViewHolder> adapter = new BaseQuickAdapter<String,
                    BaseViewHolder>(R.layout.rv_picture,mEntity.getList().getItem().getImg()) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    HImageLoad.getImage(mContext,helper.getView(R.id.iv),item);
                    // A new listener is set on every bind, replacing the one a recycled view had
                    // before.
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, PreviewImageActivity.class);
                            Bundle bundle = new Bundle();
                            // The cast requires the adapter's data list to be an ArrayList.
                            bundle.putStringArrayList("list", (ArrayList<String>) getData());
                            // The position is read when the tap happens, so tapping the third
                            // image sends 2.
                            bundle.putInt("position", helper.getAdapterPosition());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    });
                }
            };
            mBinding.rv.setAdapter(adapter);
            LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
            linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.rv.setLayoutManager(linearLayout);
        }
    }

    /**
     * A failed request leaves the screen unchanged and shows no message.
     */
    @Override
    public void onFail(int errCode, String errMsg) {

    }
}
