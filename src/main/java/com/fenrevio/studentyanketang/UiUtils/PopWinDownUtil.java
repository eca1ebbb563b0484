/*
 * Wraps one PopupWindow around the given content view, full width and as tall as its content, and
 * shows it directly under the anchor view with no offset. show and hide check isShowing first, so
 * repeated calls do nothing. Every dismissal reaches the listener set through
 * setOnDismissListener, whether it comes from hide, an outside tap or the back key. The field is
 * read at dismiss time, so the listener may be set after construction.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 筛选条件的下拉弹窗：显示在 anchor 正下方，点外面或返回键关闭
 */
public class PopWinDownUtil {

    public interface OnDismissLisener {
        void onDismiss();
    }

    private final View anchor;
    private final PopupWindow popupWindow;
    private OnDismissLisener onDismissLisener;

    public PopWinDownUtil(Context context, View contentView, View anchor) {
        this.anchor = anchor;
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置背景后点外面才能关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissLisener != null) {
                    onDismissLisener.onDismiss();
                }
            }
        });
    }

    public void show() {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }

    public void hide() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setOnDismissListener(OnDismissLisener listener) {
        this.onDismissLisener = listener;
    }
}
