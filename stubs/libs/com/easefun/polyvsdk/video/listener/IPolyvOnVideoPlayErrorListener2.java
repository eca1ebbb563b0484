// Stand-in for the Polyv SDK's IPolyvOnVideoPlayErrorListener2 (com.easefun.polyvsdk, not served by any registry):
// the video can't be played; errorCode says why.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int errorCode);
}
