/*
 * Holds the preference file and key names shared with AcacheUtils and reads each user field back.
 * Each getter returns "" when its key is absent, which includes the state after logout cleared the
 * file.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读取当前登录用户的信息（由 AcacheUtils.saveUserInFo 在登录成功时写入，退出登录时清空）
 */
public class AppConstant {

    /**
     * 用户信息保存的 SharedPreferences 文件名和键名
     */
    public static final String USER_INFO = "user_info";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_PHONE = "verifiedMobile";

    /**
     * Package-private so that AcacheUtils writes through the same file. Going through the
     * application context gives every caller, Activity or Service, the same preferences file.
     */
    static SharedPreferences getUserPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
    }

    /**
     * 登录 token，未登录时为 ""
     */
    public static String getUserToken(Context context) {
        return getUserPreferences(context).getString(KEY_TOKEN, "");
    }

    /**
     * 用户 id，未登录时为 ""
     */
    public static String getUserIds(Context context) {
        return getUserPreferences(context).getString(KEY_USER_ID, "");
    }

    /**
     * 绑定的手机号，未绑定时为 ""
     */
    public static String getUserPhone(Context context) {
        return getUserPreferences(context).getString(KEY_PHONE, "");
    }
}
