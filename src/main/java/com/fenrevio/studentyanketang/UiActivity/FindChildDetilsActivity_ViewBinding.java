/*
 * Binds the detail screen's name, counters, time, content texts, header and more images, two
 * RecyclerViews and empty-state layout to FindChildDetilsActivity's fields. Clicks on five views
 * (back, attention, comment, header image and more) go to the activity's single onClick, which
 * receives the clicked view. Every id is required, so binding fails immediately if the layout
 * lacks one. unbind nulls all fourteen fields and detaches the five listeners, and it throws if
 * called again.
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
import com.fenrevio.studentyanketang.UiCustView.TagTextView;

public class FindChildDetilsActivity_ViewBinding implements Unbinder {
  private FindChildDetilsActivity target;

  /**
   * The five click views are stored here only so unbind can detach their listeners.
   */
  private View llBackView;

  private View tvAttentionView;

  private View tvCommentView;

  private View ivHeaderView;

  private View ivMoreView;

  @UiThread
  public FindChildDetilsActivity_ViewBinding(FindChildDetilsActivity target) {
    // Using the decor view as root means the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindChildDetilsActivity_ViewBinding(final FindChildDetilsActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found once with findRequiredView, cast to
    // their field type, then reused for the listener. Pure fields use findRequiredViewAsType in
    // one step.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Each DebouncingOnClickListener forwards the clicked view to onClick while suppressing rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_attention_count = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tv_attention_count'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_contents = Utils.findRequiredViewAsType(source, R.id.tv_contents, "field 'tv_contents'", TextView.class);
    // tv_content is cast to the app's TagTextView, so the layout must use that class for this id
    // or binding fails.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TagTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onClick'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvDetils and hlv are both bound as RecyclerView.
    target.rvDetils = Utils.findRequiredViewAsType(source, R.id.rv_detils, "field 'rvDetils'", RecyclerView.class);
    target.hlv = Utils.findRequiredViewAsType(source, R.id.hlv, "field 'hlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindChildDetilsActivity target = this.target;
    // A second unbind throws here, before any listener view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views it was bound to.
    target.llBack = null;
    target.ll_empty = null;
    target.tv_name = null;
    target.tv_attention_count = null;
    target.tv_time = null;
    target.tvAttention = null;
    target.tv_contents = null;
    target.tv_content = null;
    target.tv_comment = null;
    target.tv_comment_count = null;
    target.iv_header = null;
    target.iv_more = null;
    target.rvDetils = null;
    target.hlv = null;

    // Removing each listener also drops the anonymous class's captured reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
