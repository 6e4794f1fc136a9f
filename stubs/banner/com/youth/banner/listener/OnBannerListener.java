// Stand-in for Banner's OnBannerListener (com.youth.banner:banner, not served).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
