/*
 * Shows two buttons. Each opens a different screen, passes on the qquserId and weiuserId extras
 * this activity was started with, and then finishes this activity. No views are bound as fields;
 * only the click handler is wired.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;

public class BuingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bangding;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
    }

    @OnClick({R.id.bt_login, R.id.bt_new_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                Intent intent = new Intent(this, BuingPhoneActivity.class);
                // getStringExtra returns null when an extra is absent, and that null is forwarded
                // unchanged.
                intent.putExtra("qquserId", getIntent().getStringExtra("qquserId"));
                intent.putExtra("weiuserId", getIntent().getStringExtra("weiuserId"));
                startActivity(intent);
                // Finishing after startActivity removes this screen, so back from the next screen
                // does not return here.
                finish();
                break;
            case R.id.bt_new_login:
                Intent intent1 = new Intent(this, BuingRegisterActivity.class);
                intent1.putExtra("qquserId", getIntent().getStringExtra("qquserId"));
                intent1.putExtra("weiuserId", getIntent().getStringExtra("weiuserId"));
                startActivity(intent1);
                finish();
                break;
        }
    }
}
