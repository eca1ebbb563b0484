/*
 * Butter Knife view binding for HomeKeBiactivity. The constructor looks up each required view
 * under the root, stores it in the activity's fields, and sends clicks on ll and iv_notice to
 * target.onClick through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners. Butter Knife's required lookups throw if a view is missing, so the layout must
 * already be set when the binding is made.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;
import com.zhuangfei.timetable.TimetableView;

public class HomeKeBiactivity_ViewBinding implements Unbinder {
  private HomeKeBiactivity target;

  /**
   * Kept so unbind can remove the listener after the activity's fields are cleared.
   */
  private View llView;

  private View noticeView;

  @UiThread
  public HomeKeBiactivity_ViewBinding(HomeKeBiactivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeKeBiactivity_ViewBinding(final HomeKeBiactivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvWeekview = Utils.findRequiredViewAsType(source, R.id.rv_weekview, "field 'rvWeekview'", RecyclerView.class);
    // A single lookup serves both the ll field and its click handler.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onClick'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_up = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'iv_up'", ImageView.class);
    target.mTimetableView = Utils.findRequiredViewAsType(source, R.id.id_timetableView, "field 'mTimetableView'", TimetableView.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    noticeView = view;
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
    HomeKeBiactivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvWeekview = null;
    target.ll = null;
    target.iv_up = null;
    target.mTimetableView = null;

    // Removes the listeners so the views no longer hold a reference to the activity.
    llView.setOnClickListener(null);
    llView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
