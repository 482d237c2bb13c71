/*
 * Hosts the order screen: a toolbar with a button that opens the refund order screen, and a
 * scrollable tab strip bound to a ViewPager of six FragmentMyOrder pages. Titles and status
 * strings are paired by index, and each page gets its status through the "status" argument.
 * initView creates mFragments, setData fills it, and the pager adapter hands out those same
 * instances. A String event equal to REFRESH, or a successful result for requestCodeSearch, makes
 * the page on screen reload from page 1.
 */
package obvalin.java.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.HComm;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentMyOrderParentLayoutBinding;

public class FragmentMyOrderParent extends BaseFragment<FragmentMyOrderParentLayoutBinding> implements HttpRequest {

    /**
     * titleList and statusList are parallel, so entry i of one belongs with entry i of the other.
     */
    List<String> titleList = new ArrayList<>();
    List<String> statusList = new ArrayList<>();
    private List<FragmentMyOrder> mFragments;
    private String mTitle;

    /**
     * Only results carrying this request code, 0, lead to a reload in onFragmentResult.
     */
    private int requestCodeSearch = 0;

    /**
     * Posting this exact string on the bus reloads the visible tab.
     */
    public static final String REFRESH = "orderListRefresh";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_parent_layout;
    }

    @Override
    protected boolean isNeedBottom() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView must run first because it creates mFragments, which setData inside initTab then
        // fills.
        initView();
        initTab();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, from onCreate to onDestroy, not per view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String refresh) {
        // Only the visible tab reloads, from page 1, as in `onFragmentResult`.
        if (refresh.equals(REFRESH)) {
            mFragments.get(mBinding.vp.getCurrentItem()).requestUpdate();
        }
    }

    private void initTab() {
        // Clearing first keeps a second init from doubling the six entries.
        titleList.clear();
        statusList.clear();

        titleList.add("全部");
        titleList.add("待雇佣");
        titleList.add("服务中");
        titleList.add("待验收");
        titleList.add("评价");
        titleList.add("交易完成");
        // status values sent to the server, one per tab
        statusList.add("-1");
        statusList.add("1");
        statusList.add("2");
        statusList.add("3");
        statusList.add("4");
        statusList.add("5");

        setData();
    }

    private void initView() {
        setSwipeBackEnable(false);
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        mFragments = new ArrayList<>();
        initPop();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; any other result goes no further than
        // the superclass.
        if (requestCode == requestCodeSearch && resultCode == RESULT_OK) {
            mTitle = data.getString("titleList");
            mFragments.get(mBinding.vp.getCurrentItem()).requestUpdate();

        }
    }

    private void initPop() {
        mBinding.top.toolbar.setTitle("我的订单");
        Button button = HComm.TopBarTextButton("退款订单", ContextCompat.getColor(mContext, R.color.color_home));
        LinearLayout mTitleContainerView = new LinearLayout(getContext());
        mTitleContainerView.setOrientation(LinearLayout.VERTICAL);
        // The wrapper takes the top bar's height and centres the button vertically within it.
        mTitleContainerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height)));
        mTitleContainerView.setGravity(Gravity.CENTER);

        mTitleContainerView.addView(button);
        mBinding.top.toolbar.addRightView(mTitleContainerView, com.evneren.hcomm.R.id.empty_view_button);

        button.setOnClickListener(v -> {
            // The cast assumes the host context is a SupportActivity; the refund screen is pushed
            // onto its fragment stack.
            SupportActivity activity = (SupportActivity) mContext;

            FragmentRefundOrderParent f = new FragmentRefundOrderParent();
            activity.start(f);
        });
    }

    private void setData() {
        // Builds one page per title, each with its own arguments Bundle; statusList must have at
        // least as many entries as titleList.
        for (int i = 0; i < titleList.size(); i++) {
            Bundle args = new Bundle();
            args.putString("status", statusList.get(i));
            FragmentMyOrder orderFragment = new FragmentMyOrder();
            orderFragment.setArguments(args);
            mFragments.add(orderFragment);

        }

        int tabMargin = QMUIDisplayHelper.dp2px(getContext(), 12);
        int colorNormal = mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark);
        int colorSelect = mContext.getResources().getColor(R.color.color_home);

        mBinding.tab.setDefaultNormalColor(colorNormal);
        mBinding.tab.setDefaultSelectedColor(colorSelect);

        // The adapter returns the prebuilt instances from mFragments rather than creating new
        // ones.
        mBinding.vp.setAdapter(new OrderFragmentListAdapter(getChildFragmentManager()));
        // The limit equals the page count of 6, so every tab stays alive once created and keeps
        // its loaded list and its event subscription.
        mBinding.vp.setOffscreenPageLimit(mFragments.size());
        mBinding.vp.setCurrentItem(0);

        // scrollable tab mode
        mBinding.tab.setMode(QMUITabSegment.MODE_SCROLLABLE);
        mBinding.tab.setItemSpaceInScrollMode(tabMargin);
        // Passing true takes the tab labels from the adapter's getPageTitle.
        mBinding.tab.setupWithViewPager(mBinding.vp, true);
        mBinding.tab.setPadding(tabMargin, 0, tabMargin, 0);


    }

    @Override
    public void onSuccess(String data, int type) {
        // Replies only close the progress dialog; no data is read from them.
        hideDialog();
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        HToast(getResources().getString(R.string.net_error));
    }


    private class OrderFragmentListAdapter extends FragmentStatePagerAdapter {

        public OrderFragmentListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Items come from mFragments while the count comes from titleList; setData keeps the
            // two the same size.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }


}
