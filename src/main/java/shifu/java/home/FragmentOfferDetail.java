/*
 * Shows one service request that is waiting for a quote and lets the worker submit a price for it.
 * onLazyInitView reads the request id from the fragment arguments and fetches the detail with
 * response tag 0. onSuccess parses the reply into mEntity, and setData fills the text views, the
 * picture grid and the quote button. The button opens a ShifuBaojiaPopup, and the price and remark
 * entered there are posted with tag 11. A successful tag-11 reply broadcasts a "refresh" event and
 * pops the page, and both HTTP replies share the one onSuccess callback, told apart only by that
 * integer tag.
 */
package shifu.java.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import module.appui.java.activity.PreviewImageActivity;
import module.appui.java.view.CommonUntil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentOfferDetailBinding;

import shifu.java.entity.OfferDetailEntity;
import shifu.java.view.ShifuBaojiaPopup;

@NBSInstrumented
public class FragmentOfferDetail extends BaseFragment<FragmentOfferDetailBinding> implements HttpRequest {

    /**
     * Starts as an empty entity, so the field is non-null before the first reply, and it is
     * replaced wholesale on each successful detail response.
     */
    private OfferDetailEntity mEntity = new OfferDetailEntity();
    /**
     * Service request id from the arguments, empty until onLazyInitView runs; it is used both in
     * the detail query and as service_id when posting a quote.
     */
    private String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offer_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar(mBinding.top.toolbar, "待报价详情");
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void requestData() {
        // Tag 0 routes the reply to the detail branch of onSuccess, and the id and token are
        // concatenated into the query string as they are.
        HHttp.HGet("api/service/offer_detail?id=" + id + "&token=" + HUserTool.getToken(mContext), 0, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //1.获取页面传值
        // 获取Bundle对象
        Bundle bundle = getArguments();
        // 解析参数
        id = bundle.getString("id", "");
        // The request is sent only after id has been read, so it does not query with the empty
        // default.
        requestData();
    }

    @Override
    public void onSuccess(String data, int type) {
        // Tag 0 is the detail fetch from requestData.
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // The entity is parsed only when the code equals the success constant; any other
                // code shows the server's hint text instead, and malformed JSON is caught and only
                // logged, leaving the page unchanged.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mEntity = GsonUtil.gson().fromJson(data, OfferDetailEntity.class);
                    setData();
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Tag 11 is the quote submission from the button's popup.
        if (type == 11){
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    // The event is posted before pop() so that subscribers such as the
                    // pending-quote list reload while this page closes, and the hint then confirms
                    // the submission.
                    EventBus.getDefault().post(new HHEvent("refresh"));
                    pop();
                    HToast(jsonObject.optString("hint"));
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setData() {
        // The click listener is attached here rather than in init, so the quote button does
        // nothing until detail data has loaded.
        mBinding.btnBj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUntil.onClick() returns true, the tap is ignored and no popup opens.
                if (!CommonUntil.onClick()) {
                    new ShifuBaojiaPopup(mContext, new ShifuBaojiaPopup.PopBJListener() {
                        @Override
                        public void Val(String price, String sm) {
                            // An empty price is not sent and only prompts the user, while the
                            // remark may be empty.
                            if (TextUtils.isEmpty(price)) {
                                HToast("请输入报价");
                            } else {
                                Map<String, String> map = new HashMap<>();
                                map.put("price", price);
                                map.put("remark", sm);
                                map.put("service_id", id);
                                HHttp.HPost("api/service/offer_add", map, 11, FragmentOfferDetail.this);
                            }
                        }
                    }).showPopupWindow();
                }
            }
        });
        // All fields come from the single object returned by getList(), and tvDate gets a fixed
        // label prefix before the service time.
        mBinding.tvPrice.setText(mEntity.getList().getPrice());
        mBinding.tvSerName.setText(mEntity.getList().getName() + " " + mEntity.getList().getPhone());
        mBinding.tvSerCategory.setText(mEntity.getList().getCategory());
        mBinding.tvSerDes.setText(mEntity.getList().getDemand());
        mBinding.tvSerAddress.setText(mEntity.getList().getAddress());
        mBinding.tvDate.setText("期望服务时间：" + mEntity.getList().getService_time());
        // Each image URL in service_image becomes one grid cell.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_picture, mEntity.getList().getService_image()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                HImageLoad.getImage(mContext, (ImageView) helper.getView(R.id.iv), item);
                RelativeLayout rlItem = (RelativeLayout) helper.getView(R.id.rl_item);
                rlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PreviewImageActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes the adapter's whole URL list and the tapped cell's position, so
                        // the preview opens on that image and can page through the rest; the cast
                        // requires the adapter's data list to be an ArrayList.
                        bundle.putStringArrayList("list", (ArrayList<String>) getData());
                        bundle.putInt("position", helper.getLayoutPosition());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        mBinding.rv.setAdapter(adapter);
        // Three columns per row, so five images lay out as a row of 3 and a row of 2.
        GridLayoutManager linearLayout = new GridLayoutManager(mContext,3);
        mBinding.rv.setLayoutManager(linearLayout);

    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // A failure of either the detail fetch or the quote post ends here with the same generic
        // network error toast.
        HToast(getString(R.string.net_error));
    }
}
