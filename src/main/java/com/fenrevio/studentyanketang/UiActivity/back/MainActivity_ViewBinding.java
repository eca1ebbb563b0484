/*
 * Implements the ButterKnife Unbinder for MainActivity. The constructor looks up each required
 * view in the given root and stores it in the activity's matching field, and unbind sets those
 * fields back to null. The one-argument constructor uses the window's decor view as the root, so
 * it only finds these views once the activity's content view is in place.
 */
package com.fenrevio.studentyanketang.UiActivity.back;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // class, and the message names the field. A layout missing any of these ids fails here rather
    // than at first use.
    target.contentlayout = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'contentlayout'", FrameLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.v_homePage = Utils.findRequiredViewAsType(source, R.id.v_homePage, "field 'v_homePage'", RadioButton.class);
    target.v_course = Utils.findRequiredViewAsType(source, R.id.v_course, "field 'v_course'", RadioButton.class);
    target.v_study_cycler = Utils.findRequiredViewAsType(source, R.id.v_study_cycler, "field 'v_study_cycler'", RadioButton.class);
    target.v_mine = Utils.findRequiredViewAsType(source, R.id.v_mine, "field 'v_mine'", RadioButton.class);
    target.v_square = Utils.findRequiredViewAsType(source, R.id.v_square, "field 'v_square'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields are cleared. A second unbind therefore finds null
    // and throws instead of touching the activity again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentlayout = null;
    target.radioGroup = null;
    target.v_homePage = null;
    target.v_course = null;
    target.v_study_cycler = null;
    target.v_mine = null;
    target.v_square = null;
  }
}
