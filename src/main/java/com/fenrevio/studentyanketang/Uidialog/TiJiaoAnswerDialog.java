/*
 * Centered confirmation with two views, query_answer and back_course, that both forward taps to
 * one caller-supplied listener. It has no timer and stays open until the caller or the back key
 * closes it.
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
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;

public class TiJiaoAnswerDialog extends Dialog {
    public TextView query_answer,back_course;
    private View.OnClickListener mClickListener;
    private Activity context;

    public TiJiaoAnswerDialog(Activity context, int ThemStyle, View.OnClickListener mClickListener) {
        super(context, ThemStyle);
        this.context=context;
        this.mClickListener=mClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submit_answer);
        query_answer = (TextView) findViewById(R.id.query_answer);
        back_course = (TextView) findViewById(R.id.back_course);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = win.getAttributes();
        // 0.8 of a display 1080 pixels wide gives 864 pixels.
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕0.8
        win.setAttributes(lp);
        // One listener serves both views, so the caller tells them apart by view id and must
        // dismiss the dialog itself if it should close.
        query_answer.setOnClickListener(mClickListener);
        back_course.setOnClickListener(mClickListener);
        this.setCancelable(true);
    }




}
