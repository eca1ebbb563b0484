/*
 * Sets click listeners on the two buttons of the two-choice screen, and both send the clicked view
 * to the activity's onClick. The listeners are debouncing, so rapid repeated taps are filtered.
 * unbind detaches both listeners and may run only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class BuingActivity_ViewBinding implements Unbinder {
  private BuingActivity target;

  private View btLoginView;

  private View btNewLoginView;

  @UiThread
  public BuingActivity_ViewBinding(BuingActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuingActivity_ViewBinding(final BuingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new_login, "method 'onClick'");
    btNewLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuingActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    btNewLoginView.setOnClickListener(null);
    btNewLoginView = null;
  }
}
