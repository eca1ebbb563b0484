/*
 * ButterKnife binding for EActivity. The constructor finds tvvv, stores it in target.D and
 * attaches a debounced click listener that calls target.ss(). unbind clears these references and
 * the listener.
 */
package com.fenrevio.pro_ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EActivity_ViewBinding implements Unbinder {
  private EActivity target;

  private View view2131493052;

  @UiThread
  public EActivity_ViewBinding(EActivity target) {
    // Searches from the window's decor view, which is only filled once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EActivity_ViewBinding(final EActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvvv, "field 'D' and method 'ss'");
    target.D = Utils.castView(view, R.id.tvvv, "field 'D'", TextView.class);
    view2131493052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EActivity target = this.target;
    // A second unbind throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.D = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    view2131493052.setOnClickListener(null);
    view2131493052 = null;
  }
}
