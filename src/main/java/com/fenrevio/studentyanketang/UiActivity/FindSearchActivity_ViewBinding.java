/*
 * Binds the search screen's views into the matching fields of a FindSearchActivity and wires four
 * views to its onViewClicked handler through debounced click listeners. The constructor does all
 * the binding at once, and each lookup aborts binding if its id is missing. unbind reverses the
 * work: it nulls the activity's fields and detaches the listeners. It may be called only once per
 * binding.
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

public class FindSearchActivity_ViewBinding implements Unbinder {
  private FindSearchActivity target;

  /**
   * Views that received click listeners are kept here so unbind can detach them later; iv_delete
   * is both a bound field and a click source.
   */
  private View ivDeleteClick;

  private View tvCancleClick;

  private View llChangeClick;

  private View llDeleteClick;

  @UiThread
  public FindSearchActivity_ViewBinding(FindSearchActivity target) {
    // Looks up every id in the activity's decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSearchActivity_ViewBinding(final FindSearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is absent or the view has another
    // type, so a layout change fails at bind time and does not show up later as a null field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EmojiEditText.class);
    target.searchHot = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'searchHot'", TagFlowLayout.class);
    target.searchRecent = Utils.findRequiredViewAsType(source, R.id.search_recent, "field 'searchRecent'", TagFlowLayout.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // One lookup serves both the field cast and the click listener, and the description string
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClick = view;
    // The debouncing listener ignores further clicks until its reset is posted back on the main
    // thread, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_find_search_content = Utils.findRequiredViewAsType(source, R.id.tv_find_search_content, "field 'tv_find_search_content'", TextView.class);
    // Cancel, change and delete have no field; they are looked up only to attach the shared
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'onViewClicked'");
    llChangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    llDeleteClick = view;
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
    FindSearchActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.searchHot = null;
    target.searchRecent = null;
    target.llOne = null;
    target.rvSearchList = null;
    target.rvSearch = null;
    target.llTwo = null;
    target.llThree = null;
    target.ll_empty = null;
    target.ivDelete = null;
    target.tv_find_search_content = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    ivDeleteClick.setOnClickListener(null);
    ivDeleteClick = null;
    tvCancleClick.setOnClickListener(null);
    tvCancleClick = null;
    llChangeClick.setOnClickListener(null);
    llChangeClick = null;
    llDeleteClick.setOnClickListener(null);
    llDeleteClick = null;
  }
}
