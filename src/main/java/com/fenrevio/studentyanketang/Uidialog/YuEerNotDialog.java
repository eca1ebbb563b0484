/*
 * Centered dialog whose _surepay view forwards taps to the caller's listener, while the view bound
 * to R.id.chongxin_choose both shows the countdown and closes the dialog when tapped. The timer
 * runs from onStart until onStop, or until it finishes after six seconds and dismisses the dialog.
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
 * 余额不足--不支付
 */

public class YuEerNotDialog extends Dialog {
    private View.OnClickListener mClickListener;
    private Activity context;
    /**
     * back_jump holds the view found by R.id.chongxin_choose, not by an id named back_jump.
     */
    public TextView _surepay,back_jump;
    private CountDownTimer countDownTimer=new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division truncates, so l = 5998 shows 5.
            int  time = (int)(l /1000);
            String count  =time +"";
        back_jump.setText(count+"s后自动关闭");
        }
        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public YuEerNotDialog(Activity context, int ThemStyle, View.OnClickListener mClickListener) {
        super(context, ThemStyle);
        this.context=context;
        this.mClickListener=mClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yuer_not);
        _surepay = (TextView) findViewById(R.id._surepay);
        back_jump= (TextView) findViewById(R.id.chongxin_choose);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = win.getAttributes();
        // 0.9 of a display 1080 pixels wide gives 972 pixels.
        lp.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕0.9

        win.setAttributes(lp);
        // Dismissing here triggers onStop, which cancels the timer before it can fire again.
        back_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Tapping _surepay does not close the dialog; the caller's listener decides what happens.
        _surepay.setOnClickListener(mClickListener);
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
