// Stand-in for the Polyv SDK's IPolyvOnErrorListener2 (com.easefun.polyvsdk, not served by any registry):
// a general playback error.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnErrorListener2 {
    boolean onError();
}
