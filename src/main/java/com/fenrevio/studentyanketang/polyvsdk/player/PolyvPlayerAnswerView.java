package com.fenrevio.studentyanketang.polyvsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * 视频中的问答：出题时暂停视频并显示问答面板，“继续播放”关闭面板并继续；
 * 答题提示显示一段时间后自动消失。
 */
public class PolyvPlayerAnswerView extends FrameLayout {

    /** 提示默认显示 3 秒 */
    private static final int TIPS_SECONDS = 3;

    private PolyvVideoView videoView;
    private final LinearLayout panel;
    private final TextView title;
    private final TextView tips;
    private final Runnable hideTips = new Runnable() {
        @Override
        public void run() {
            tips.setVisibility(GONE);
            if (panel.getVisibility() != VISIBLE) {
                setVisibility(GONE);
            }
        }
    };

    public PolyvPlayerAnswerView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.argb(200, 0, 0, 0));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        panel.addView(title);
        TextView resume = new TextView(context);
        resume.setText("继续播放");
        resume.setTextColor(Color.rgb(47, 223, 189));
        resume.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        resume.setPadding(pad, pad, pad, pad);
        resume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (videoView != null) {
                    videoView.start();
                }
            }
        });
        panel.addView(resume);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tips = new TextView(context);
        tips.setTextColor(Color.WHITE);
        tips.setBackgroundColor(Color.argb(160, 0, 0, 0));
        tips.setPadding(pad, pad / 2, pad, pad / 2);
        addView(tips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        panel.setVisibility(GONE);
        tips.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void setPolyvVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    /** 出题：暂停视频并显示问答面板 */
    public void showAnswerContent(PolyvQuestionVO questionVO) {
        if (videoView != null) {
            videoView.pause();
        }
        title.setText("视频问答");
        panel.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void showAnswerTips(String msg) {
        showAnswerTips(msg, TIPS_SECONDS);
    }

    /** 显示答题提示 duration 秒 */
    public void showAnswerTips(String msg, int duration) {
        tips.setText(msg);
        tips.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        removeCallbacks(hideTips);
        postDelayed(hideTips, Math.max(1, duration) * 1000L);
    }

    public void hide() {
        removeCallbacks(hideTips);
        panel.setVisibility(GONE);
        tips.setVisibility(GONE);
        setVisibility(GONE);
    }
}
