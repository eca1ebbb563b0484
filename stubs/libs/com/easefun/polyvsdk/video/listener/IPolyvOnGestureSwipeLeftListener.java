// Stand-in for the Polyv SDK's IPolyvOnGestureSwipeLeftListener (com.easefun.polyvsdk, not served by any registry):
// a leftward swipe.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    /** start: the gesture moves on; end: the finger lifted (the gesture is over). */
    void callback(boolean start, boolean end);
}
