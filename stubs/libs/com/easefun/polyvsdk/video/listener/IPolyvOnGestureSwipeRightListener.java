// Stand-in for the Polyv SDK's IPolyvOnGestureSwipeRightListener (com.easefun.polyvsdk, not served by any registry):
// a rightward swipe.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    /** start: the gesture moves on; end: the finger lifted (the gesture is over). */
    void callback(boolean start, boolean end);
}
