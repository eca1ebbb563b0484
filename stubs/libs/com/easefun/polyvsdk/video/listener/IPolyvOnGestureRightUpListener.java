// Stand-in for the Polyv SDK's IPolyvOnGestureRightUpListener (com.easefun.polyvsdk, not served by any registry):
// an upward drag on the right half.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightUpListener {
    /** start: the gesture moves on; end: the finger lifted (the gesture is over). */
    void callback(boolean start, boolean end);
}
