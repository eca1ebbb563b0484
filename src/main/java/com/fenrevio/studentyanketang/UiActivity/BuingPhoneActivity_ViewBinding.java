/*
 * Binds the phone activity's views by resource id onto its fields and routes clicks on the
 * verification-code text and the login button to its setOnClick method through debouncing
 * listeners. Every lookup is required, so binding fails at once if the layout lacks one of the
 * ids. unbind later nulls the three fields and detaches both listeners, and it may run only once.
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

public class BuingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private BuingPhoneActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View vifycodeView;

  private View btnLoginView;

  @UiThread
  public BuingPhoneActivity_ViewBinding(BuingPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuingPhoneActivity_ViewBinding(final BuingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // vifycode is both a field and a click target, so the raw view is looked up once, cast for the
    // field, and stored for the listener.
    view = Utils.findRequiredView(source, R.id.vifycode, "field 'vifycode' and method 'setOnClick'");
    target.vifycode = Utils.castView(view, R.id.vifycode, "field 'vifycode'", TextView.class);
    vifycodeView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BuingPhoneActivity target = this.target;
    // A second unbind call fails here, before it can dereference the listener views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vifycode = null;
    target.et_username = null;
    target.et_yanzcode = null;

    vifycodeView.setOnClickListener(null);
    vifycodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
