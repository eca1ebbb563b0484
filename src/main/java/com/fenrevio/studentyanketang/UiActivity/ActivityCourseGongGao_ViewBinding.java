/*
 * Butter Knife binding for the course announcement screen. It finds the title TextView and the
 * list RecyclerView in the root view and wires a debounced click on iv_notice to the activity's
 * no-argument onClick. unbind clears the two fields and the listener, and it throws if called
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

import com.fenrevio.studentyanketang.R;

public class ActivityCourseGongGao_ViewBinding implements Unbinder {
  private ActivityCourseGongGao target;

  private View noticeView;

  @UiThread
  public ActivityCourseGongGao_ViewBinding(ActivityCourseGongGao target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCourseGongGao_ViewBinding(final ActivityCourseGongGao target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    target.mRecycleViw = Utils.findRequiredViewAsType(source, R.id.ry_course_gonggao, "field 'mRecycleViw'", RecyclerView.class);
    // iv_notice is only a click target with no matching field, so its view is kept in noticeView
    // solely for detaching the listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    noticeView = view;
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
    ActivityCourseGongGao target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mRecycleViw = null;

    // Only the listener is removed here, because the activity holds no field for this view.
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
