/*
 * Supplies Html.fromHtml with drawables for img tags. getDrawable returns an empty UrlDrawable at
 * once and Glide fills it later; the TextView's text is then set again so layout uses the new
 * bounds. Pass the TextView that will show the HTML, because its width caps the image size.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.fromHtml 的图片加载：题干里的 &lt;img&gt; 用 Glide 异步加载，加载完后按 TextView 宽度缩放并刷新文字
 */
public class ImageGetterUtils {

    public static class MyImageGetter implements Html.ImageGetter {

        private final Context context;
        private final TextView textView;

        public MyImageGetter(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            final UrlDrawable urlDrawable = new UrlDrawable();
            // SimpleTarget asks Glide for the original size, so the bitmap's real width can be
            // compared with the text area.
            Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    // 比文字区域宽的图片等比缩小
                    if (maxWidth > 0 && width > maxWidth) {
                        // Height is scaled before width is replaced, so both use the original
                        // width: a 1200x800 image in a 600 px area becomes 600x400.
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    drawable.setBounds(0, 0, width, height);
                    urlDrawable.drawable = drawable;
                    // The Spanned holds the placeholder returned earlier, not the new drawable, so
                    // the placeholder's own bounds must change before setText lays the text out
                    // again.
                    urlDrawable.setBounds(0, 0, width, height);
                    // 重新设置文字，让 TextView 按图片的新尺寸重新排版
                    textView.setText(textView.getText());
                }
            });
            return urlDrawable;
        }
    }

    /**
     * 占位 Drawable，图片到了之后画真正的图
     */
    static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Nothing is drawn until the bitmap arrives, and the bounds stay empty until then.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
