/*
 * Binds ActivitySearchCourse's annotated fields by id from a root view. It fails with a message
 * naming the field when a required view is missing or of the wrong type. Four clickable views are
 * sent to target.setOnClick through debouncing listeners and kept here, so that unbind can remove
 * those listeners and null the target's fields.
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
import com.fenrevio.studentyanketang.UiCustView.EmojiEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivitySearchCourse_ViewBinding implements Unbinder {
  private ActivitySearchCourse target;

  private View viewTvCancle;

  private View viewLlDelete;

  private View viewIvDelete;

  private View viewLlChange;

  @UiThread
  public ActivitySearchCourse_ViewBinding(ActivitySearchCourse target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySearchCourse_ViewBinding(final ActivitySearchCourse target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EmojiEditText.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    // The view is found and cast in two steps so the uncast view can be kept for detaching its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'setOnClick'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    viewLlDelete = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling setOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'll_change' and method 'setOnClick'");
    target.ll_change = Utils.castView(view, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    viewLlChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnClick(clickedView);
      }
    });
    target.rv_search_list = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rv_search_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'setOnClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'setOnClick'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnClick(clickedView);
      }
    });
    target.search_recent = Utils.findRequiredViewAsType(source, R.id.search_recent, "field 'search_recent'", RecyclerView.class);
    target.search_hot = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'search_hot'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySearchCourse target = this.target;
    // target is cleared first, so a second unbind call throws here instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ll_one = null;
    target.ll_two = null;
    target.ll_delete = null;
    target.ll_change = null;
    target.rv_search_list = null;
    target.ivDelete = null;
    target.tv_cancle = null;
    target.search_recent = null;
    target.search_hot = null;

    // Removing the listeners stops these views from keeping references to the binding and, through
    // it, the activity.
    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
    viewLlChange.setOnClickListener(null);
    viewLlChange = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
  }
}
