/*
 * Centered failure notice: the caller's message fills t2, the reshuru view forwards taps to the
 * caller's listener, and the time view counts down. The timer is started in onStart and cancelled
 * in onStop, so closing the dialog by the back key or from code stops the countdown before it can
 * call dismiss.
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
 * Failure notice that shows a message from the caller. It closes itself six seconds after the
 * dialog is shown.
 */
public class SignShiBaiDialog extends Dialog {
    public TextView back_course,reshuru,time,t2;
    /**
     * Set once in the constructor and copied into t2 during onCreate. Later changes to this field
     * do not reach the view.
     */
    String message;
    private View.OnClickListener mClickListener;
    private Activity context;
    private CountDownTimer countDownTimer=new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long l) {
            int  time = (int)(l /1000);
            String count  =time +"";
            // The local int named time hides the field, so the field is reached through
            // SignShiBaiDialog.this. Integer division shows 5 for l = 5998.
            SignShiBaiDialog.this.time.setText(count+"s后自动关闭");
        }
        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public SignShiBaiDialog(Activity context,  String  message, int ThemStyle, View.OnClickListener mClickListener) {
        super(context, ThemStyle);
        this.context=context;
        this.message=message;
        this.mClickListener=mClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_shibai);
        reshuru= (TextView) findViewById(R.id.reshuru);
        time= (TextView) findViewById(R.id.time);
        t2= (TextView) findViewById(R.id.t2);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        t2.setText(message);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕0.8
        win.setAttributes(lp);
        // reshuru is the only view wired here, and the dialog does not dismiss itself when it is
        // tapped.
        reshuru.setOnClickListener(mClickListener);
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
