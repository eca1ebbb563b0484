/*
 * Screen that only sets its layout; the RecyclerView field is bound, but nothing fills it or its
 * list here.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiFragment.home.Status;

import java.util.List;

/**
 * Does nothing beyond the base activity setup and choosing the layout.
 */
public class ActivityMobileClassDetail extends BaseActivity {

    @BindView(R.id.recyclview)
    RecyclerView mRecycleView;
    private List<Status> mList;

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobilexiangqing;
    }
}
