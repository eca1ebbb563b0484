/*
 * Binds ActivityMobileClassDetail's RecyclerView field to its view and clears it again on unbind.
 * The target is held until unbind, and unbind may run only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityMobileClassDetail_ViewBinding implements Unbinder {
  private ActivityMobileClassDetail target;

  @UiThread
  public ActivityMobileClassDetail_ViewBinding(ActivityMobileClassDetail target) {
    // With no root view given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMobileClassDetail_ViewBinding(ActivityMobileClassDetail target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here, and the message names the field.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclview, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMobileClassDetail target = this.target;
    // A second unbind throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
