/*
 * A confirmation dialog for clearing search history, centered at 77.3% of the screen width. The
 * sure and cancel buttons each pass the dialog itself to OnSureOrCancleListener, which decides
 * what to do and whether to dismiss. setOnSureOrCancleListener must be called before the user taps
 * either button, since the clicks call the listener directly.
 */
package com.fenrevio.studentyanketang.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;

public class CleanSearchHistoryDialog extends Dialog {

    /**
     * An Activity is required because onCreate reads the screen width from its window manager.
     */
    private Activity context;

    public CleanSearchHistoryDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private TextView cancle;
    private TextView sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clean_search_history_dialog);
        cancle = (TextView) findViewById(R.id.tv_cancle);
        sure = (TextView) findViewById(R.id.tv_sure);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = context.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        // A 1080 px wide screen gives 1080*0.773=834.84, truncated to 834 px.
        lp.width = (int) (d.getWidth() * 0.773); //宽度设置为屏幕的0.773
        dialogWindow.setAttributes(lp);

        //设置点击的监听
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureOrCancleListener.onSureClick(CleanSearchHistoryDialog.this);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureOrCancleListener.onCancleClick(CleanSearchHistoryDialog.this);
            }
        });
        // Lets the back key cancel the dialog without going through either listener method.
        setCancelable(true);
    }

    public interface OnSureOrCancleListener {
        public void onSureClick(CleanSearchHistoryDialog cleanSearchHistoryDialog);

        public void onCancleClick(CleanSearchHistoryDialog cleanSearchHistoryDialog);
    }

    private OnSureOrCancleListener onSureOrCancleListener;

    public void setOnSureOrCancleListener(OnSureOrCancleListener onSureOrCancleListener) {
        this.onSureOrCancleListener = onSureOrCancleListener;
    }
}
