// Stand-in for com.ms.banner.listener.OnBannerClickListener: a click on a banner page, with the
// banner's item list and the page's position in it.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
