/*
 * Binds ActivityPhoneLogin's annotated fields and click handler to the views in a layout. The
 * constructor finds three fields and six clickable views by id and assigns the fields. It sends
 * every click, including the one on vifycode, to target.setOnClick. unbind clears the fields and
 * detaches each listener, and it may run only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityPhoneLogin_ViewBinding implements Unbinder {
  private ActivityPhoneLogin target;

  private View vifycodeClickView;
  private View btnLoginView;
  private View passLoginBtnView;
  private View btnRegistView;
  private View weixinLoginView;
  private View qqLoginView;

  @UiThread
  public ActivityPhoneLogin_ViewBinding(ActivityPhoneLogin target) {
    // With no source view given, the search covers the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhoneLogin_ViewBinding(final ActivityPhoneLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.vifycode, "field 'vifycode' and method 'setOnClick'");
    target.vifycode = Utils.castView(view, R.id.vifycode, "field 'vifycode'", TextView.class);
    // Each clickable view is kept in a field so that unbind can remove its listener later.
    vifycodeClickView = view;
    // DebouncingOnClickListener drops a rapid second tap, so one double tap reaches setOnClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_yanzcode = Utils.findRequiredViewAsType(source, R.id.et_yanzcode, "field 'et_yanzcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'setOnClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_login_btn, "method 'setOnClick'");
    passLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "method 'setOnClick'");
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ac_weixin_login, "method 'setOnClick'");
    weixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ac_qq_login, "method 'setOnClick'");
    qqLoginView = view;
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
    ActivityPhoneLogin target = this.target;
    // A second call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vifycode = null;
    target.et_username = null;
    target.et_yanzcode = null;

    // Removing the listeners drops their references to the activity, which releases it even while
    // the views live on.
    vifycodeClickView.setOnClickListener(null);
    vifycodeClickView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    passLoginBtnView.setOnClickListener(null);
    passLoginBtnView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
  }
}
