/*
 * Wires the recent-study activity's fields to views found in the decor view or a given view: the
 * refresh layout, the list, the title and the back icon. Back-icon taps are routed to setOnClick
 * through a debouncing listener. unbind nulls those fields and detaches the click listener, and it
 * may run only once per binding.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class ActivityZuiJinActivity_ViewBinding implements Unbinder {
  private ActivityZuiJinActivity target;

  private View ivBackView;

  @UiThread
  public ActivityZuiJinActivity_ViewBinding(ActivityZuiJinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZuiJinActivity_ViewBinding(final ActivityZuiJinActivity target, View source) {
    this.target = target;

    target.c_smartRefresh = Utils.findRequiredViewAsType(source, R.id.c_smartRefresh, "field 'c_smartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRecyclerView'", RecyclerView.class);
    target.mtexttile = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'mtexttile'", TextView.class);
    View view;
    // The description names both the field and the setOnClick method, so a missing back icon
    // reports both uses in one error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'setOnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept apart from target.iv_back because unbind clears that field but still needs the view to
    // remove its listener.
    ivBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps before forwarding the tapped
    // view to setOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZuiJinActivity target = this.target;
    // The first call nulls target, so calling unbind again throws rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.c_smartRefresh = null;
    target.mRecyclerView = null;
    target.mtexttile = null;
    target.iv_back = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
