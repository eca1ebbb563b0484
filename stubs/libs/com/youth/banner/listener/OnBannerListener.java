// Stand-in for youth Banner 1.4.x (com.youth.banner, not served for the support library):
// called with the index (into the images given) of the page the user tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
