/*
 * Shows a centered dialog whose back_home view forwards taps to the caller's listener, while
 * back_jump counts down the seconds left. The countdown starts on every onStart and onStop cancels
 * it, so a dialog closed early by the back key or by the caller never gets a late dismiss from the
 * timer.
 */
package com.fenrevio.studentyanketang.Uidialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;

/**
 * Timed notice on the dialog_zhengshijoin layout. It closes itself six seconds after the dialog is
 * shown.
 */
public class PangTingJoinDialog extends Dialog {
    private View.OnClickListener mClickListener;
    private Activity context;
    public TextView back_home,back_jump;
    /**
     * Ticks once per second over six seconds. onTick writes to back_jump, which works only because
     * onCreate assigns it before the first onStart.
     */
    private CountDownTimer countDownTimer=new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division truncates, so a tick with l = 5998 shows 5 rather than 6.
            int  time = (int)(l /1000);
            String count  =time +"";
            back_jump.setText(count+"s后自动关闭");
        }
        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public PangTingJoinDialog(Activity context,  int ThemStyle,  View.OnClickListener mClickListener) {
        super(context, ThemStyle);
        this.context=context;
        this.mClickListener=mClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zhengshijoin);
        back_home = (TextView) findViewById(R.id.back_home);
        back_jump= (TextView) findViewById(R.id.back_jump);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = win.getAttributes();
        // On a display 1080 pixels wide this gives 864 pixels.
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕0.8
        win.setAttributes(lp);
        back_home.setOnClickListener(mClickListener);
        this.setCancelable(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        countDownTimer.start();
    }

    @Override
    protected void onStop() {
        countDownTimer.cancel();
        super.onStop();
    }




}
