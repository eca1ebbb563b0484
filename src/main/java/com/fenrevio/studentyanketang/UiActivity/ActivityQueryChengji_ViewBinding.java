/*
 * Looks up the queryListView RecyclerView and assigns it to ActivityQueryChengji. unbind clears
 * that field, and a second call throws IllegalStateException.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityQueryChengji_ViewBinding implements Unbinder {
  private ActivityQueryChengji target;

  @UiThread
  public ActivityQueryChengji_ViewBinding(ActivityQueryChengji target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityQueryChengji_ViewBinding(ActivityQueryChengji target, View source) {
    this.target = target;

    // Throws if the layout has no queryListView or if that view is not a RecyclerView.
    target.mRecycleQuery = Utils.findRequiredViewAsType(source, R.id.queryListView, "field 'mRecycleQuery'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityQueryChengji target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleQuery = null;
  }
}
