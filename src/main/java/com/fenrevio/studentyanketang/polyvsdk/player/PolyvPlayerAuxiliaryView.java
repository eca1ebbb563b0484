package com.fenrevio.studentyanketang.polyvsdk.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;

/**
 * 广告/片头图片层：show(广告) 显示广告，点击打开广告地址；show(图片地址) 显示片头图片。
 * 视频暂停时出现的广告是暂停广告（isPauseAdvert），恢复播放时由页面关闭。
 */
public class PolyvPlayerAuxiliaryView extends FrameLayout {

    private PolyvVideoView videoView;
    private final ImageView imageView;
    private boolean pauseAdvert;
    private String clickUrl;

    public PolyvPlayerAuxiliaryView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAuxiliaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(clickUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });
        setVisibility(GONE);
    }

    public void setPolyvVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    /** 显示广告 */
    public void show(PolyvADMatterVO adMatter) {
        clickUrl = adMatter == null ? null : adMatter.getAddrUrl();
        pauseAdvert = videoView != null && videoView.isInPlaybackState() && !videoView.isPlaying();
        if (adMatter != null && !TextUtils.isEmpty(adMatter.getMatterUrl())) {
            Glide.with(getContext()).load(adMatter.getMatterUrl()).into(imageView);
        }
        setVisibility(VISIBLE);
    }

    /** 显示片头图片 */
    public void show(String imageUrl) {
        clickUrl = null;
        pauseAdvert = false;
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(imageView);
        }
        setVisibility(VISIBLE);
    }

    public boolean isPauseAdvert() {
        return pauseAdvert && getVisibility() == VISIBLE;
    }

    public void hide() {
        pauseAdvert = false;
        clickUrl = null;
        imageView.setImageDrawable(null);
        setVisibility(GONE);
    }
}
