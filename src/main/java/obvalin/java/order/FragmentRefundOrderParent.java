/*
 * Hosts five `FragmentRefundOrder` pages in a ViewPager bound to a QMUI tab bar, each page
 * filtered by a status passed as its "status" argument. `titleList` and `statusList` are parallel:
 * entry i of each labels and configures page i. `mFragments` holds the page instances. The pager
 * adapter keeps that list pointed at the instances actually attached, so that an EventBus
 * "refresh" or a matching fragment result reaches the page currently shown.
 */
package obvalin.java.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HttpRequest;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentRefundOrderParentLayoutBinding;

public class FragmentRefundOrderParent extends BaseFragment<FragmentRefundOrderParentLayoutBinding> implements HttpRequest {
    public static final String REFRESH = "orderListRefresh";
    /**
     * Parallel to `statusList`; its size sets both the page count and the number of fragments
     * built.
     */
    List<String> titleList = new ArrayList<>();
    List<String> statusList = new ArrayList<>();
    /**
     * Filled in `setData`; `instantiateItem` overwrites its entries with the instances the pager
     * really uses.
     */
    private List<FragmentRefundOrder> mFragments;
    private String mTitle;

    
    /**
     * The request code `onFragmentResult` compares against; here it is 0.
     */
    private int requestCodeSearch = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_order_parent_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // `initView` creates `mFragments`, so it must run before `initTab`, which adds the pages
        // to it.
        initView();
        initTab();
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
    public void onRefreshEvent(HHEvent refresh) {

        if (refresh.getMsg().equals("refresh")) {
            // Refreshes only the page the ViewPager currently shows; pages that are not visible
            // keep their old data.
            mFragments.get(mBinding.vp.getCurrentItem()).requestData();
        }

    }


    private void initTab() {
        // Clearing first keeps the titles and statuses from doubling if `initTab` runs again.
        titleList.clear();
        statusList.clear();

        titleList.add("全部");
        titleList.add("申请中");
        titleList.add("退款中");
        titleList.add("仲裁中");
        titleList.add("退款成功");



        // The statuses are passed to the pages in the same order as the titles, so the first tab
        // gets "-1" and the last gets "4".
        statusList.add("-1");
        statusList.add("1");
        statusList.add("2");
        statusList.add("3");
        statusList.add("4");

        setData();


    }


    private void initView() {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        mFragments = new ArrayList<>();

        initPop();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);




        // Only the current page is updated.
        if (requestCode == requestCodeSearch && resultCode == RESULT_OK) {
            // Read only when both the request code and `RESULT_OK` match; the value is stored from
            // the "titleList" key of the result.
            mTitle = data.getString("titleList");
            mFragments.get(mBinding.vp.getCurrentItem()).requestUpdate();
        }
    }

    private void initPop() {

        initTopBar(mBinding.top.toolbar,"退款申请");
    }

    private void setData() {

        // Iterates by `titleList.size()` and indexes `statusList` with the same i, so `statusList`
        // must be at least as long.
        for (int i = 0; i < titleList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("status", statusList.get(i));
            FragmentRefundOrder fragmentRefundOrder = new FragmentRefundOrder();

            fragmentRefundOrder.setArguments(bundle);
            mFragments.add(fragmentRefundOrder);
        }


        // 12 dp converted to pixels, used both as the spacing between tab items and as the tab
        // bar's left and right padding.
        int space = QMUIDisplayHelper.dp2px(getContext(), 12);
        int normalColor = mContext.getResources().getColor(R.color.app_text_dark);
        int selectColor = mContext.getResources().getColor(R.color.color_home);
        mBinding.tab.setDefaultNormalColor(normalColor);
        mBinding.tab.setDefaultSelectedColor(selectColor);
        // Uses the child fragment manager, so the pages are nested inside this fragment.
        mBinding.vp.setAdapter(new OrderFragmentListAdapter(getChildFragmentManager()));
        mBinding.vp.setCurrentItem(0);
        mBinding.tab.setMode(QMUITabSegment.MODE_FIXED);
        mBinding.tab.setItemSpaceInScrollMode(space);
        // The second argument, true, makes the tabs take their labels from the adapter's page
        // titles.
        mBinding.tab.setupWithViewPager(mBinding.vp, true);
        mBinding.tab.setPadding(space, 0, space, 0);
    }

    @Override
    protected boolean isNeedBottom() {
        return false;
    }

    @Override
    public void onSuccess(String data, int type) {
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
            // Returns the instance built in `setData`, not a new fragment.
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The state adapter can return a fragment restored from saved state instead of calling
            // `getItem`. Storing the returned instance keeps `requestData` and `requestUpdate`
            // aimed at the page that is actually attached.
            Object item = super.instantiateItem(container, position);
            mFragments.set(position, (FragmentRefundOrder) item);
            return item;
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
