/*
 * Binds and unbinds the privacy activity's WebView field. The one-argument constructor searches
 * the window's decor view, the two-argument one searches a given view, and unbind clears the field
 * again.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityYinSiZhengCe_ViewBinding implements Unbinder {
  private ActivityYinSiZhengCe target;

  @UiThread
  public ActivityYinSiZhengCe_ViewBinding(ActivityYinSiZhengCe target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityYinSiZhengCe_ViewBinding(ActivityYinSiZhengCe target, View source) {
    this.target = target;

    // Finds R.id.web and casts it to WebView; the description string names 'mwebView' in the error
    // raised when the view is missing or of another type.
    target.mwebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mwebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityYinSiZhengCe target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mwebView = null;
  }
}
