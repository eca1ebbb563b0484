// Stand-in for the Polyv SDK's IPolyvOnAdvertisementOutListener2 (com.easefun.polyvsdk, not served by any registry):
// an advertisement is due to show.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementOutListener2 {
    void onOut(PolyvADMatterVO adMatter);
}
