/*
 * Connects SettingPayPassActivity's fields to the views in its layout and sends clicks on save_bt
 * and wancheng_bt to setOnClick; unbind reverses all of it. Views are looked up by ID under a root
 * view, and a required view that is missing makes ButterKnife's lookup throw an error that uses
 * the description string. Both click listeners are DebouncingOnClickListener, which drops rapid
 * repeat clicks.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiUtils.PayPassWordView;

public class SettingPayPassActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SettingPayPassActivity target;

  /**
   * Keeps the save_bt view so unbind can remove its click listener.
   */
  private View view2131297105;

  /**
   * Keeps the wancheng_bt view, which has no field on the activity, only a click route.
   */
  private View view2131297522;

  @UiThread
  public SettingPayPassActivity_ViewBinding(SettingPayPassActivity target) {
    // Uses the window's decor view as the root, so the activity's whole view hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPassActivity_ViewBinding(final SettingPayPassActivity target, View source) {
    this.target = target;

    View view;
    target.passwordView1 = Utils.findRequiredViewAsType(source, R.id.passwordView1, "field 'passwordView1'", PayPassWordView.class);
    target.passwordView2 = Utils.findRequiredViewAsType(source, R.id.passwordView2, "field 'passwordView2'", PayPassWordView.class);
    // Fetched once as a plain View and then cast, so the same instance serves as both the field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.save_bt, "field 'save_bt' and method 'setOnClick'");
    target.save_bt = Utils.castView(view, R.id.save_bt, "field 'save_bt'", RelativeLayout.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so setOnClick can switch on its ID.
        target.setOnClick(clicked);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wancheng_bt, "method 'setOnClick'");
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPayPassActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordView1 = null;
    target.passwordView2 = null;
    target.save_bt = null;
    target.line1 = null;
    target.line2 = null;

    // The listeners capture target, so clearing them drops the views' references to the activity.
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
  }
}
