// Stand-in for the Polyv SDK's IPolyvOnTeaserCountDownListener (com.easefun.polyvsdk, not served by any registry):
// the teaser has ended.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnTeaserCountDownListener {
    void onEnd();
}
