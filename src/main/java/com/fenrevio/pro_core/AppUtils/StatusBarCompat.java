/*
 * Makes the status bar overlay the activity content, using the window API that the device's
 * version offers.
 */
package com.fenrevio.pro_core.AppUtils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 透明状态栏：页面内容延伸到状态栏下面（登录、注册等全屏背景图的页面）
 */
public class StatusBarCompat {

    /**
     * @param hideStatusBarBackground true 时状态栏完全透明，false 时保留系统的半透明底色
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        // From Lollipop on, the status bar colour is set directly. This needs the translucent flag
        // cleared and system bar background drawing enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (hideStatusBarBackground) {
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.setStatusBarColor(Color.argb(0x33, 0, 0, 0));
            }
            // These flags let the layout extend under the status bar while the bar itself stays
            // shown.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
