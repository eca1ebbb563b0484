package com.fenrevio.studentyanketang.polyvsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 音频模式的封面：只播放声音时盖在画面上，中间的唱片在播放时旋转。
 */
public class PolyvPlayerAudioCoverView extends FrameLayout {

    /** 播放器切到音频模式时的模式名 */
    private static final String MODE_AUDIO = "audio";

    private final View disc;
    private RotateAnimation rotate;

    public PolyvPlayerAudioCoverView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(34, 34, 34));
        disc = new View(context);
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(Color.rgb(68, 68, 68));
        d.setStroke((int) (8 * getResources().getDisplayMetrics().density), Color.rgb(17, 17, 17));
        disc.setBackground(d);
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        addView(disc, new LayoutParams(size, size, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** 播放器模式变化：音频模式显示封面，视频模式隐藏 */
    public void changeModeFitCover(PolyvVideoView videoView, String mode) {
        if (MODE_AUDIO.equals(mode)) {
            setVisibility(VISIBLE);
            if (videoView != null && videoView.isPlaying()) {
                startAnimation();
            }
        } else {
            hide();
        }
    }

    /** 唱片开始旋转 */
    public void startAnimation() {
        if (rotate == null) {
            rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(8000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
        }
        disc.startAnimation(rotate);
    }

    public void stopAnimation() {
        disc.clearAnimation();
    }

    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }
}
