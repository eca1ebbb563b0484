// Stand-in for youth Banner 1.4.x (com.youth.banner, not served for the support library):
// makes the view of one banner page and fills it from one entry of the images list.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** Shows path (a URL, file, resource id ... as the subclass understands it) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
