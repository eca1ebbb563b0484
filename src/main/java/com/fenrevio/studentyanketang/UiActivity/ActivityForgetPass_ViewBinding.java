/*
 * Connects ActivityForgetPass fields to the views in its layout and routes taps on four views to
 * onClickView. The constructor looks up each view, assigns nine fields and keeps the four
 * clickable views in fields named view plus a number. unbind later nulls the fields and removes
 * those listeners, and it may run only once after construction.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityForgetPass_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ActivityForgetPass target;

  /**
   * These four View fields hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view2131296415;

  private View view2131297514;

  private View view2131296500;

  private View view2131296728;

  @UiThread
  public ActivityForgetPass_ViewBinding(ActivityForgetPass target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityForgetPass_ViewBinding(final ActivityForgetPass target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and the method, if the
    // layout lacks the id, so a missing view fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.btn_resetPass, "field 'btn_resetPass' and method 'onClickView'");
    target.btn_resetPass = Utils.castView(view, R.id.btn_resetPass, "field 'btn_resetPass'", TextView.class);
    view2131296415 = view;
    // Each tap passes through ButterKnife's DebouncingOnClickListener, which drops a click that
    // arrives while another is still being dispatched. It then reaches onClickView with the
    // clicked view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views without click handling are only looked up and cast to the field's type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.ms_et = Utils.findRequiredViewAsType(source, R.id.ms_et, "field 'ms_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vifycode, "field 'vifycode' and method 'onClickView'");
    target.vifycode = Utils.castView(view, R.id.vifycode, "field 'vifycode'", TextView.class);
    view2131297514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.lin_lin1 = Utils.findRequiredViewAsType(source, R.id.lin_lin1, "field 'lin_lin1'", LinearLayout.class);
    target.lin_lin2 = Utils.findRequiredViewAsType(source, R.id.lin_lin2, "field 'lin_lin2'", LinearLayout.class);
    target.creat_newpass_value = Utils.findRequiredViewAsType(source, R.id.creat_newpass_value, "field 'creat_newpass_value'", EditText.class);
    target.repeat_new_pass = Utils.findRequiredViewAsType(source, R.id.repeat_new_pass, "field 'repeat_new_pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.done_login, "field 'done_login' and method 'onClickView'");
    target.done_login = Utils.castView(view, R.id.done_login, "field 'done_login'", TextView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // iv_notice is looked up only for its click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClickView'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityForgetPass target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_resetPass = null;
    target.et_phone = null;
    target.ms_et = null;
    target.vifycode = null;
    target.lin_lin1 = null;
    target.lin_lin2 = null;
    target.creat_newpass_value = null;
    target.repeat_new_pass = null;
    target.done_login = null;

    // Clearing the listeners drops the anonymous listeners, which hold the activity through the
    // final target parameter.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297514.setOnClickListener(null);
    view2131297514 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
