/*
 * Binds the RecyclerView with id rv_me_renwu into TaskTongJiFragment.mRecycleView, and nulls it on
 * unbind, which throws if called a second time.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.childframent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class TaskTongJiFragment_ViewBinding implements Unbinder {
  private TaskTongJiFragment target;

  @UiThread
  public TaskTongJiFragment_ViewBinding(TaskTongJiFragment target, View source) {
    this.target = target;

    // This throws if rv_me_renwu is absent from the layout or is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_me_renwu, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTongJiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
