/*
 * Binds the tab strip, the pager, the header image and texts, and the six counter text views of
 * ActivityMineDataXq into its fields. Clicks on allCourse and on the back icon both go to the
 * activity's setOnClick(View), which tells them apart by the clicked view's id. The one-argument
 * constructor searches the window's decor view. unbind nulls all thirteen fields and removes both
 * listeners, and a second call throws IllegalStateException.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenrevio.studentyanketang.R;

public class ActivityMineDataXq_ViewBinding implements Unbinder {
  private ActivityMineDataXq target;

  /**
   * Holds the allCourse view so unbind can detach its listener.
   */
  private View view7f090053;

  /**
   * Holds the back icon so unbind can detach its listener.
   */
  private View view7f0901b2;

  @UiThread
  public ActivityMineDataXq_ViewBinding(ActivityMineDataXq target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMineDataXq_ViewBinding(final ActivityMineDataXq target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type, so a mismatched
    // layout fails while binding.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.head_naem = Utils.findRequiredViewAsType(source, R.id.head_naem, "field 'head_naem'", TextView.class);
    target.head_yuanxi = Utils.findRequiredViewAsType(source, R.id.head_yuanxi, "field 'head_yuanxi'", TextView.class);
    target.head_magor = Utils.findRequiredViewAsType(source, R.id.head_magor, "field 'head_magor'", TextView.class);
    // The field hor_tv1 is bound to the id ht1, not to an id of the same name.
    target.hor_tv1 = Utils.findRequiredViewAsType(source, R.id.ht1, "field 'hor_tv1'", TextView.class);
    // allCourse is both a field and a click source. It is looked up once, checked by castView,
    // stored, and then given the listener.
    view = Utils.findRequiredView(source, R.id.allCourse, "field 'allCourse' and method 'setOnClick'");
    target.allCourse = Utils.castView(view, R.id.allCourse, "field 'allCourse'", TextView.class);
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so setOnClick can switch on its id.
        target.setOnClick(p0);
      }
    });
    target.hor_tv2 = Utils.findRequiredViewAsType(source, R.id.hor_tv2, "field 'hor_tv2'", TextView.class);
    target.hor_tv3 = Utils.findRequiredViewAsType(source, R.id.hor_tv3, "field 'hor_tv3'", TextView.class);
    target.hor_tv4 = Utils.findRequiredViewAsType(source, R.id.hor_tv4, "field 'hor_tv4'", TextView.class);
    target.hor_tv5 = Utils.findRequiredViewAsType(source, R.id.hor_tv5, "field 'hor_tv5'", TextView.class);
    target.hor_tv6 = Utils.findRequiredViewAsType(source, R.id.hor_tv6, "field 'hor_tv6'", TextView.class);
    // iv_back has no field; it exists only as a click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setOnClick'");
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMineDataXq target = this.target;
    // A cleared target marks an earlier unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewpager = null;
    target.head_icon = null;
    target.head_naem = null;
    target.head_yuanxi = null;
    target.head_magor = null;
    target.hor_tv1 = null;
    target.allCourse = null;
    target.hor_tv2 = null;
    target.hor_tv3 = null;
    target.hor_tv4 = null;
    target.hor_tv5 = null;
    target.hor_tv6 = null;

    // Both listeners are removed before the references are dropped, so stale taps cannot reach the
    // released activity.
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
  }
}
