// Stand-in for the Polyv SDK's IPolyvOnVideoSRTListener (com.easefun.polyvsdk, not served by any registry):
// the subtitle line for the current position (null: none).
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.srt.PolyvSRTItemVO;

public interface IPolyvOnVideoSRTListener {
    void onVideoSRT(PolyvSRTItemVO srtItemVO);
}
