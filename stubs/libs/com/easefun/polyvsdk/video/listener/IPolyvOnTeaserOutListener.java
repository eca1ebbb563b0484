// Stand-in for the Polyv SDK's IPolyvOnTeaserOutListener (com.easefun.polyvsdk, not served by any registry):
// a teaser image is due before the video.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnTeaserOutListener {
    void onOut(String teaserImage);
}
