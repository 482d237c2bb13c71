/*
 * Pairs FragmentInformation pages with tab titles by index. Both lists are kept by reference
 * rather than copied, so later changes to them change what the pager reads, and the page count
 * follows the fragment list only.
 */
package module.appui.java.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import module.appui.java.fragment.FragmentInformation;

/**
 * Pages of news category lists with the category names as tab titles.
 */
public class InformationclassAdapter extends FragmentPagerAdapter {
    private List<String> mTitles;
    private List<FragmentInformation> mFragments;

    public InformationclassAdapter(FragmentManager fm, List<String> titles, List<FragmentInformation> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    /**
     * Returns the page as a plain Fragment; FragmentPagerAdapter calls this only when no fragment
     * is attached for that position yet.
     */
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
