/*
 * Binds ActivityZiXunHome's tab strip and pager from the given root, which defaults to the
 * window's decor view. A tap on iv_notice calls the activity's onClick. unbind nulls both fields
 * and removes that listener, and calling it a second time throws.
 */
package com.fenrevio.studentyanketang.UiActivity.zixunmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenrevio.studentyanketang.R;

public class ActivityZiXunHome_ViewBinding implements Unbinder {
  private ActivityZiXunHome target;

  /**
   * Held only so that unbind can detach the listener; the activity has no field for this view.
   */
  private View ivNoticeView;

  @UiThread
  public ActivityZiXunHome_ViewBinding(ActivityZiXunHome target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZiXunHome_ViewBinding(final ActivityZiXunHome target, View source) {
    this.target = target;

    View view;
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Throws if iv_notice is absent, naming onClick as the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZiXunHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewpager = null;

    // Dropping the listener means the view no longer holds the anonymous class that references the
    // activity.
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
  }
}
