// Stand-in for the Polyv SDK's IPolyvOnAdvertisementEventListener2 (com.easefun.polyvsdk, not served by any registry):
// an advertisement was shown or clicked.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementEventListener2 {
    void onShow(PolyvADMatterVO adMatter);

    void onClick(PolyvADMatterVO adMatter);
}
