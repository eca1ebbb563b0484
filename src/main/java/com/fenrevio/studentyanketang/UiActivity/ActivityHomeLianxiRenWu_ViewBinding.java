/*
 * Connects ActivityHomeLianxiRenWu's annotated fields and click handler to its views. The
 * constructor finds the list, title and submit views under a root view, using the window's decor
 * view by default. It routes taps on submit and back through debouncing listeners to setOnClick.
 * unbind clears the fields and removes both listeners, and it can be called only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityHomeLianxiRenWu_ViewBinding implements Unbinder {
  private ActivityHomeLianxiRenWu target;

  /**
   * Holds the submit view so unbind can remove its listener.
   */
  private View view2131297187;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131296690;

  @UiThread
  public ActivityHomeLianxiRenWu_ViewBinding(ActivityHomeLianxiRenWu target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHomeLianxiRenWu_ViewBinding(final ActivityHomeLianxiRenWu target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.answer_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    // Throws if the view is absent; the message names both the field and the click method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.sub_btn, "field 'sub_btn' and method 'setOnClick'");
    target.sub_btn = Utils.castView(view, R.id.sub_btn, "field 'sub_btn'", TextView.class);
    view2131297187 = view;
    // The debouncing listener drops repeat taps that arrive before the first is handled, so one
    // quick double tap cannot post answers twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setOnClick'");
    view2131296690 = view;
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
    ActivityHomeLianxiRenWu target = this.target;
    // A second unbind throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.topTitle = null;
    target.sub_btn = null;

    // Removing the listeners drops the views' references to the activity after it is unbound.
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
