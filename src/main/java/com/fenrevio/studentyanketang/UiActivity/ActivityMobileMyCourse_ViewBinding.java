/*
 * Binds ActivityMobileMyCourse to its layout: it looks up required views by id, stores three of
 * them in the activity's fields, and sends clicks on four views to the activity's setOnClick
 * through debouncing listeners. unbind undoes this once: it nulls the activity's view fields and
 * removes the click listeners it attached.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.PerfectArcView;

/**
 * Keeps its own references to the clickable views so that unbind can detach their listeners later,
 * even for views the activity has no field for.
 */
public class ActivityMobileMyCourse_ViewBinding implements Unbinder {
  private ActivityMobileMyCourse target;

  private View backClick;

  private View coursesGongClick;

  private View ketangJianceClick;

  private View coursesKechengClick;

  @UiThread
  public ActivityMobileMyCourse_ViewBinding(ActivityMobileMyCourse target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMobileMyCourse_ViewBinding(final ActivityMobileMyCourse target, View source) {
    this.target = target;

    View view;
    target.perfectArcView = Utils.findRequiredViewAsType(source, R.id.perfectview, "field 'perfectArcView'", PerfectArcView.class);
    target.titleLabe = Utils.findRequiredViewAsType(source, R.id.titleLabe, "field 'titleLabe'", TextView.class);
    // The back view is found once and used twice: as the activity's ImageView field, where
    // castView fails if the view is not an ImageView, and as a click target.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'setOnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // Each debouncing listener captures the final target and forwards the clicked view, so
    // setOnClick must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // This view and the next two bind only a click handler, so they are held here and not in the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_home_courses_gong, "method 'setOnClick'");
    coursesGongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ketang_jiance, "method 'setOnClick'");
    ketangJianceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_courses_kecheng, "method 'setOnClick'");
    coursesKechengClick = view;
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
    ActivityMobileMyCourse target = this.target;
    // Clearing the target first makes a second unbind throw rather than silently run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perfectArcView = null;
    target.titleLabe = null;
    target.back = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the activity
    // through the captured target.
    backClick.setOnClickListener(null);
    backClick = null;
    coursesGongClick.setOnClickListener(null);
    coursesGongClick = null;
    ketangJianceClick.setOnClickListener(null);
    ketangJianceClick = null;
    coursesKechengClick.setOnClickListener(null);
    coursesKechengClick = null;
  }
}
