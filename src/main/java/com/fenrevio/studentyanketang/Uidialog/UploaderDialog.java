package com.fenrevio.studentyanketang.Uidialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.CircleProgress;

public class UploaderDialog extends Dialog {
    private  Activity context;
    /**
     * This field points at the view of this dialog.
     * setProgress on this instance updates that view.
     */
    private CircleProgress circleProgress;

    public UploaderDialog(Activity context, int ThemStyle) {
        super(context, ThemStyle);
        this.context=context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploade_dialog);
        circleProgress = (CircleProgress) findViewById(R.id.cp);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = win.getAttributes();
        // 65% of display width, so 1080 px gives 702 px.
        lp.width = (int) (d.getWidth() * 0.65);
        win.setAttributes(lp);
        //设置触摸屏幕不可消失
        this.setCancelable(false);
    }

    /**
     * Valid only after this dialog has been shown once, because circleProgress is assigned in
     * onCreate.
     */
    public void setProgress(final float progress){
        circleProgress.setValue(progress);
    }


}
