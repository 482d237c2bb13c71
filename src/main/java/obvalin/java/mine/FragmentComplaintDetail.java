/*
 * Shows one complaint, fetched from api/service/complaint_item by the "id" argument, and a top-bar
 * button that opens the linked order in FragmentOrderDetail. init lays out the title bar, builds
 * the button and then sends the request. onSuccess replaces mEntity, and setData copies its item
 * fields into the views. setData picks the name label by the user's gid and builds a horizontal
 * image strip; tapping an image opens PreviewImageActivity. The button reads mEntity when it is
 * tapped, so before a successful reply it sees the initially constructed entity.
 */
package obvalin.java.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.qmuiteam.qmui.util.QMUIResHelper;

import obvalin.java.entitys.CommplaintDetailEntity;
import obvalin.java.order.FragmentOrderDetail;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.activity.PreviewImageActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentCompalintDetailBinding;

public class FragmentComplaintDetail extends BaseFragment<FragmentCompalintDetailBinding> implements HttpRequest {
    /**
     * Holds the "id" argument; it is overwritten each time initData runs.
     */
    private String id = "";
    /**
     * Package-private and replaced as a whole by each successful reply; setData and the order
     * button both read it.
     */
    CommplaintDetailEntity mEntity = new CommplaintDetailEntity();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_compalint_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTop();
        initData();
    }


    private void initData() {
        // getArguments() is dereferenced directly, so the fragment must be started with an
        // arguments Bundle; a missing "id" key yields "", which is still sent.
        id = getArguments().getString("id", "");
        // Request type 1; onSuccess does not check the type.
        HHttp.HGet("api/service/complaint_item?token=" + HUserTool.getToken(mContext) + "&id=" + id, 1, this);
    }


    private void initTop() {
        initTopBar(mBinding.top.toolbar, "投诉详情");
        Button blackButton = HComm.TopBarTextButton(
                "查看订单",
                ContextCompat.getColor(mContext, R.color.color_home)
        );
        // The button is wrapped in a container as tall as the QMUI top-bar height attribute, with
        // centered gravity, so it sits vertically centered in the bar.
        LinearLayout mTitleContainerView = new LinearLayout(getContext());
        mTitleContainerView.setOrientation(LinearLayout.VERTICAL);
        mTitleContainerView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height)));
        mTitleContainerView.setGravity(Gravity.CENTER);
        mTitleContainerView.addView(blackButton);
        // Clearing first leaves this container as the only right-hand view in the bar.
        mBinding.top.toolbar.removeAllRightViews();
        mBinding.top.toolbar.addRightView(mTitleContainerView, com.evneren.hcomm.R.id.empty_view_button);


        blackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupportActivity activity = (SupportActivity) mContext;
                Bundle bundle = new Bundle();
                // Uses the order id from the latest successful reply, read at tap time.
                bundle.putString("id", mEntity.getList().getItem().getOrder_id());
                FragmentOrderDetail bFragment = new FragmentOrderDetail();
                bFragment.setArguments(bundle);
                activity.start(bFragment);

            }
        });
    }

    @Override
    public void onSuccess(String data, int type) {
        try {
            JSONObject js = new JSONObject(data);
            if (js.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                // The full Gson parse runs only after the code string matched.
                mEntity = GsonUtil.gson().fromJson(data, CommplaintDetailEntity.class);
                setData();
            } else {

                HToast(js.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        // For gid "2" the label changes and the name shows customer name and contact joined by one
        // space; otherwise only the worker name is shown, under the layout's own label.
        if (HUserTool.getGid(mContext).equals("2")) {
            mBinding.t2.setText("用户昵称：");
            mBinding.tvSerName.setText(mEntity.getList().getItem().getCustomer_name() + " " + mEntity.getList().getItem().getCustomer_contact());

        } else {
            mBinding.tvSerName.setText(mEntity.getList().getItem().getWorker_name());
        }
        mBinding.tvSerLm.setText(mEntity.getList().getItem().getCategory());
        mBinding.tvDate.setText(mEntity.getList().getItem().getCreated_at());
        mBinding.tvOrderNum.setText(mEntity.getList().getItem().getOrder_id());
        mBinding.tvStatus.setText(mEntity.getList().getItem().getStatus());
        // Each text field is set only when non-empty, so an empty value leaves the layout's
        // default text in place.
        if (!TextUtils.isEmpty(mEntity.getList().getItem().getResult())) {
            mBinding.tvSerJieguo.setText(mEntity.getList().getItem().getResult());
        }
        if (!TextUtils.isEmpty(mEntity.getList().getItem().getReason())) {
        }
        if (!TextUtils.isEmpty(mEntity.getList().getItem().getContent())) {
            // The complaint content, not the reason field, fills tvReason.
            mBinding.tvReason.setText(mEntity.getList().getItem().getContent());
        }
        // The image strip gets an adapter only when there is at least one image; otherwise rv is
        // left without an adapter.
        if (mEntity.getList().getItem().getImg().size() != 0) {
            BaseQuickAdapter<String, BaseViewHolder> adp = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_picture, mEntity.getList().getItem().getImg()) {
                @Override
                protected void convert(final BaseViewHolder helper, String item) {
                    HImageLoad.getImage(mContext, (ImageView) helper.getView(R.id.iv), item);
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, PreviewImageActivity.class);
                            Bundle bundle = new Bundle();
                            // The cast works only if the adapter's list is an ArrayList at
                            // runtime; it is the item's image list itself.
                            bundle.putStringArrayList("list", (ArrayList<String>) getData());
                            // Read at click time, so tapping the third image sends position 2 into
                            // the full list.
                            bundle.putInt("position", helper.getAdapterPosition());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    });
                }
            };
            mBinding.rv.setAdapter(adp);
            // Horizontal layout, so the images scroll sideways in one row.
            LinearLayoutManager linea = new LinearLayoutManager(mContext);
            linea.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.rv.setLayoutManager(linea);
        }






    }

    @Override
    public void onFail(int errCode, String errMsg) {

    }
}
