/*
 * Binds the registration screen's four inputs, submit button, code text and agreement indicator to
 * the activity's fields. Clicks on btn_regist, vifycode and ll_agree go to its setOnClick through
 * debouncing listeners. Every lookup is required, so a layout missing any of these ids fails at
 * bind time. unbind clears the seven fields and the three listeners, and a second call throws.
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

public class BuingRegisterActivity_ViewBinding implements Unbinder {
  private BuingRegisterActivity target;

  /**
   * The three click views are stored only so unbind can remove their listeners.
   */
  private View btnRegistView;

  private View vifycodeView;

  private View llAgreeView;

  @UiThread
  public BuingRegisterActivity_ViewBinding(BuingRegisterActivity target) {
    // Searches from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuingRegisterActivity_ViewBinding(final BuingRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.idcard_edit = Utils.findRequiredViewAsType(source, R.id.idcard_edit, "field 'idcard_edit'", EditText.class);
    target.vifycode_edit = Utils.findRequiredViewAsType(source, R.id.vifycode_edit, "field 'vifycode_edit'", EditText.class);
    // btn_regist and vifycode are both fields and click targets, so each is found once, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'setOnClick'");
    target.btn_regist = Utils.castView(view, R.id.btn_regist, "field 'btn_regist'", TextView.class);
    btnRegistView = view;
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
    // viewTip stays a plain View, so no cast is needed.
    target.viewTip = Utils.findRequiredView(source, R.id.view_tip, "field 'viewTip'");
    // ll_agree gets only a listener; the activity holds no field for it.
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
    BuingRegisterActivity target = this.target;
    // target doubles as the bound flag, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_pwd = null;
    target.idcard_edit = null;
    target.vifycode_edit = null;
    target.btn_regist = null;
    target.vifycode = null;
    target.viewTip = null;

    // Detaching each listener drops the anonymous listener's captured reference back to the
    // activity.
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    vifycodeView.setOnClickListener(null);
    vifycodeView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
  }
}
