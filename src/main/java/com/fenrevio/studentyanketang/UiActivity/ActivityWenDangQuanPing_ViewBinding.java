/*
 * Binds ActivityWenDangQuanPing's WebView, back button and title into its fields, and routes
 * back-button clicks to setOnclick. A missing or wrongly typed view fails during binding with a
 * message naming the field. unbind clears the fields and the listener once and throws if it is
 * called again.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityWenDangQuanPing_ViewBinding implements Unbinder {
  private ActivityWenDangQuanPing target;

  private View ivBackView;

  @UiThread
  public ActivityWenDangQuanPing_ViewBinding(ActivityWenDangQuanPing target) {
    // The decor view is used as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWenDangQuanPing_ViewBinding(final ActivityWenDangQuanPing target, View source) {
    this.target = target;

    View view;
    // The view id showfull fills the field named wvContent.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.showfull, "field 'wvContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'setOnclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The click goes to setOnclick, with a lower-case c, which is that method's name in the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWenDangQuanPing target = this.target;
    // Nulling the target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.iv_back = null;
    target.topTitle = null;

    // The listener is detached before the view reference is dropped, so the back button no longer
    // holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
