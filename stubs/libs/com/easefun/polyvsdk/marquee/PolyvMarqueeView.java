// Stand-in for the Polyv SDK's PolyvMarqueeView (com.easefun.polyvsdk, not served by any
// registry): the layer a marquee runs on over the video. The app only looks it up by id; no
// marquee comes from the (absent) video service, so it stays empty.
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvMarqueeView extends FrameLayout {
    public PolyvMarqueeView(Context context) {
        super(context);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
