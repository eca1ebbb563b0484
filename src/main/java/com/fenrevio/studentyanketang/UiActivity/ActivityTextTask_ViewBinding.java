/*
 * Connects an ActivityTextTask's views to its fields and sends clicks on the submit view to the
 * activity's setOnclick. The submit view is also kept here so that unbind can detach its listener.
 * Every lookup is required, so construction fails if an id is missing from the inflated layout.
 * unbind clears the fields and may run only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityTextTask_ViewBinding implements Unbinder {
  private ActivityTextTask target;

  /**
   * Kept only so unbind can remove the listener installed on it.
   */
  private View subBtnView;

  @UiThread
  public ActivityTextTask_ViewBinding(ActivityTextTask target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTextTask_ViewBinding(final ActivityTextTask target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.head_name = Utils.findRequiredViewAsType(source, R.id.NikeName, "field 'head_name'", TextView.class);
    target.coursetitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'coursetitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'wvContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.sub_btn, "method 'setOnclick'");
    subBtnView = view;
    // A debounced listener ignores further clicks until its re-enable has been posted to the main
    // thread, so a quick double tap reaches setOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTextTask target = this.target;
    // target is nulled first, so a second unbind throws here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.head_icon = null;
    target.head_name = null;
    target.coursetitle = null;
    target.wvContent = null;

    subBtnView.setOnClickListener(null);
    subBtnView = null;
  }
}
