/*
 * Connects ActivityUserLogin's layout to the activity. It looks up two edit fields, the agreement
 * dot and three text views. It attaches a debounced listener to each of seven views, and every
 * listener forwards to setOnClick, which switches on the view id. Each clickable view is stored in
 * its own field so unbind can detach exactly those listeners. The constructor throws if any
 * required id is missing, and unbind throws if called a second time.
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

public class ActivityUserLogin_ViewBinding implements Unbinder {
  private ActivityUserLogin target;

  private View btnRegistView;

  private View wpassView;

  private View btnLoginView;

  private View phoneLoginView;

  private View llAgreeView;

  private View loginAcWeixinLoginView;

  private View loginAcQqLoginView;

  @UiThread
  public ActivityUserLogin_ViewBinding(ActivityUserLogin target) {
    // Searches the whole decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserLogin_ViewBinding(final ActivityUserLogin target, View source) {
    this.target = target;

    View view;
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    // One lookup serves both the field and the listener. The message names both, so a missing view
    // reports every binding it would have served.
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'setOnClick'");
    // castView checks that the found view is a TextView and reports this field name if it is not.
    target.btn_regist = Utils.castView(view, R.id.btn_regist, "field 'btn_regist'", TextView.class);
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wpass, "field 'wpass' and method 'setOnClick'");
    target.wpass = Utils.castView(view, R.id.wpass, "field 'wpass'", TextView.class);
    wpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'sureok' and method 'setOnClick'");
    target.sureok = Utils.castView(view, R.id.btn_login, "field 'sureok'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Bound as a plain View with no cast, because only its background is changed.
    target.viewTip = Utils.findRequiredView(source, R.id.view_tip, "field 'viewTip'");
    // This view and the two after it have no field in the activity. They are looked up only to
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.phone_login, "method 'setOnClick'");
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree, "method 'setOnClick'");
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ac_weixin_login, "method 'setOnClick'");
    loginAcWeixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ac_qq_login, "method 'setOnClick'");
    loginAcQqLoginView = view;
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
    ActivityUserLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // continuing.
    this.target = null;

    target.et_username = null;
    target.btn_regist = null;
    target.wpass = null;
    target.et_pwd = null;
    target.sureok = null;
    target.viewTip = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives the activity no longer keeps it reachable.
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    wpassView.setOnClickListener(null);
    wpassView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
    loginAcWeixinLoginView.setOnClickListener(null);
    loginAcWeixinLoginView = null;
    loginAcQqLoginView.setOnClickListener(null);
    loginAcQqLoginView = null;
  }
}
