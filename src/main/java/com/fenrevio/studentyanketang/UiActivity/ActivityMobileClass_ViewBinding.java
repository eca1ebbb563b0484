/*
 * Binds ActivityMobileClass's views and click handlers: the constructor looks up each required
 * view by id, assigns the activity's fields, and routes clicks on the add row and the notice icon
 * to setOnClick. unbind is the reverse: it nulls the fields and detaches both listeners, and it
 * may run only once, since a second call throws.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class ActivityMobileClass_ViewBinding implements Unbinder {
  private ActivityMobileClass target;

  /**
   * The clickable views are kept here so unbind can remove their listeners later.
   */
  private View view690;

  private View view689;

  @UiThread
  public ActivityMobileClass_ViewBinding(ActivityMobileClass target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMobileClass_ViewBinding(final ActivityMobileClass target, View source) {
    this.target = target;

    View view;
    target.c_smartRefresh = Utils.findRequiredViewAsType(source, R.id.c_smartRefresh, "field 'c_smartRefresh'", SmartRefreshLayout.class);
    target.mRecycleView1 = Utils.findRequiredViewAsType(source, R.id.recyclview1, "field 'mRecycleView1'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    // This one view is both assigned to the field and given the click handler, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_home_class_add, "field 'rel_signbutton' and method 'setOnClick'");
    target.rel_signbutton = Utils.castView(view, R.id.rl_home_class_add, "field 'rel_signbutton'", RelativeLayout.class);
    view690 = view;
    // Debouncing drops repeated clicks that come too close together, before they reach setOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The notice icon only gets a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'setOnClick'");
    view689 = view;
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
    ActivityMobileClass target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call reaches the throw above.
    this.target = null;

    target.c_smartRefresh = null;
    target.mRecycleView1 = null;
    target.topTitle = null;
    target.rel_signbutton = null;

    // Detaching the listeners lets the click views stop referring to the activity through the
    // anonymous handlers.
    view690.setOnClickListener(null);
    view690 = null;
    view689.setOnClickListener(null);
    view689 = null;
  }
}
