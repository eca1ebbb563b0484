/*
 * Binds the recycler view, the course title and the five statistics text views of
 * ActivityKeTangShuJu into its fields. Clicks on the notice icon go to the activity's onClick,
 * which closes the screen. The one-argument constructor searches the window's decor view. unbind
 * nulls all seven fields and removes the one listener, and a second call throws
 * IllegalStateException.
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

public class ActivityKeTangShuJu_ViewBinding implements Unbinder {
  private ActivityKeTangShuJu target;

  private View view7f0901d8;

  @UiThread
  public ActivityKeTangShuJu_ViewBinding(ActivityKeTangShuJu target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityKeTangShuJu_ViewBinding(final ActivityKeTangShuJu target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has the wrong type. A layout without one of these
    // views therefore fails here, at bind time, rather than later inside getJuTiRenWuBean.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.course_title = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'course_title'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tvTiem = Utils.findRequiredViewAsType(source, R.id.tv_tiem, "field 'tvTiem'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    // Only iv_notice gets a listener; the other views are just stored.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    view7f0901d8 = view;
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
    ActivityKeTangShuJu target = this.target;
    // A null target means bindings were already cleared, so the call stops before it does any
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.course_title = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tvTiem = null;
    target.tv_4 = null;

    // Removing the listener stops later taps from reaching the activity after it is released.
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
  }
}
