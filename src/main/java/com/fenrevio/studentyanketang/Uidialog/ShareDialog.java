/*
 * Bottom sheet that lists a cancel view and four share rows, handles their taps itself and
 * forwards each one to the matching OnShareListener method. The dialog is always dismissed before
 * the listener runs, so callbacks get a closed dialog and need not close it themselves.
 */
package com.fenrevio.studentyanketang.Uidialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;

/**
 * 分享
 */

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    /**
     * Must be non-null before any row is tapped, since onClick calls it without a check.
     */
    private OnShareListener onShareListener;

    public ShareDialog(Activity context, int ThemStyle, OnShareListener onShareListener) {
        super(context, ThemStyle);
        this.context=context;
        this.onShareListener = onShareListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        TextView tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        LinearLayout ll_wechat = (LinearLayout) findViewById(R.id.ll_wechat);
        LinearLayout ll_wechat_friend = (LinearLayout) findViewById(R.id.ll_wechat_friend);
        LinearLayout ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        LinearLayout ll_qqzone = (LinearLayout) findViewById(R.id.ll_qqzone);
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = win.getAttributes();
        // A factor of 1 spans the full display width, so 1080 pixels stays 1080, matching the
        // bottom gravity set above.
        lp.width = (int) (d.getWidth() * 1); // 宽度设置为屏幕宽度

        win.setAttributes(lp);
        tv_cancle.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);
        ll_wechat_friend.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_qqzone.setOnClickListener(this);
        this.setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means every tap closes the sheet, even one with a null view or an id
        // that matches no case below.
        dismiss();
        if (v == null) {
            return;
        }
        // Each id maps to exactly one callback, which receives this dialog as its argument.
        switch (v.getId()) {
            case R.id.tv_cancle:
                onShareListener.onCancleClik(this);
                break;
            case R.id.ll_wechat:
                onShareListener.onWechatClik(this);
                break;
            case R.id.ll_wechat_friend:
                onShareListener.onWechatFriendClik(this);
                break;
            case R.id.ll_qq:
                onShareListener.onQQClik(this);
                break;
            case R.id.ll_qqzone:
                onShareListener.onQQZoneClik(this);
                break;
        }
    }

    /**
     * One callback runs per tapped view, after dismiss. Implementers handle all five, including
     * the cancel tap.
     */
    public interface OnShareListener {

        void onCancleClik(ShareDialog dialog);
        void onWechatClik(ShareDialog dialog);
        void onWechatFriendClik(ShareDialog dialog);
        void onQQClik(ShareDialog dialog);
        void onQQZoneClik(ShareDialog dialog);

    }


}
