/*
 * Loads one comment's detail by id and fills the screen, with a layout and actions that depend on
 * whether the user's gid is "2" (worker) or not (customer). initData sends a GET as request type
 * 0, and onSuccess parses the whole body into mEntity before calling setData. setData binds the
 * fields and wires click handlers that read mEntity when clicked. A "refresh" HHEvent on the bus
 * triggers a refetch. A customer can delete the comment through DoModule, whose outcome comes back
 * in typeDo, which may broadcast an H2Event and close the screen.
 */
package obvalin.java.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HToast;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.view.CustomRatingBar;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import obvalin.java.entitys.CommentDetailEntity;
import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.activity.PreviewImageActivity;
import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentOrderCommentDetailBinding;

import shifu.java.order.FragmentShifuOrderDetail;

/**
 * 评价详情
 */
@NBSInstrumented
public class FragmentOrderCommentDetail extends BaseFragment<FragmentOrderCommentDetailBinding> implements HttpRequest,IDoduleListener{
    private int mMaxCount = 140;
    private String content = "";
    private String id;
    private String order_trade;
    private List<String> networkImgUrlList = new ArrayList<>();
    /**
     * Starts empty and is replaced on each successful load; click handlers read it at click time,
     * so they see the latest data.
     */
    CommentDetailEntity mEntity = new CommentDetailEntity();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_comment_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The comment id sent as "id" in the detail query.
        id = getArguments().getString("id");
        // Needed so event(HHEvent) is delivered; paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initTopBar();
        initview();
        initData();
    }

    private void initData() {
        // Workers send type "1" and everyone else sends an empty type, e.g. "&type=1" versus
        // "&type=".
        String type="";
        if(HUserTool.getGid(mContext).equals("2")){
            type="1";
        }

        // Request type 0 is the only one onSuccess handles.
        HHttp.HGet("api/service/comment_detail?token=" + HUserTool.getToken(mContext) + "&type="+type+"&id=" + id, 0, this);
    }

    private void initTopBar() {
        initTopBar(mBinding.top.toolbar, "评价详情");
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
    }


    private DoModule mDoModule;
    private void initview() {
        // Passes this as listener so results of commentDel arrive in typeDo.
        mDoModule=new DoModule(mContext,this);

    }


    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        if (type == 0) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    Gson gson = GsonUtil.gson();
                    // Parses the full response text, not a nested field, into the entity.
                    mEntity = (CommentDetailEntity) (!(gson instanceof Gson)
                            ? gson.fromJson(data, CommentDetailEntity.class)
                            : NBSGsonInstrumentation.fromJson((Gson) gson, data, CommentDetailEntity.class));
                    // Runs only after a success code, so the fields it reads come from this
                    // response.
                    setData();
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    private void setData() {
        // Chooses the order screen at click time: gid "1" opens FragmentOrderDetail and any other
        // gid opens FragmentShifuOrderDetail, both given the order_id.
        mBinding.llm.setOnClickListener(v -> {
            SupportActivity activity = (SupportActivity) mContext;
            Bundle bundle = new Bundle();
            bundle.putString("id",mEntity.getList().getComment_list().getOrder_id());
            if (HUserTool.getGid(mContext).equals("1")) {
                FragmentOrderDetail bFragment = new FragmentOrderDetail();
                bFragment.setArguments(bundle);
                activity.start(bFragment);
            }else{
                FragmentShifuOrderDetail bFragment = new FragmentShifuOrderDetail();
                bFragment.setArguments(bundle);
                activity.start(bFragment);
            }


        });

        mBinding.tvOrderNum.setText(mEntity.getList().getComment_list().getOrder_id());

        if(HUserTool.getGid(mContext).equals("2")){
            //师傅端
            if(mEntity.getList().getComment_list().getIs_reply().equals("1")){
                // Once replied, the reply button is hidden, and the reply panel appears only if
                // the reply text is non-empty.
                mBinding.llBtn.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(mEntity.getList().getComment_list().getReply_content())){
                    mBinding.rlShifuReceive.setVisibility(View.VISIBLE);
                    mBinding.tvReceiveContent.setText(mEntity.getList().getComment_list().getReply_content());
                }

            }else {
                // Not yet replied: the button becomes a reply action that opens
                // FragmentCommentReply with this comment's id.
                mBinding.tvBtn.setText("回复评价");
                mBinding.tvBtn.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.white));
                mBinding.tvBtn.setBackgroundColor(mContext.getResources().getColor(R.color.color_home));

                mBinding.tvBtn.setOnClickListener(v -> {
                    SupportActivity activity = (SupportActivity) mContext;
                    Bundle bundle = new Bundle();
                    FragmentCommentReply bFragment = new FragmentCommentReply();
                    bundle.putString("id",mEntity.getList().getComment_list().getId());
                    bFragment.setArguments(bundle);
                    activity.start(bFragment);
                });
            }

            // The worker view relabels the rows: tvSerTitle holds the customer's name and contact,
            // and tvSerShifu holds the category; the customer branch swaps what these two views
            // show.
            mBinding.t2.setText("客户信息：");
            mBinding.tvSerTitle.setText(mEntity.getList().getComment_list().getCustomer_name()+" "+mEntity.getList().getComment_list().getCustomer_contact());

            mBinding.t3.setText("服务类目：");
            mBinding.tvSerShifu.setText(mEntity.getList().getComment_list().getService_category());
        }else{
            //普通用户端
            mBinding.tvSerShifu.setText(mEntity.getList().getComment_list().getWorker_name());
            mBinding.tvSerTitle.setText(mEntity.getList().getComment_list().getService_category());

            // Flag 1 marks this as the delete action, so typeDo can tell its result apart.
            mBinding.tvBtn.setOnClickListener(v -> {
                mDoModule.commentDel(mEntity.getList().getComment_list().getId(), 1);
            });
        }

        // The price is shown as returned, prefixed with the yuan sign.
        mBinding.tvSerPrice.setText("￥" + mEntity.getList().getComment_list().getPay_price());
        mBinding.tvDate.setText(mEntity.getList().getComment_list().getCreated_at());

        //设置评分
        CustomRatingBar customRatingBar = mBinding.ratingbar1;
        if (!TextUtils.isEmpty(mEntity.getList().getComment_list().getStar())) {
            // Parses the star string, e.g. "4" becomes 4.0f; when it is empty the bar keeps its
            // default.
            customRatingBar.setStars(Float.valueOf(mEntity.getList().getComment_list().getStar()));
        }

        TextView tvcontent = mBinding.tvcontent;
        if (!TextUtils.isEmpty(mEntity.getList().getComment_list().getContent())) {
            tvcontent.setText(mEntity.getList().getComment_list().getContent());
        } else {
            // Hidden when there is no text, so no empty block is shown.
            tvcontent.setVisibility(View.GONE);
        }
        //设置图片
        RecyclerView rv = mBinding.rvImg;
        // The image grid is built only when the comment has images; otherwise the list is hidden.
        if (mEntity.getList().getComment_list().getImg().size() != 0) {
            BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_picture, mEntity.getList().getComment_list().getImg()) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    HImageLoad.getImage(mContext, (ImageView) helper.getView(R.id.iv), item);
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTraceEngine.onClickEventEnter(view, this);
                            Intent intent = new Intent(mContext, PreviewImageActivity.class);
                            Bundle b = new Bundle();
                            // The preview gets every image URL plus the tapped holder's position,
                            // so it can page through them.
                            b.putStringArrayList("list", (ArrayList<String>) getData());
                            b.putInt("position", helper.getAdapterPosition());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                }
            };
            rv.setAdapter(adapter);
            // Shows the images three per row.
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        } else {
            rv.setVisibility(View.GONE);
        }
    }


    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        HToast(getString(R.string.net_error));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // Only the "refresh" message refetches, e.g. the one FragmentOrderComment posts after
        // submitting.
        if (refresh.getMsg().equals("refresh")) {
            initData();
        }
    }

    @Override
    //删除评论成功后的相应操作
    public void typeDo(int flag, String msg, String content) {
        // The message is shown for every flag.
        HToast.getInstance(). showToast(msg);
        // Flag 1, the delete result, broadcasts an H2Event "refresh" and closes; flag 12 closes
        // without a broadcast; other flags only show the message.
        if (flag == 1) {
            EventBus.getDefault().post(new H2Event("refresh", ""));
            pop();
        }else if(flag==12){
            pop();
        }

    }
}
