// Stand-in for the Polyv SDK's PolyvAuxiliaryVideoView (com.easefun.polyvsdk, not served by any
// registry): the second player for advertisements and teasers. No advertisement comes from the
// (absent) video service, so it only shows and hides itself and its buffering indicator.
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PolyvAuxiliaryVideoView extends FrameLayout {
    private ProgressBar bufferingIndicator;

    public PolyvAuxiliaryVideoView(Context context) {
        super(context);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerBufferingIndicator(ProgressBar bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    public void hide() {
        setVisibility(View.GONE);
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(View.GONE);
    }
}
