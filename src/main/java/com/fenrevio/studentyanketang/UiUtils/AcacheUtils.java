/*
 * Writes or wipes the logged-in user's id, token and phone in the preferences file that
 * AppConstant reads, opened through AppConstant.getUserPreferences so both sides use the same
 * file.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存当前登录用户的信息，AppConstant 读取。退出登录时传入 "" 清空。
 */
public class AcacheUtils {

    public static void saveUserInFo(Context context, String userId, String token, String verifiedMobile) {
        SharedPreferences.Editor editor = AppConstant.getUserPreferences(context).edit();
        // The file is cleared only when all three are null or empty; one non-empty value, such as
        // a token with a blank id, takes the write branch, where each null becomes "".
        if (isEmpty(userId) && isEmpty(token) && isEmpty(verifiedMobile)) {
            // 退出登录：清掉所有用户信息
            editor.clear();
        } else {
            editor.putString(AppConstant.KEY_USER_ID, userId == null ? "" : userId)
                    .putString(AppConstant.KEY_TOKEN, token == null ? "" : token)
                    .putString(AppConstant.KEY_PHONE, verifiedMobile == null ? "" : verifiedMobile);
        }
        // 立即写入：登录后马上跳转的页面就要读 token
        editor.commit();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
