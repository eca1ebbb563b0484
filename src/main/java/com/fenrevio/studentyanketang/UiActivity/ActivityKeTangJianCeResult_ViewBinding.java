/*
 * Finds the result screen's recycler view and title text view in a view tree, stores them in the
 * fields of ActivityKeTangJianCeResult, and sends clicks on the notice icon to the activity's
 * onClick. The one-argument constructor uses the window's decor view as the tree to search. unbind
 * clears the fields and detaches the listener, and a second call throws IllegalStateException.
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

public class ActivityKeTangJianCeResult_ViewBinding implements Unbinder {
  private ActivityKeTangJianCeResult target;

  /**
   * Holds the notice icon so that unbind can remove its click listener later.
   */
  private View view7f0901d8;

  @UiThread
  public ActivityKeTangJianCeResult_ViewBinding(ActivityKeTangJianCeResult target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityKeTangJianCeResult_ViewBinding(final ActivityKeTangJianCeResult target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the member in that error.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.answer_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    view7f0901d8 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the main thread's next pass,
    // so a quick double tap reaches onClick once.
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
    ActivityKeTangJianCeResult target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.topTitle = null;

    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
  }
}
