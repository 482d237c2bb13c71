package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.4's page click callback (not served): the position of the tapped image.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
