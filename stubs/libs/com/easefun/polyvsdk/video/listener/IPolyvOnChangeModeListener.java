// Stand-in for the Polyv SDK's IPolyvOnChangeModeListener (com.easefun.polyvsdk, not served by any registry):
// the player switched between video and audio mode.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnChangeModeListener {
    void onChangeMode(String nextMode);
}
