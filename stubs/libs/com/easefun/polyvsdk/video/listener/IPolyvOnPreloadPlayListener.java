// Stand-in for the Polyv SDK's IPolyvOnPreloadPlayListener (com.easefun.polyvsdk, not served by any registry):
// preloading has started playing ahead of the user.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreloadPlayListener {
    void onPlay();
}
