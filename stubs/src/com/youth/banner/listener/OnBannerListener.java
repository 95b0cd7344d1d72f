// Stand-in for youth Banner 1.4's OnBannerListener: told the 0-based index of the clicked page.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
