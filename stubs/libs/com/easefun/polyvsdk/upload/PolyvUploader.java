// Stand-in for the Polyv SDK's PolyvUploader (com.easefun.polyvsdk, not served by any registry).
// There is no Polyv cloud here: start() reads the local file on a worker thread in chunks,
// reporting the bytes read so far, then succeeds with a video id made from the file's MD5
// (the same file gives the same vid). A missing, unreadable or empty file fails with FFILE.
// Callbacks arrive on the main thread, to the listener set at that time (callers may set it
// right after start()).
package com.easefun.polyvsdk.upload;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class PolyvUploader implements IPolyvUploader {
    /** The file can't be read (missing, unreadable or empty). */
    public static final int FFILE = 1;

    public interface UploadListener {
        void upCount(long count, long total);

        void success(long sessionId, String vid);

        void fail(int errorCode);
    }

    private final String path, title, desc, cataid;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile UploadListener listener;
    private boolean started;

    public PolyvUploader(String path, String title, String desc, String cataid) {
        this.path = path;
        this.title = title;
        this.desc = desc;
        this.cataid = cataid;
    }

    @Override
    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void start() {
        if (started) return;
        started = true;
        final long sessionId = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = path == null ? null : new File(path);
                if (file == null || !file.isFile() || file.length() == 0) {
                    failed();
                    return;
                }
                final long total = file.length();
                long count = 0;
                try (InputStream in = new FileInputStream(file)) {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    byte[] buf = new byte[256 * 1024];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        md5.update(buf, 0, n);
                        final long done = count += n;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.upCount(done, total);
                            }
                        });
                    }
                    StringBuilder hex = new StringBuilder();
                    for (byte b : md5.digest()) hex.append(String.format("%02x", b));
                    final String vid = hex.toString();
                    Log.i("PolyvUploader", "uploaded " + path + " (" + title + ", " + desc + ", category " + cataid + ") as " + vid);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.success(sessionId, vid);
                        }
                    });
                } catch (Exception e) {
                    Log.e("PolyvUploader", "cannot read " + path, e);
                    failed();
                }
            }
        }, "polyv-upload").start();
    }

    private void failed() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.fail(FFILE);
            }
        });
    }
}
