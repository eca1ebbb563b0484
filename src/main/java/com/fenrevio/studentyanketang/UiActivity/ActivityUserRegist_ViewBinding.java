/*
 * Wires an ActivityUserRegist's layout views into its fields and routes clicks from five views to
 * its single setOnClick method. The constructor looks each view up by id under a source view and
 * fails if one is missing or of the wrong type. It keeps the clickable views so that unbind can
 * later detach their listeners. unbind works at most once: it clears the target's fields and
 * listeners, and a second call throws.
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

public class ActivityUserRegist_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is also the flag that rejects a second unbind.
   */
  private ActivityUserRegist target;

  /**
   * The clickable views are kept here because goLogin and ll_agree have no field on the target, so
   * unbind could not reach them any other way.
   */
  private View btnRegistView;

  private View vifycodeView;

  private View xieyiView;

  private View goLoginView;

  private View llAgreeView;

  @UiThread
  public ActivityUserRegist_ViewBinding(ActivityUserRegist target) {
    // Binding against the window's decor view lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserRegist_ViewBinding(final ActivityUserRegist target, View source) {
    this.target = target;

    View view;
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.idcard_edit = Utils.findRequiredViewAsType(source, R.id.idcard_edit, "field 'idcard_edit'", EditText.class);
    target.vifycode_edit = Utils.findRequiredViewAsType(source, R.id.vifycode_edit, "field 'vifycode_edit'", EditText.class);
    // The id is looked up once as a plain View and then cast, so one reference serves both the
    // field and the listener; the message text is only used to name the field if the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'setOnClick'");
    target.btn_regist = Utils.castView(view, R.id.btn_regist, "field 'btn_regist'", TextView.class);
    btnRegistView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so a
    // double tap does not reach setOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vifycode, "field 'vifycode' and method 'setOnClick'");
    target.vifycode = Utils.castView(view, R.id.vifycode, "field 'vifycode'", TextView.class);
    vifycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The view id tv_aggrement fills the field named xieyi.
    view = Utils.findRequiredView(source, R.id.tv_aggrement, "field 'xieyi' and method 'setOnClick'");
    target.xieyi = Utils.castView(view, R.id.tv_aggrement, "field 'xieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // viewTip is bound as a plain View and gets no click handler.
    target.viewTip = Utils.findRequiredView(source, R.id.view_tip, "field 'viewTip'");
    view = Utils.findRequiredView(source, R.id.goLogin, "method 'setOnClick'");
    goLoginView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserRegist target = this.target;
    // The target is read and nulled before anything is cleared, so a repeat call stops at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_pwd = null;
    target.idcard_edit = null;
    target.vifycode_edit = null;
    target.btn_regist = null;
    target.vifycode = null;
    target.xieyi = null;
    target.viewTip = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which reference the target activity.
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    vifycodeView.setOnClickListener(null);
    vifycodeView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
  }
}
