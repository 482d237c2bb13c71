package module.appui.java.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import module.appui.java.fragment.BaseCompanyFragment;

/**
 * Pages of a shop's tabs inside the scrollable header layout, which asks the page shown whether
 * it can still scroll.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseCompanyFragment> mFragments;

    public MyViewPagerAdapter(FragmentManager fm, List<BaseCompanyFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public BaseCompanyFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public boolean canScrollVertically(int position, int direction) {
        BaseCompanyFragment fragment = getItem(position);
        return fragment != null && fragment.canScrollVertically(direction);
    }
}
