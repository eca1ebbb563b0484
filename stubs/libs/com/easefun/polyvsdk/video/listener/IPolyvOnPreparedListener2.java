// Stand-in for the Polyv SDK's IPolyvOnPreparedListener2 (com.easefun.polyvsdk, not served by any registry):
// the video is loaded and ready to play.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
