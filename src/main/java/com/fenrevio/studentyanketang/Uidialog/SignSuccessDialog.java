/*
 * Centered success notice that shows caller-supplied text, forwards taps on enter to the caller's
 * listener and closes itself six seconds after being shown. The text must be passed through
 * getData before the first show, because onCreate reads the stored strings only once. The
 * countdown runs between onStart and onStop.
 */
package com.fenrevio.studentyanketang.Uidialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;

public class SignSuccessDialog extends Dialog {
    public TextView enter,back_course,time,coursetitle,t3;
    private View.OnClickListener mClickListener;
    private String courseT;
    private Activity context;
    private String t3v;
    /**
     * Stores courseT in both courseT and t3v, which onCreate then copies into coursetitle and t3.
     */
    public void getData(String courseT,String classname) {
        this.courseT=courseT;
        t3v=courseT;
    }

    /**
     * Six-second timer with a one-second step. onTick relies on the time view that onCreate
     * assigns.
     */
    private CountDownTimer countDownTimer=new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long l) {
            int  time = (int)(l /1000);
            String count  =time +"";
            // The qualifier is needed because the local int time hides the time field.
            SignSuccessDialog.this.time.setText(count+"s后自动关闭");
        }
        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public SignSuccessDialog(Activity context, int ThemStyle,  View.OnClickListener mClickListener) {
        super(context, ThemStyle);
        this.context=context;
        this.mClickListener=mClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_success);
        enter= (TextView) findViewById(R.id.enter);
        t3= (TextView) findViewById(R.id.t3);
        time= (TextView) findViewById(R.id.time);
        coursetitle= (TextView) findViewById(R.id.coursetitle);
        // Null or empty text leaves the layout's own text in place, so a dialog shown without
        // calling getData still displays.
        if(!TextUtils.isEmpty(courseT)){
            coursetitle.setText(courseT);
        }
        if(!TextUtils.isEmpty(t3v)){
            t3.setText(t3v);
        }

        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕0.8
        win.setAttributes(lp);
        enter.setOnClickListener(mClickListener);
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
