/*
 * Butter Knife view binding for ActivityMyAccounts. It looks up each view by id, writes it into
 * the matching activity field, and routes clicks on bt_cz and iv_back to setOnClickItem. unbind
 * reverses every step: it nulls the fields, removes the click listeners and refuses a second call.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityMyAccounts_ViewBinding implements Unbinder {
  private ActivityMyAccounts target;

  private View btnCzView;
  private View ivBackView;

  @UiThread
  public ActivityMyAccounts_ViewBinding(ActivityMyAccounts target) {
    // The one-argument form uses the window's decor view as the lookup root. It therefore needs
    // the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyAccounts_ViewBinding(final ActivityMyAccounts target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The description names both the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.bt_cz, "field 'btn_cz' and method 'setOnClickItem'");
    target.btn_cz = Utils.castView(view, R.id.bt_cz, "field 'btn_cz'", LinearLayout.class);
    btnCzView = view;
    // DebouncingOnClickListener passes the click on to setOnClickItem through doClick, using the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClickItem(p0);
      }
    });
    target.rbCustom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'rbCustom'", RadioButton.class);
    target.rbPay = Utils.findRequiredViewAsType(source, R.id.rb_pay, "field 'rbPay'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'setOnClickItem'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClickItem(p0);
      }
    });
    target.yure = Utils.findRequiredViewAsType(source, R.id.yure, "field 'yure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyAccounts target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_cz = null;
    target.rbCustom = null;
    target.rbPay = null;
    target.rg = null;
    target.mViewPager = null;
    target.iv_back = null;
    target.yure = null;

    // The anonymous listeners capture the final target. Clearing them, and the stored views, drops
    // those references to the activity.
    btnCzView.setOnClickListener(null);
    btnCzView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
