// Stand-in for the Polyv SDK's IPolyvOnPlayPauseListener (com.easefun.polyvsdk, not served by any registry):
// playback paused, (re)started or reached the end.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPause();

    void onPlay();

    void onCompletion();
}
