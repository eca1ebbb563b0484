/*
 * Screen that inflates activity_query_chengji and receives its RecyclerView through binding.
 * onCreateViews runs only the base setup, so nothing here sets a layout manager, an adapter or
 * data.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.adapters.QueryChengjiAdapter;

public class ActivityQueryChengji extends BaseActivity {
    QueryChengjiAdapter queryChengjiAdapter;
    @BindView(R.id.queryListView) RecyclerView mRecycleQuery;
    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_chengji;
    }
}
