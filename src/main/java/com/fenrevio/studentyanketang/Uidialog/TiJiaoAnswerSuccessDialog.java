/*
 * Centered notice with a close view wired to the caller's listener and a time view that counts
 * down from six seconds, after which the dialog dismisses itself. The timer starts on every
 * onStart and is cancelled in onStop, so the countdown restarts from six seconds each time the
 * dialog is shown again.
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

public class TiJiaoAnswerSuccessDialog extends Dialog {
    public  TextView close ,time;
    private View.OnClickListener mClickListener;
    private Activity context;

    private CountDownTimer countDownTimer=new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long l) {
            int  time = (int)(l /1000);
            String count  =time +"";
            // The class-qualified name reaches the time field, which the local int time would
            // otherwise hide. l = 4999 shows 4.
            TiJiaoAnswerSuccessDialog.this.time.setText(count+"s后自动关闭");
        }
        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public TiJiaoAnswerSuccessDialog(Activity context,int ThemStyle,View.OnClickListener mClickListener) {
        super(context,ThemStyle);
        this.context = context;
        this.mClickListener=mClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_up_success);
        close= (TextView) findViewById(R.id.close);
        time= (TextView) findViewById(R.id.time);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = (int) (d.getWidth() * 0.8);
        win.setAttributes(lp);
        // Tapping close only calls the caller's listener. The dialog does not dismiss itself, so
        // the timer keeps running until onStop.
        close.setOnClickListener(mClickListener);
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
