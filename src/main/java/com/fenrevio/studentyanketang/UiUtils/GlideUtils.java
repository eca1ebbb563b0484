/*
 * Wraps Glide loads into an ImageView, using one drawable as placeholder, error and fallback
 * image. Loading in progress, a failed load and a null URL therefore all show the same image. The
 * methods differ only in their transformation and model type.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片：普通图、圆形头像、圆角图、字节数组图。加载失败或地址为空时显示占位图。
 */
public class GlideUtils {

    public static void setImage(Context context, String url, int placeholder, ImageView imageView) {
        // fallback covers a null model, error covers a failed load, and placeholder shows until
        // one of them or the image arrives.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void setHeaderImage(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    /**
     * 圆角图片
     *
     * @param radius 圆角半径（dp）
     */
    public static void setRoundImage(Context context, String url, int radius, int placeholder, ImageView imageView) {
        // Converts dp to pixels and clamps the result to at least 1, because RoundedCorners
        // requires a positive radius. At density 3.0 a radius of 4 gives 12 px, and a radius of 0
        // gives 1.
        int px = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, context.getResources().getDisplayMetrics()));
        Glide.with(context).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(px))
                        .placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    /**
     * 字节数组（如验证码图片）
     */
    public static void setBitmapImage(Context context, byte[] bytes, int placeholder, ImageView imageView) {
        Glide.with(context).load(bytes)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }
}
