// Stand-in for the Polyv SDK's IPolyvOnInfoListener2 (com.easefun.polyvsdk, not served by any registry):
// playback info such as buffering start/end (MediaPlayer.MEDIA_INFO_* codes).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnInfoListener2 {
    boolean onInfo(int what, int extra);
}
