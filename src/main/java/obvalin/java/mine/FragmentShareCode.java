/*
 * Shows the user's invite code, commission total, invite count and a paged list of commission
 * entries, all taken from the "api/mine/share_code" response. init sets up the title bar and list,
 * fetches page 1 and wires three buttons. Two of them open a web page and one opens a share sheet,
 * all with data from the last parsed response. Pull-to-refresh and load-more only change the
 * shared page counter and call initData. onSuccess then replaces or appends the list depending on
 * that counter, and onFail rolls the counter back.
 */
package obvalin.java.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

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

import obvalin.java.adapter.ShareCodeAdapter;
import obvalin.java.entitys.ShareCodeEntity;

import module.appui.java.view.CommonUntil;
import module.login.java.activity.LoginLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShareCodeBinding;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment;
import org.obvaren.nsf.util.share.ShareUtils;

@NBSInstrumented
public class FragmentShareCode extends BaseFragment<FragmentShareCodeBinding> implements HttpRequest {
    /**
     * Created with no data in initView and filled only from onSuccess.
     */
    ShareCodeAdapter mAdapter;
    /**
     * 1-based page number sent with every request: onRefresh resets it to 1, onLoadMore increments
     * it, and onFail undoes a failed increment.
     */
    int page = 1;
    /**
     * Starts as an empty entity so the click handlers have an object before any response arrives.
     * Each successful response replaces it whole, so it always holds the latest page fetched.
     */
    ShareCodeEntity mineEntity = new ShareCodeEntity();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "我的邀请码");
        // initView runs before initData so mAdapter and the refresh layout exist by the time
        // onSuccess touches them.
        initView();
        initData();
        initClick();
    }

    private void initView() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShareCodeAdapter(null);
        mBinding.rv.setAdapter(mAdapter);
        //Refresh
        mBinding.swipe.setEnableLoadMore(true);
        mBinding.swipe.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.swipe.setRefreshHeader(new CustomRefreshHeader(mContext));
        // Example: after two load-mores page is 3; a pull-to-refresh sends page=1, and onSuccess
        // then replaces the list instead of appending to it.
        mBinding.swipe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
    }

    private void initClick() {
        mBinding.tvGuize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonWebFragment fg = new CommonWebFragment();
                Bundle bundle = new Bundle();
                // String concatenation turns a null URL into the text "null" instead of passing
                // null into the bundle.
                bundle.putString("url", "" + mineEntity.getList().getWeb_url());
                fg.setArguments(bundle);
                start(fg);
            }
        });


        mBinding.tvMian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When HComm.onClick() returns true the tap is dropped and no page opens.
                if (HComm.onClick())
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("url", mineEntity.getList().getFacing_invitations());
                CommonWebFragment commonWebFragment = new CommonWebFragment();
                commonWebFragment.setArguments(bundle);
                start(commonWebFragment);

            }
        });

        mBinding.tvFasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when CommonUntil.onClick() is true or the entity has no list yet,
                // so the share-info getters below are only reached after a successful response.
                if (CommonUntil.onClick() || mineEntity.getList() == null)
                    return;
                ShareUtils shareUtils = new ShareUtils(mContext, mineEntity.getList().getShareInfo().getShareUrl(), mineEntity.getList().getShareInfo().getShareImg(), mineEntity.getList().getShareInfo().getShareTitle(), mineEntity.getList().getShareInfo().getShareDesc());

                shareUtils.show();
            }
        });

    }

    private void initData() {
        // Request type 0 is what onSuccess checks before parsing; the token and current page
        // travel as query parameters.
        HHttp.HGet("api/mine/share_code?token=" + HUserTool.getToken(mContext) + "&page=" + page, 0, this);
    }

    @Override
    public void onSuccess(String data, int type) {
        // Both finish calls run on every response, so whichever of the refresh or load-more
        // indicators is active stops.
        mBinding.swipe.finishLoadMore();
        mBinding.swipe.finishRefresh();
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mineEntity = GsonUtil.gson().fromJson(data, ShareCodeEntity.class);
                    // Drops the "no data" footer left by an earlier empty load-more, so it does
                    // not stay visible after a refresh or a later page.
                    mAdapter.removeAllFooterView();
                    mBinding.tvYqCode.setText(mineEntity.getList().getInvite_code());
                    mBinding.tvMoney.setText(mineEntity.getList().getCommission());
                    mBinding.tvYqNum.setText(mineEntity.getList().getInvite_count() + "");


                    // Page 1 replaces the list and any later page appends to it. Example: page 2
                    // returning 0 entries appends nothing, ends load-more and shows the no-data
                    // footer.
                    if (page == 1) {

                        mAdapter.setNewData(mineEntity.getList().getCommission_list());

                    } else {

                        mAdapter.addData(mineEntity.getList().getCommission_list());


                        if (mineEntity.getList().getCommission_list().size() == 0) {
                            mAdapter.loadMoreEnd();
                            View view = View.inflate(mContext, R.layout.item_foot_nodata, null);
                            mAdapter.addFooterView(view);
                        }
                    }

                } else if (jsonObject.optString("code").equals(Constant.LOGIN_INFORMATION_HASBEEN_EXPIRED)) {
                    // Expired session: logs out, clears stored user info, opens the login screen,
                    // then shows the server's hint.
                    HUserTool.OutLogin(mContext);
                    HUserTool.cleaAllInfo(mContext);
                    HComm.startActivity(mContext, LoginLoginActivity.class);
                    HToast(jsonObject.optString("hint"));

                } else {
                    HToast(jsonObject.optString("hint"));
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        // Rolls back a failed load-more. Example: going from page 2 to 3 fails, page returns to 2,
        // and the next load-more asks for page 3 again.
        if (page > 1)
            page--;
        mBinding.swipe.finishLoadMore();
        mBinding.swipe.finishRefresh();

    }
}
