/*
 * Requests a home summary from api/index/master_index using the user token, parses it into
 * ShifuHomeEntity and fills the banner, nickname and three counters from it. The request is sent
 * on init, each time the fragment is shown again, on pull-to-refresh and on an HHEvent "refresh",
 * and both response paths end the refresh animation. Click handlers read mEntity at click time, so
 * they act on the latest successful response, and the counter rows only open their screens when
 * the matching count is above zero. An HSLocEvent updates the location label.
 */
package shifu.java.home;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import obvalin.java.adapter.HomeNewAdapter;
import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.view.CommonUntil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentHome2Binding;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment;

import shifu.java.entity.HSLocEvent;
import shifu.java.entity.ShifuHomeEntity;
import shifu.java.order.FragmentShifuOrderParent;

/**
 * 描述：
 * 1.控件绑定
 * 2.界面跳转
 */
@NBSInstrumented
public class FragmentHomeShifu extends BaseFragment<FragmentHome2Binding> implements HttpRequest {


    private BroadcastReceiver mReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Replaced as a whole by each successful parse; an error code, malformed JSON or a network
     * failure leaves the previous value in place.
     */
    private ShifuHomeEntity mEntity = new ShifuHomeEntity();


    private HomeNewAdapter mAdapter = null;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView runs first, so the EventBus registration and the refresh layout exist before
        // initData's response arrives and calls finishRefresh.
        initView();
        initData();
        initClick();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the parent's showHideFragment shows this tab again, so the summary is
        // requested anew each time the tab becomes visible.
        if (!hidden) {
            initData();
        }
    }

    /**
     * 接单大厅
     * 接单邀请
     */
    private void initClick() {

        // Each handler does nothing while HComm.onClick() returns true; otherwise this one opens
        // CommonWebFragment with the response's web_url passed under the key "url".
        mBinding.tvWebJiedan.setOnClickListener(v -> {
            if (!com.evneren.hcomm.utils.HComm.onClick()) {
                CommonWebFragment fg = new CommonWebFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", mEntity.getList().getWeb_url());
                fg.setArguments(bundle);
                SupportActivity activity = (SupportActivity) mContext;
                activity.start(fg);
            }
        });

        mBinding.rlOfferCount.setOnClickListener(v -> {
            if (!com.evneren.hcomm.utils.HComm.onClick()) {
                // A count of zero or less makes the tap do nothing.
                if (mEntity.getList().getOffer_count() > 0) {
                    FragmentOfferIndex fg = new FragmentOfferIndex();
                    fg.setArguments(new Bundle());
                    SupportActivity activity = (SupportActivity) mContext;
                    activity.start(fg);
                }
            }
        });

    }

    private void initView() {
        EventBus.getDefault().register(this);

        setSwipeBackEnable(false);
        // Has ImmersionBar adjust the title view v1 for the status bar.
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        mBinding.scroll.setFocusable(false);

        //取消footer加载
        mBinding.refresh.setEnableLoadMore(false);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the summary; the header is stopped later by
                // finishRefresh in onSuccess or onFail.
                page = 1;
                initData();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initLoc(HSLocEvent event) {
        String mCityName = event.getCity();
        // Removes the 市 suffix for display, so 上海市 shows as 上海; replace drops every occurrence of
        // the character, not only a trailing one.
        if (mCityName.contains("市")) {
            mBinding.tvLoc.setText(mCityName.replace("市", ""));
        } else {
            mBinding.tvLoc.setText(mCityName);
        }
    }

    private void getData() {

        // Copies the parsed response into the views; it is called only after a successful parse in
        // onSuccess.
        Banner banner = mBinding.banner;
        ArrayList<Map<String, String>> list = new ArrayList<>();
        // An empty carousel hides the banner instead of showing a blank area.
        if (mEntity.getList().getCarousel().size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            // Each carousel item becomes one map with the five keys that CommonUntil.CommonCarouse
            // reads.
            Map<String, String> map = new HashMap<>();
            map.put("data_id", mEntity.getList().getCarousel().get(i).getData_id());
            map.put("href_type", mEntity.getList().getCarousel().get(i).getHref_type());
            map.put("img", mEntity.getList().getCarousel().get(i).getImg());
            map.put("href_model", mEntity.getList().getCarousel().get(i).getHref_model());
            map.put("href", mEntity.getList().getCarousel().get(i).getHref());
            list.add(map);
        }
        CommonUntil.CommonCarouse(mContext, banner, list);
        mBinding.tvNickname.setText(mEntity.getList().getNickname());
        // The + "" turns the int into text, since TextView.setText(int) would treat the number as
        // a string resource id.
        mBinding.tvAppointmentCount.setText(mEntity.getList().getAppointment_count() + "");
        mBinding.tvDoorCount.setText(mEntity.getList().getDoor_count() + "");
        mBinding.tvOfferCount.setText(mEntity.getList().getOffer_count() + "");
        Glide.with(mContext).load(R.mipmap.ic_offer_button).into(mBinding.ivOffer);

        /**
         * 每日签到
         */
        mBinding.btnQiandao.setOnClickListener(v -> {
            if (!com.evneren.hcomm.utils.HComm.onClick()) {
                SupportActivity activity = (SupportActivity) mContext;
                activity.start(new FragmentIntegral());
            }
        });

        mBinding.rlAppo.setOnClickListener(v -> {
            if (!com.evneren.hcomm.utils.HComm.onClick()) {
                if (mEntity.getList().getAppointment_count() > 0) {
                    SupportActivity activity = (SupportActivity) mContext;
                    FragmentShifuOrderParent parent = new FragmentShifuOrderParent();
                    Bundle bundle = new Bundle();
                    // Status "1" opens the order list for the appointment count, while the
                    // door-count row passes "2".
                    bundle.putString("status", "1");
                    parent.setArguments(bundle);
                    activity.start(parent);

                }
            }
        });

        mBinding.rlDoor.setOnClickListener(v -> {
            if (!HComm.onClick()) {
                if (mEntity.getList().getDoor_count() > 0) {
                    SupportActivity activity = (SupportActivity) mContext;
                    FragmentShifuOrderParent parent = new FragmentShifuOrderParent();
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "2");
                    parent.setArguments(bundle);
                    activity.start(parent);
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView, so this fragment stops receiving location and
        // refresh events once its view is gone.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // Only the "refresh" message reloads; MainHomeShifuFragment handles the same HHEvent type
        // for its own tab-switch messages.
        if (refresh.getMsg().equals("refresh")) {
            page = 1;
            initData();
        }
    }

    public void initData() {
        // The token is sent as a query parameter, and the request type 0 comes back to onSuccess
        // or onFail on this fragment.
        HHttp.HGet("api/index/master_index?token=" + HUserTool.getToken(mContext), 0, this);
    }

    @Override
    public void onSuccess(String data, int type) {
        // Stops the refresh indicator first, whatever the response holds.
        mBinding.refresh.finishRefresh();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only the success code leads to a full Gson parse of the body and a redraw; any other
            // code shows the server's "hint" as a toast and keeps the old data.
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                Gson gson = GsonUtil.gson();
                mEntity = gson.fromJson(data, ShifuHomeEntity.class);
                getData();
            } else {
                HToast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // A network failure shows the generic net_error toast and leaves the screen as it was.
        mBinding.refresh.finishRefresh();
        HToast(getString(R.string.net_error));
    }
}
