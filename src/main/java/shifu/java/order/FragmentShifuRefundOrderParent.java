/*
 * Hosts the refund-order screen: a title bar plus a fixed tab strip bound to a ViewPager of four
 * FragmentShifuRefundOrder pages, one per refund status. init builds the title bar first, then
 * initTab fills the parallel title and status lists, and setData creates one page per entry,
 * passing the matching status as that page's "status" argument. mFragments is the page list shared
 * by the adapter, the EventBus refresh handler and the fragment-result handler, each of which
 * indexes it by the pager's current item. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy, so it receives refresh events only between those two calls.
 */
package shifu.java.order;

import android.app.Activity;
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
import org.obvaren.nsf.databinding.FragmentShifuRefundOrderParentLayoutBinding;

public class FragmentShifuRefundOrderParent extends BaseFragment<FragmentShifuRefundOrderParentLayoutBinding> implements HttpRequest {

    /**
     * Page instances in tab order; index i pairs with entry i of titleList and statusList.
     */
    private List<FragmentShifuRefundOrder> mFragments=new ArrayList<>();
    /**
     * Tab titles and the status codes on the next line are parallel lists, and getCount reads
     * titleList, so mFragments needs at least as many entries as this list.
     */
    List<String> titleList = new ArrayList<>();
    List<String> statusList = new ArrayList<>();
    public static final String REFRESH="orderListRefresh";

    /**
     * Compared in onFragmentResult; with the value 0, only results delivered with request code 0
     * trigger a reload.
     */
    private int requestCodeSearch = 0;
    private String mTitle;
    private String status;
    /**
     * Page shown when the pager is first set up; 0 opens the first tab.
     */
    private int pos=0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifu_refund_order_parent_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initTab();
    }


    private void initView() {
        ImmersionBar.setTitleBar(mActivity,mBinding.v1);
        initTopBar(mBinding.top.toolbar,"退款");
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

    /**
     * 刷新事件
     * @param refresh
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(HHEvent refresh) {
        // Only the message "refresh" acts, and it reloads just the visible page, not all four.
        if(refresh.getMsg().equals("refresh")){
            mFragments.get(mBinding.vp.getCurrentItem()).requestData();
        }
    }



    private void initTab() {
        // Clearing first keeps the title and status lists from growing if initTab runs again.
        titleList.clear();
        statusList.clear();
        titleList.add("全部");
        titleList.add("待确认");
        titleList.add("仲裁中");
        titleList.add("已同意");

        // Status codes follow the title order, so tab 0 gets "-1", tab 1 gets "1", and so on.
        statusList.add("-1");
        statusList.add("1");
        statusList.add("2");
        statusList.add("3");
        setData();
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only an OK result for requestCodeSearch asks the visible page to update; other results
        // are ignored.
        if (requestCode == requestCodeSearch) {
            if (resultCode == Activity.RESULT_OK){
                mTitle = data.getString("titleList");
                //重新加载
                mFragments.get(mBinding.vp.getCurrentItem()).requestUpdate();
            }
        }
    }

    private void setData() {
        // One page per title, each given the status at the same index, e.g. i = 2 creates a page
        // whose "status" argument is "2".
        for(int i=0; i<titleList.size(); i++){
            Bundle bundle = new Bundle();
            bundle.putString("status", statusList.get(i));
            FragmentShifuRefundOrder fragmentMyOrder = new FragmentShifuRefundOrder();
            fragmentMyOrder.setArguments(bundle);
            mFragments.add(fragmentMyOrder);
        }

        // 12dp in pixels, used both as item spacing and as the left and right padding of the tab
        // strip.
        int space= QMUIDisplayHelper.dp2px(getContext(),12);
        int normalColor = mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark);
        int selectColor = mContext.getResources().getColor(R.color.color_home);

        mBinding.tab.setDefaultNormalColor(normalColor );
        mBinding.tab.setDefaultSelectedColor(selectColor);


        FragmentStatePagerAdapter adapter = new OrderFragmentListAdapter(getChildFragmentManager());
        mBinding.vp.setAdapter(adapter);
        // A limit equal to the page count (4) keeps every page alive, so mFragments entries stay
        // attached while swiping.
        mBinding.vp.setOffscreenPageLimit(mFragments.size());
        mBinding.vp.setCurrentItem(pos);

        mBinding.tab.setMode(QMUITabSegment.MODE_FIXED);
        mBinding.tab.setItemSpaceInScrollMode(space);
        // Set up after the adapter is attached, so the tabs can take their labels from
        // getPageTitle.
        mBinding.tab.setupWithViewPager(mBinding.vp,true);
        mBinding.tab.setPadding(space,0,space,0);
    }

    /**
     * Serves pages from mFragments and keeps that list in step with the instances the
     * FragmentManager actually attaches.
     */
    private class OrderFragmentListAdapter extends FragmentStatePagerAdapter {

        public OrderFragmentListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // After state restoration the manager can hand back a restored fragment instead of the
            // one created in setData; writing it back keeps mFragments.get(currentItem) pointing
            // at the live page used by the refresh and result handlers.
            mFragments.set(position, (FragmentShifuRefundOrder) item);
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

    @Override
    protected boolean isNeedBottom() {
        return false;
    }


    @Override
    public void onSuccess(String data, int type) {
        // Both callbacks close the loading dialog; a failure also shows the network error string.
        hideDialog();
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        HToast(getResources().getString(R.string.net_error));
    }
}
