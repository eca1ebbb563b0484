/*
 * Binds ActivityPastClass's refresh layout and recycler view fields and wires clicks on iv_notice
 * to the activity's onClick, using debounced clicks. unbind reverses both and may run only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class ActivityPastClass_ViewBinding implements Unbinder {
  private ActivityPastClass target;

  private View ivNoticeView;

  @UiThread
  public ActivityPastClass_ViewBinding(ActivityPastClass target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPastClass_ViewBinding(final ActivityPastClass target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has a different type.
    target.c_smartRefresh = Utils.findRequiredViewAsType(source, R.id.c_smartRefresh, "field 'c_smartRefresh'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.pastRecycleView, "field 'mRecycleView'", RecyclerView.class);
    // iv_notice has no activity field; only its click is bound, and ivNoticeView keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPastClass target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.c_smartRefresh = null;
    target.mRecycleView = null;

    // Detaching the listener drops its captured reference to the activity.
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
  }
}
