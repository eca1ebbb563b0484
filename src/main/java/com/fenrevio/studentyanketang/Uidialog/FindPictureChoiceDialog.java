/*
 * Centred chooser dialog, 80% of the display width, with three rows that all share the caller's
 * click listener, so the listener must tell them apart by the clicked view, for example by its id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;

public class FindPictureChoiceDialog extends Dialog {

    public RelativeLayout rl_video;
    public RelativeLayout rl_zheng;
    public RelativeLayout rl_pu;
    private Activity context;
    private View.OnClickListener mClickListener;


    /**
     * The listener is only stored here and attached to the three rows in onCreate; the Activity
     * supplies the display size.
     */
    public FindPictureChoiceDialog(Activity context, int theme,
                                   View.OnClickListener clickListener) {
        super(context, theme);
        this.context = context;
        this.mClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_picture_choice_dialog);
        rl_zheng = (RelativeLayout) findViewById(R.id.rl_zheng);
        rl_pu = (RelativeLayout) findViewById(R.id.rl_pu);
        rl_video = (RelativeLayout) findViewById(R.id.rl_video);
        TextView tv_1 = (TextView) findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) findViewById(R.id.tv_video);
        // Labels set here override whatever text the layout gives these views.
        tv_1.setText("拍照");
        tv_3.setText("拍摄");
        tv_2.setText("从相册中选择");
        // 得到当前窗口的对象
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);// 设置重力
        Window dialogWindow = this.getWindow();
        Display d2 = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is truncated to an int; a 720-pixel display gives 576.
        lp.width = (int) (d2.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        // The public row fields stay null until onCreate has run.
        rl_zheng.setOnClickListener(mClickListener);
        rl_pu.setOnClickListener(mClickListener);
        rl_video.setOnClickListener(mClickListener);
        setCancelable(true);
    }
}
