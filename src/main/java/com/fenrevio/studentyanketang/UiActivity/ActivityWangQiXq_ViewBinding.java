/*
 * Binds ActivityWangQiXq's refresh layout, RecyclerView and title into its fields, and sends
 * clicks on iv_notice to its setOnClick. iv_notice has no field on the target, so its view is kept
 * here for unbind to detach the listener. unbind clears everything once and throws if it is called
 * again.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class ActivityWangQiXq_ViewBinding implements Unbinder {
  private ActivityWangQiXq target;

  private View ivNoticeView;

  @UiThread
  public ActivityWangQiXq_ViewBinding(ActivityWangQiXq target) {
    // Uses the decor view, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWangQiXq_ViewBinding(final ActivityWangQiXq target, View source) {
    this.target = target;

    View view;
    target.c_smartRefresh = Utils.findRequiredViewAsType(source, R.id.c_smartRefresh, "field 'c_smartRefresh'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    // Looked up only to attach the click listener; the failure message names the method rather
    // than a field.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'setOnClick'");
    ivNoticeView = view;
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
    ActivityWangQiXq target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.c_smartRefresh = null;
    target.mRecycleView = null;
    target.topTitle = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
  }
}
