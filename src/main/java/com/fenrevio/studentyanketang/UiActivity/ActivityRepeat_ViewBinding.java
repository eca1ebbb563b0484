/*
 * Looks up the RecyclerView, the image and the two text views of ActivityRepeat by id and assigns
 * them to its fields. unbind sets those fields back to null, and it may run only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityRepeat_ViewBinding implements Unbinder {
  private ActivityRepeat target;

  @UiThread
  public ActivityRepeat_ViewBinding(ActivityRepeat target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRepeat_ViewBinding(ActivityRepeat target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or if the view there has a different
    // type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.repeat_list, "field 'mRecycleView'", RecyclerView.class);
    target.parent_img = Utils.findRequiredViewAsType(source, R.id.parent_img, "field 'parent_img'", ImageView.class);
    target.parent_name = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'parent_name'", TextView.class);
    target.parent_content = Utils.findRequiredViewAsType(source, R.id.parent_content, "field 'parent_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRepeat target = this.target;
    // The guard makes a repeated unbind throw instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.parent_img = null;
    target.parent_name = null;
    target.parent_content = null;
  }
}
