/*
 * Screen that only supplies activity_idquery_answermain as its layout; onCreateViews adds nothing
 * beyond the base class setup.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;

public class ActivityTaskAnswerMain extends BaseActivity {
    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idquery_answermain;
    }
}
