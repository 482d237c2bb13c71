package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.4's older page click callback (not served), which app fragments
 * implement: the position of the tapped image.
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
