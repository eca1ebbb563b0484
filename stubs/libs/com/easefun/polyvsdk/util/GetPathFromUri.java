// Stand-in for the Polyv SDK's GetPathFromUri (com.easefun.polyvsdk, not served by any registry):
// the file path behind a uri: a file uri's own path, the media store's file when it is readable,
// else a copy of the content in the app's cache.
package com.easefun.polyvsdk.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GetPathFromUri {
    private GetPathFromUri() {
    }

    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        String name = "upload_" + System.currentTimeMillis();
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int data = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && c.getString(data) != null && new File(c.getString(data)).canRead()) return c.getString(data);
                int display = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && c.getString(display) != null) name = new File(c.getString(display)).getName();
            }
        } catch (RuntimeException e) {
            Log.w("GetPathFromUri", "no columns for " + uri, e);
        }
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream dst = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) dst.write(buf, 0, n);
            return out.getPath();
        } catch (Exception e) {
            Log.e("GetPathFromUri", "cannot read " + uri, e);
            return null;
        }
    }
}
