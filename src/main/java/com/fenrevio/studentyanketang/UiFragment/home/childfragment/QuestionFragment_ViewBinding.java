/*
 * Binds QuestionFragment's list, empty-text and refresh views by id and routes clicks on the
 * submit area to the fragment's setOnClick. unbind() nulls those view fields, detaches the click
 * listener, and can run only once.
 */
package com.fenrevio.studentyanketang.UiFragment.home.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  /**
   * Kept so unbind can remove the listener it installed here.
   */
  private View relSubmitView;

  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    target.lvQuestion = Utils.findRequiredViewAsType(source, R.id.lv_question, "field 'lvQuestion'", RecyclerView.class);
    target.tvQuestionEmpty = Utils.findRequiredViewAsType(source, R.id.tv_question_empty, "field 'tvQuestionEmpty'", TextView.class);
    target.srlSmartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_smartRefresh, "field 'srlSmartRefresh'", SmartRefreshLayout.class);
    View view;
    // findRequiredView throws if the layout has no view with this id, naming the bound method in
    // its message.
    view = Utils.findRequiredView(source, R.id.rel_submit, "method 'setOnClick'");
    relSubmitView = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks into one call, so one tap
    // cannot open several question dialogs.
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
    QuestionFragment target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvQuestion = null;
    target.tvQuestionEmpty = null;
    target.srlSmartRefresh = null;

    // The listener is removed before the reference is dropped, so a later click on the view cannot
    // reach the unbound fragment.
    relSubmitView.setOnClickListener(null);
    relSubmitView = null;
  }
}
