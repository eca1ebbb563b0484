/*
 * Binds two views of ActivityMineFind through ButterKnife: the constructor looks them up under the
 * given root and writes them into the activity's fields, and unbind clears them. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

/**
 * Binds the tab layout and the pager of ActivityMineFind. Both ids are required: a missing id or a
 * wrong type throws while binding.
 */
public class ActivityMineFind_ViewBinding implements Unbinder {
  private ActivityMineFind target;

  @UiThread
  public ActivityMineFind_ViewBinding(ActivityMineFind target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMineFind_ViewBinding(ActivityMineFind target, View source) {
    this.target = target;

    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'smartTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMineFind target = this.target;
    // unbind may run only once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewpager = null;
  }
}
