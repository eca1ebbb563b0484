/*
 * Looks up four views of a ScheduleTongJiFragment (one RecyclerView and three TextViews) in an
 * inflated root view and stores them in the fragment's fields. unbind nulls those fields again.
 * The constructor needs the finished layout, and unbind may run only once per binding.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.childframent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ScheduleTongJiFragment_ViewBinding implements Unbinder {
  private ScheduleTongJiFragment target;

  @UiThread
  public ScheduleTongJiFragment_ViewBinding(ScheduleTongJiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.rvMeJindu = Utils.findRequiredViewAsType(source, R.id.rv_me_jindu, "field 'rvMeJindu'", RecyclerView.class);
    target.tv_finish_task_num = Utils.findRequiredViewAsType(source, R.id.tv_finish_task_num, "field 'tv_finish_task_num'", TextView.class);
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    target.tv_finish_progress = Utils.findRequiredViewAsType(source, R.id.tv_finish_progress, "field 'tv_finish_progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleTongJiFragment target = this.target;
    // The target is nulled on the next line, so a second unbind reaches this check and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeJindu = null;
    target.tv_finish_task_num = null;
    target.tv_all_time = null;
    target.tv_finish_progress = null;
  }
}
