/*
 * Splash screen: one second after creation it opens the login screen if no user token is stored,
 * otherwise the main screen, and finishes itself either way.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fenrevio.studentyanketang.MainActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;

public class ActivityShanPingYe extends Activity {
    private Handler mHandler = null;
    private AppConstant appConstant;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.shanping_activity);

        mHandler =new Handler();

        // The runnable runs on the main thread after 1000 ms.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // TextUtils.isEmpty treats both null and "" as no token.
                if (TextUtils.isEmpty(AppConstant.getUserToken(ActivityShanPingYe.this))){
                    Intent intent =new Intent(ActivityShanPingYe.this,ActivityUserLogin.class);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent(ActivityShanPingYe.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }


            }
        },1000);

    }
}
