/*
 * Centred confirmation dialog sized to 80% of the display width. The caller's listener is attached
 * to the sure view, the close icon just dismisses, and the t2 text view shows the message field.
 * Views are looked up in onCreate, so the public view fields stay null until the dialog has been
 * created.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;

public class CancleGuanzhuDialog extends Dialog {
    public TextView t2;
    String message;
    public TextView sure;
    public TextView back_course;
    public TextView time;
    private Activity context;
    private View.OnClickListener mClickListener;
    private ImageView close;
    private CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            String time = String.valueOf((int) (millisUntilFinished / 1000));
            CancleGuanzhuDialog.this.time.setText(time + "s后自动关闭");

        }

        @Override
        public void onFinish() {
            // 倒计时结束后关闭对话框
            dismiss();
        }
    };

    /**
     * The listener is only stored here and attached to sure in onCreate; the Activity is kept to
     * read the display size.
     */
    public CancleGuanzhuDialog(Activity context, int theme,
                               View.OnClickListener clickListener) {
        super(context, theme);
        this.context = context;
        this.mClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancle_guanzhu);
        // These lookups must come after setContentView, since findViewById searches the inflated
        // layout.
        sure = (TextView) findViewById(R.id.sure);
        close = (ImageView) findViewById(R.id.close);
        time = (TextView) findViewById(R.id.time);
        t2 = (TextView) findViewById(R.id.t2);
        // 得到当前窗口的对象
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);// 设置重力
        t2.setText(message);
        Window dialogWindow = this.getWindow();
        Display d2 = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is truncated to an int, so a 1080-pixel-wide display gives a dialog 864 pixels
        // wide.
        lp.width = (int) (d2.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        sure.setOnClickListener(mClickListener);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses and never calls the caller's listener.
                dismiss();
            }
        });
        setCancelable(true);

    }


}
