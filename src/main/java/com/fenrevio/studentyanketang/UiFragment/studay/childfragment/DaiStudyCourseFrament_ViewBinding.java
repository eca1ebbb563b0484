/*
 * Binds the fragment's refresh layout and recycler view fields to the views with those ids in
 * source, and clears the fields on unbind. findRequiredViewAsType throws if a view is missing or
 * has the wrong type.
 */
package com.fenrevio.studentyanketang.UiFragment.studay.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class DaiStudyCourseFrament_ViewBinding implements Unbinder {
    private DaiStudyCourseFrament target;

    @UiThread
    public DaiStudyCourseFrament_ViewBinding(DaiStudyCourseFrament target, View source) {
        this.target = target;

        target.c_smartRefresh = Utils.findRequiredViewAsType(source, R.id.c_smartRefresh, "field 'c_smartRefresh'", SmartRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DaiStudyCourseFrament target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views.
        target.c_smartRefresh = null;
        target.mRecycleView = null;
    }
}
