/*
 * Hosts two tabs, "师傅管理" and "历史服务", on a ViewPager with a QMUITabSegment linked to it. Each tab
 * is a FragmentShifuManageItem that receives type "1" or "2" in its arguments. mTitles, typeLi and
 * mItemFragments are parallel lists: index 0 is title 师傅管理 with type "1", and index 1 is 历史服务 with
 * type "2". TabListAdapter reads its titles and fragments from them by position.
 */
package obvalin.java.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.vondear.rxtool.RxImageTool;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifusManageBinding;

public class FragmentShifuManage extends BaseFragment<FragmentShifusManageBinding> {
    private List<FragmentShifuManageItem> mItemFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private List<String> typeLi = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifus_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "师傅管理");

        // mTitles and typeLi are cleared before filling so they always hold exactly these two
        // entries in this order.
        mTitles.clear();
        mTitles.add("师傅管理");
        mTitles.add("历史服务");

        typeLi.clear();
        typeLi.add("1");
        typeLi.add("2");


        // One item fragment per type, added in the same order as the titles so position i pairs
        // title i with type i.
        for (int i = 0; i < typeLi.size(); i++) {
            FragmentShifuManageItem managementItemFragment = new FragmentShifuManageItem();
            Bundle bundle = new Bundle();
            bundle.putString("type", typeLi.get(i));
            managementItemFragment.setArguments(bundle);
            mItemFragments.add(managementItemFragment);
        }

        int padding = RxImageTool.dip2px(12);
        int defaultNormalColor = mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark);
        int defaultSelectedColor = mContext.getResources().getColor(R.color.color_home);
        mBinding.tab.setDefaultNormalColor(defaultNormalColor);
        mBinding.tab.setDefaultSelectedColor(defaultSelectedColor);
        // Page count comes from mTitles while pages come from mItemFragments, so the two lists
        // must be the same length.
        mBinding.vp.setAdapter(new TabListAdapter(getChildFragmentManager()));
        mBinding.vp.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both item fragments alive, so switching tabs
        // does not trigger a fresh lazy load.
        mBinding.vp.setOffscreenPageLimit(2);
        mBinding.tab.setMode(QMUITabSegment.MODE_FIXED);
        mBinding.tab.setItemSpaceInScrollMode(padding);
        // Links the tabs to the pager so that choosing a tab moves the pager and swiping the pager
        // moves the tab.
        mBinding.tab.setupWithViewPager(mBinding.vp, true);
        mBinding.tab.setPadding(padding, 0, padding, 0);
    }

    /*
     ** tablayout adapter
     */
    private class TabListAdapter extends FragmentStatePagerAdapter {
        public TabListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment at this index instead of creating a new one.
            return mItemFragments.get(position);
        }

        @Override
        public int getCount() {

            return mTitles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

}
