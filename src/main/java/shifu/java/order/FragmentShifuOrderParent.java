/*
 * Shows the order list screen as six tabs, each backed by its own FragmentShifuOrder child built
 * with a "status" argument from "1" to "6", in a ViewPager bound to a scrollable QMUITabSegment.
 * The incoming "status" argument chooses which page opens first. init runs initView, which reads
 * that status, before initTab, which matches it against the codes and builds the pages. Refreshes
 * come either as the REFRESH string posted on the default EventBus, which this fragment listens to
 * between onCreate and onDestroy, or as a search result, and both reload only the page currently
 * shown.
 */
package shifu.java.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HttpRequest;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifuOrderParentLayoutBinding;

/**
 * 我的订单
 */

public class FragmentShifuOrderParent extends BaseFragment<FragmentShifuOrderParentLayoutBinding> implements HttpRequest {
    /**
     * String posted on the default EventBus to ask for a reload; onRefreshEvent ignores any other
     * String.
     */
    public static final String REFRESH = "orderListRefresh";

    private String mTitle;
    /**
     * Holds one child per tab, in the same index order as titleList and status_list, so a pager
     * index picks the matching child directly.
     */
    private List<FragmentShifuOrder> mFragments = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    /**
     * Status codes passed to each child, paired by index with titleList.
     */
    List<String> status_list = new ArrayList<>();
    private int requestCodeSearch = 0;
    private String status;
    /**
     * Index of the tab whose code equals the incoming status; it stays 0 when nothing matches, so
     * the first tab opens.
     */
    private int pos = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifu_order_parent_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters here: initTab compares against status, which initView sets.
        initView();
        initTab();
    }

    private void initView() {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "我的订单");
        // This fragment needs a "status" argument, because initTab calls equals on this value.
        status = getArguments().getString("status");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String refresh) {
        if (refresh.equals(REFRESH)) {
            // Only the visible child reloads; the other pages keep what they last loaded.
            mFragments.get(mBinding.vp.getCurrentItem()).requestUpdate();
        }
    }

    private void initTab() {
        titleList.clear();
        status_list.clear();
        titleList.add("待预约");
        titleList.add("待上门");
        titleList.add("待完工");
        titleList.add("待收款");
        titleList.add("交易完成");
        titleList.add("已关闭");

        status_list.add("1");
        status_list.add("2");
        status_list.add("3");
        status_list.add("4");
        status_list.add("5");
        status_list.add("6");

        // With status "3", the match is at index 2, so pos becomes 2. The loop does not stop
        // early, but the codes are distinct, so at most one index matches.
        for (int i = 0; i < status_list.size(); i++) {
            if (status.equals(status_list.get(i))) {
                pos = i;
            }
        }

        setData();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the search request code together with RESULT_OK counts as a search result; other
        // results are ignored.
        if (requestCode == requestCodeSearch && resultCode == RESULT_OK) {//搜索
            mTitle = data.getString("titleList");
            //搜索之后刷新当前列表
            mFragments.get(mBinding.vp.getCurrentItem()).requestUpdate();
        }
    }

    private void setData() {
        for (int i = 0; i < titleList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("status", status_list.get(i));
            FragmentShifuOrder fragmentMyOrder = new FragmentShifuOrder();
            fragmentMyOrder.setArguments(bundle);
            mFragments.add(fragmentMyOrder);
        }
        // 12dp is converted to pixels once and used both as the gap between tabs and as the
        // segment's side padding.
        int space = QMUIDisplayHelper.dp2px(getContext(), 12);
        int noraml_color = mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark);
        int selected_color = mContext.getResources().getColor(R.color.color_home);

        mBinding.tab.setDefaultNormalColor(noraml_color);
        mBinding.tab.setDefaultSelectedColor(selected_color);

        mBinding.vp.setAdapter(new OrderFragmentListAdapter(getChildFragmentManager()));
        // The limit equals the page count of 6, so every child stays in memory once created and
        // keeps its loaded list across tab switches.
        mBinding.vp.setOffscreenPageLimit(mFragments.size());
        // The starting page is set on the pager before the tab segment is bound to it.
        mBinding.vp.setCurrentItem(pos);
        mBinding.tab.setMode(QMUITabSegment.MODE_SCROLLABLE);
        mBinding.tab.setItemSpaceInScrollMode(space);
        // Passing true makes the tab labels come from the adapter's getPageTitle, which reads
        // titleList.
        mBinding.tab.setupWithViewPager(mBinding.vp, true);
        mBinding.tab.setPadding(space, 0, space, 0);
    }

    @Override
    protected boolean isNeedBottom() {
        return false;
    }

    /**
     * Reads the outer lists and never creates fragments itself, so the pages are the same
     * instances that refresh calls reach through mFragments.
     */
    private class OrderFragmentListAdapter extends FragmentStatePagerAdapter {

        public OrderFragmentListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Counts from titleList, which after setData has the same size as mFragments.
            return titleList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // Closes the loading dialog and does nothing with the result.
        hideDialog();
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        HToast(getResources().getString(R.string.net_error));
    }

}
