/*
 * Shows a short toast on the application context, cancelling the previous one first so only the
 * latest message stays; it silently does nothing while BaseApplication.mContext is null.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.widget.Toast;

import com.fenrevio.studentyanketang.UiBase.BaseApplication;

/**
 * 全局提示（用应用的 Context，不依赖当前页面）
 */
public class ToastUtil {

    private static Toast toast;

    public static void showMessage(String msg) {
        if (BaseApplication.mContext == null) {
            return;
        }
        // 复用同一个 Toast，连续提示时新内容直接替换旧的
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.mContext, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
