/*
 * Dialog whose six-second CountDownTimer runs only while the dialog is started: onStart starts it
 * and onStop cancels it. Each tick rewrites tv_tiem with the remaining seconds, and the finish
 * dismisses the dialog.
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
 * Centred dialog at 80% of the display width that closes itself about six seconds after it is
 * shown. go_home runs the caller's listener.
 */
public class NotAvailableDialog extends Dialog {
    public TextView go_home;
    public TextView tv_tiem;
    private Activity context;
    private View.OnClickListener mClickListener;
    /**
     * Ticks every 1000 ms over 6000 ms; the count is truncated, so a tick with 5,999 ms left shows
     * 5s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            String time = String.valueOf((int) (millisUntilFinished / 1000));
            tv_tiem.setText(time + "s后自动关闭");

        }

        @Override
        public void onFinish() {
            // 倒计时结束后关闭对话框
            dismiss();
        }
    };

    public NotAvailableDialog(Activity context, int theme,
                              View.OnClickListener clickListener) {
        super(context, theme);
        this.context = context;
        this.mClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.not_available_dialog);
        // Views are found after setContentView; tv_tiem must exist before the timer's first tick
        // in onStart.
        go_home = (TextView) findViewById(R.id.go_home);
        tv_tiem = (TextView) findViewById(R.id.tv_tiem);
        go_home.setOnClickListener(mClickListener);
        // 得到当前窗口的对象
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);// 设置重力
        Window dialogWindow = this.getWindow();
        Display d2 = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // With a 1080-pixel display this gives 864 pixels.
        lp.width = (int) (d2.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        setCancelable(true);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // start() begins again from the full six seconds each time the dialog becomes visible.
        countDownTimer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops ticks from writing to the view and keeps onFinish from dismissing
        // after the dialog has stopped.
        countDownTimer.cancel();
    }


}
