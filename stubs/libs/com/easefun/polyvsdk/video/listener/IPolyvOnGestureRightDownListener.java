// Stand-in for the Polyv SDK's IPolyvOnGestureRightDownListener (com.easefun.polyvsdk, not served by any registry):
// a downward drag on the right half.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightDownListener {
    /** start: the gesture moves on; end: the finger lifted (the gesture is over). */
    void callback(boolean start, boolean end);
}
