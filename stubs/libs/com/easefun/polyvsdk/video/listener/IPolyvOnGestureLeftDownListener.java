// Stand-in for the Polyv SDK's IPolyvOnGestureLeftDownListener (com.easefun.polyvsdk, not served by any registry):
// a downward drag on the left half.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftDownListener {
    /** start: the gesture moves on; end: the finger lifted (the gesture is over). */
    void callback(boolean start, boolean end);
}
