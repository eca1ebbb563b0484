// Stand-in for the Polyv SDK's PolyvMarqueeItem (com.easefun.polyvsdk, not served by any
// registry): the settings of a marquee over the video. The app only declares one.
package com.easefun.polyvsdk.marquee;

public class PolyvMarqueeItem {
}
