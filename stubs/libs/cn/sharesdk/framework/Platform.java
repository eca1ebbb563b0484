// Stand-in for ShareSDK's Platform (cn.sharesdk, not served by any registry). There is no QQ or
// WeChat here: showUser signs in with a local identity read from a settings file (see
// PlatformDb.load), share delivers nothing off the device and reports completion. Outcomes reach
// the listener on the main thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public abstract class Platform {
    /** The action codes the listener receives. */
    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in and reports the user's profile; account is ignored (null asks for the signed-in user). */
    public void showUser(String account) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    db.load(name);
                    final HashMap<String, Object> res = new HashMap<>();
                    res.put("userId", db.getUserId());
                    res.put("nickname", db.getUserName());
                    res.put("gender", db.getUserGender());
                    res.put("icon", db.getUserIcon());
                    deliver(ACTION_USER_INFOR, res, null);
                } catch (Exception e) {
                    deliver(ACTION_USER_INFOR, null, e);
                }
            }
        }, "sharesdk-" + name).start();
    }

    /** Forgets the sign-in (removeCookie is accepted for the real signature's sake). */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void share(ShareParams params) {
        Log.i("ShareSDK", name + " share (kept on this device): " + params.values);
        deliver(SHARE, new HashMap<>(params.values), null);
    }

    private void deliver(final int action, final HashMap<String, Object> res, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener l = listener;
                if (l == null) return;
                if (error != null) l.onError(Platform.this, action, error);
                else l.onComplete(Platform.this, action, res);
            }
        });
    }

    /** What a share sends: title, links, text and an image. */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setImageData(Bitmap imageData) {
            values.put("imageData", imageData);
        }
    }
}
