// Stand-in for the Polyv SDK's IPolyvOnAdvertisementCountDownListener (com.easefun.polyvsdk, not served by any registry):
// the countdown of a showing advertisement.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnAdvertisementCountDownListener {
    void onCountDown(int time);

    void onEnd();
}
