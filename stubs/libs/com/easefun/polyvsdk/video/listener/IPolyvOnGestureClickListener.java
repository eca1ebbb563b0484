// Stand-in for the Polyv SDK's IPolyvOnGestureClickListener (com.easefun.polyvsdk, not served by any registry):
// a tap on the video.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    /** start: the gesture moves on; end: the finger lifted (the gesture is over). */
    void callback(boolean start, boolean end);
}
