/*
 * Builds a screen with a titled top bar, an extra right-side "设置" label and a one-page pager that
 * holds a client list. init only calls initTop. initTop configures mBinding.top and attaches
 * BottomAdapter to mBinding.vp. isNeedBottom returns false.
 */
package com.evneren.servicesystem;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneren.hcomm.base.BaseFragment;
import com.evneren.servicesystem.databinding.FragmentHomeBinding;
import com.evneren.servicesystem.fragment.ClientFragment;
import com.vondear.rxtool.RxImageTool;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTop();
    }

    private void initTop() {
        initTopBar(mBinding.top, "我的客户");
        TextView rightSetting = new TextView(mContext);
        rightSetting.setText("设置");
        rightSetting.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        // The label takes its own width and the full bar height, and its 12dp left margin is
        // converted to pixels so the gap scales with screen density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = RxImageTool.dip2px(12);
        rightSetting.setLayoutParams(params);
        mBinding.top.addRightView(rightSetting, 0);
        rightSetting.setGravity(Gravity.CENTER_VERTICAL);
        // The child fragment manager is used because the pager's pages are nested inside this
        // fragment rather than the activity.
        mBinding.vp.setAdapter(new BottomAdapter(getChildFragmentManager()));
    }

    @Override
    protected boolean isNeedBottom() {
        return false;
    }

    /**
     * The position passed to getItem is ignored, so any requested page is a fresh ClientFragment.
     */
    private class BottomAdapter extends FragmentPagerAdapter {

        public BottomAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return new ClientFragment();
        }

        @Override
        public int getCount() {
            // With a count of 1, the pager only ever asks getItem for position 0.
            return 1;
        }
    }
}
