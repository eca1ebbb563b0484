// Stand-in for the Polyv SDK's IPolyvOnVideoStatusListener (com.easefun.polyvsdk, not served by any registry):
// the video's status code once its information is known.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}
