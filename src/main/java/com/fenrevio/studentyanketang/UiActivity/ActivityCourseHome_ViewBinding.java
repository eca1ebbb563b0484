/*
 * Butter Knife binding for ActivityCourseHome. It finds two RecyclerViews, a SmartRefreshLayout,
 * two WebViews, an ImageView and two TextViews in the root view and assigns them to the activity's
 * fields, failing if any required id is missing. addStudy and iv_fen both send debounced clicks to
 * the same setOnClic method, while iv_notice sends its clicks to onViewClicked. unbind nulls every
 * field and detaches all three listeners, and it may be called only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class ActivityCourseHome_ViewBinding implements Unbinder {
  private ActivityCourseHome target;

  private View addStudyView;

  private View ivFenView;

  private View noticeView;

  @UiThread
  public ActivityCourseHome_ViewBinding(ActivityCourseHome target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCourseHome_ViewBinding(final ActivityCourseHome target, View source) {
    this.target = target;

    View view;
    target.mRecycleViewrv_user = Utils.findRequiredViewAsType(source, R.id.rv_home_course_user, "field 'mRecycleViewrv_user'", RecyclerView.class);
    target.c_smartRefresh = Utils.findRequiredViewAsType(source, R.id.c_smartRefresh, "field 'c_smartRefresh'", SmartRefreshLayout.class);
    target.ry_home_course = Utils.findRequiredViewAsType(source, R.id.ry_home_course, "field 'ry_home_course'", RecyclerView.class);
    target.head_bac = Utils.findRequiredViewAsType(source, R.id.head_bac, "field 'head_bac'", ImageView.class);
    target.course_jianjie = Utils.findRequiredViewAsType(source, R.id.course_jianjie, "field 'course_jianjie'", WebView.class);
    // addStudy is both a field and a click source, so it is found as a View, cast for the field
    // and kept in addStudyView for unbind.
    view = Utils.findRequiredView(source, R.id.addStudy, "field 'addStudy' and method 'setOnClic'");
    target.addStudy = Utils.castView(view, R.id.addStudy, "field 'addStudy'", TextView.class);
    addStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClic(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.course_dagang = Utils.findRequiredViewAsType(source, R.id.course_dagang, "field 'course_dagang'", WebView.class);
    // iv_fen shares setOnClic with addStudy, so that method receives both views and must tell them
    // apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.iv_fen, "field 'iv_fen' and method 'setOnClic'");
    target.iv_fen = Utils.castView(view, R.id.iv_fen, "field 'iv_fen'", ImageView.class);
    ivFenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClic(p0);
      }
    });
    // iv_notice has no field on the activity; only its click listener is bound, and the view is
    // kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onViewClicked'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCourseHome target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleViewrv_user = null;
    target.c_smartRefresh = null;
    target.ry_home_course = null;
    target.head_bac = null;
    target.course_jianjie = null;
    target.addStudy = null;
    target.tv_title = null;
    target.course_dagang = null;
    target.iv_fen = null;

    // Three kept views match the three click bindings; each listener is removed so the detached
    // views no longer call into the activity.
    addStudyView.setOnClickListener(null);
    addStudyView = null;
    ivFenView.setOnClickListener(null);
    ivFenView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
