// Stand-in for PictureSelector 2.2.x's PictureFileUtils (com.luck.picture.lib; the served builds
// are androidx-only): the picker's cache folder, where picked content is copied as local files.
package com.luck.picture.lib.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** Deletes the files the picker copied or captured. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    public static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    /** A readable local path for a picked uri: a file uri's own path, else a copy in the cache. */
    public static String toLocalPath(Context context, Uri uri, String mime) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File out = newFile(context, ext == null ? "" : "." + ext);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot read " + uri);
        try (InputStream src = in; OutputStream dst = new FileOutputStream(out)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = src.read(buf)) > 0; ) dst.write(buf, 0, n);
        }
        return out.getPath();
    }

    /** Saves a camera's preview bitmap (what it returns when given no output file) as a JPEG. */
    public static String saveJpeg(Context context, Bitmap bitmap) throws IOException {
        File out = newFile(context, ".jpg");
        try (OutputStream dst = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, dst);
        }
        return out.getPath();
    }

    private static File newFile(Context context, String ext) {
        File dir = cacheDir(context);
        File f;
        for (int i = 0; (f = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + ext)).exists(); i++) ;
        return f;
    }
}
