/*
 * A two-choice dialog for taking a photo or picking one from the album. It reuses
 * me_homepage_dialog and sets both row labels in code. The window is centered at 80% of the screen
 * width, and each row passes the dialog to OnChoiceClickListener, which is left to dismiss it. The
 * listener must be set before a row is tapped, because the clicks call it directly.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;

public class PictureChoiceDialog extends Dialog {

    /**
     * An Activity is needed to read the screen width in onCreate.
     */
    private Activity context;
    public PictureChoiceDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    /**
     * The rows are public so callers can reach them, but they stay null until onCreate has run.
     */
    public RelativeLayout rl_zheng;
    public RelativeLayout rl_pu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_homepage_dialog);
        rl_zheng=findViewById(R.id.rl_zheng);
        rl_pu=findViewById(R.id.rl_pu);
        TextView takePhotoTv=findViewById(R.id.tv_1);
        TextView choicePictureTv=findViewById(R.id.tv_2);
        takePhotoTv.setText("拍照");
        choicePictureTv.setText("从相册中选择");
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = context.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        // A 1080 px wide screen gives 864 px.
        lp.width = (int) (d.getWidth()*0.8); //宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        rl_zheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // The rl_zheng row carries the "拍照" label, so it maps to takePhoto; rl_pu maps
                  // to choicePicture.
                  onChoiceClickListener.takePhoto(PictureChoiceDialog.this);
            }
        });
        rl_pu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoiceClickListener.choicePicture(PictureChoiceDialog.this);
            }
        });
        // The back key can cancel the dialog without calling either listener method.
        setCancelable(true);
    }

    public interface OnChoiceClickListener {
        public void takePhoto(PictureChoiceDialog pictureChoiceDialog);

        public void choicePicture(PictureChoiceDialog pictureChoiceDialog);
    }

    private OnChoiceClickListener onChoiceClickListener;

    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }


}
