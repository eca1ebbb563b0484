/*
 * Builds a centered two-row chooser. The first row's label comes from the caller, the second row
 * has fixed text, and both rows report taps to one listener supplied by the caller.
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

public class PictureChoiceDialog extends Dialog {
    private View.OnClickListener mClickListener;
    private Activity context;
    public RelativeLayout rl_zheng,rl_pu;
    /**
     * Text for tv_1, taken from the constructor's face argument and applied in onCreate.
     */
    private final String type;

    public PictureChoiceDialog(Activity context, String face, int ThemStyle, View.OnClickListener mClickListener) {
        super(context, ThemStyle);
        this.context = context;
        this.type=face;
        this.mClickListener=mClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_picture);
        rl_zheng = (RelativeLayout) findViewById(R.id.rl_zheng);
        rl_pu= (RelativeLayout) findViewById(R.id.rl_pu);
        TextView tv_1= (TextView) findViewById(R.id.tv_1);
        TextView tv_2= (TextView) findViewById(R.id.tv_2);
        tv_1.setText(type);
        tv_2.setText("从相册中选择");
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = win.getAttributes();
        // 0.8 of a display 1080 pixels wide gives 864 pixels.
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕0.8
        win.setAttributes(lp);
        // Both rows share mClickListener, so the caller tells them apart by view id (R.id.rl_zheng
        // or R.id.rl_pu). The dialog does not dismiss itself on either tap.
        rl_zheng.setOnClickListener(mClickListener);
        rl_pu.setOnClickListener(mClickListener);
        this.setCancelable(true);
    }




}
