/*
 * Connects ActivityHistorySign fields to the views in its layout and sends taps on left, right and
 * iv_back to setOnClick. The constructor assigns nine fields and keeps the three clickable views,
 * so unbind can remove their listeners after nulling the fields. unbind may run only once.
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

import com.haibin.calendarview.CalendarView;
import com.fenrevio.studentyanketang.R;

public class ActivityHistorySign_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ActivityHistorySign target;

  private View view2131296758;

  private View view2131297023;

  private View view2131296690;

  @UiThread
  public ActivityHistorySign_ViewBinding(ActivityHistorySign target) {
    // Uses the decor view as the lookup root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHistorySign_ViewBinding(final ActivityHistorySign target, View source) {
    this.target = target;

    View view;
    // The field sign_recycle is bound to the view with id recycleall; a missing id makes
    // findRequiredViewAsType throw IllegalStateException with this description.
    target.sign_recycle = Utils.findRequiredViewAsType(source, R.id.recycleall, "field 'sign_recycle'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.yuefen = Utils.findRequiredViewAsType(source, R.id.yuefen, "field 'yuefen'", TextView.class);
    target.singconut = Utils.findRequiredViewAsType(source, R.id.singconut, "field 'singconut'", TextView.class);
    target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'setOnClick'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
    view2131296758 = view;
    // Taps pass through DebouncingOnClickListener before reaching setOnClick, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'setOnClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.ture_name = Utils.findRequiredViewAsType(source, R.id.ture_name, "field 'ture_name'", TextView.class);
    // iv_back has no field; it is looked up only to attach the handler that finishes the activity.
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
    ActivityHistorySign target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sign_recycle = null;
    target.calendarView = null;
    target.yuefen = null;
    target.singconut = null;
    target.riqi = null;
    target.left = null;
    target.right = null;
    target.iv_head = null;
    target.ture_name = null;

    // Detaching the listeners releases the anonymous listeners, which hold the activity through
    // target.
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
