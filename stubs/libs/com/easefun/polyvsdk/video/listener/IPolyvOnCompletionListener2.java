// Stand-in for the Polyv SDK's IPolyvOnCompletionListener2 (com.easefun.polyvsdk, not served by any registry):
// playback reached the end.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
