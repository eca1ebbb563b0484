/*
 * Application entry that runs once per process before any page. It stores the application Context
 * in a static field for code that has no Context of its own, and creates the single
 * CommonPublicUtils that getCommonPublicUtils hands out. It also sets up the local database and
 * the image loader. saveObject writes a Serializable to a private file named by its key.
 */
package com.fenrevio.studentyanketang.UiBase;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.fenrevio.studentyanketang.CallBack.CommonPublicUtils;
import com.fenrevio.studentyanketang.UiUtils.GreenInitManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 应用入口：保存全局 Context，持有验证码弹窗回调用的 CommonPublicUtils，初始化本地数据库和图片加载。
 */
public class BaseApplication extends Application {

    private static final String TAG = "BaseApplication";

    /**
     * Static so that code without a Context can reach it; it is null until onCreate has run.
     */
    public static Context mContext;

    private CommonPublicUtils commonPublicUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // One instance per application, so every caller of getCommonPublicUtils shares the same
        // callbacks.
        commonPublicUtils = new CommonPublicUtils();
        // 搜索历史、作业标签的本地数据库
        GreenInitManager.init(this);
        // 图片大图浏览（ImageShowAdapter）用 Universal-Image-Loader，使用前必须初始化
        if (!ImageLoader.getInstance().isInited()) {
            // The isInited check prevents a second init call on the shared loader.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    /**
     * 验证码弹窗（YanZhengTanKuang）与注册、登录等页面之间传递验证码的回调
     */
    public CommonPublicUtils getCommonPublicUtils() {
        return commonPublicUtils;
    }

    /**
     * 把对象序列化保存到应用私有目录，文件名为 key
     */
    public void saveObject(Serializable ser, String key) {
        // The key is used directly as the file name inside getFilesDir, so saving under the same
        // key again overwrites the previous object.
        File file = new File(getFilesDir(), key);
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(ser);
            oos.flush();
        } catch (IOException e) {
            // Failures are only logged; saveObject returns normally, so the caller cannot tell
            // that saving failed.
            Log.e(TAG, "saveObject " + key, e);
        } finally {
            if (oos != null) {
                try {
                    // Closing in finally releases the file even when writeObject throws.
                    oos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
