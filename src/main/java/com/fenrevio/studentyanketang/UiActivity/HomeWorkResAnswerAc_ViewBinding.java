/*
 * Butter Knife view binding for HomeWorkResAnswerAc. The constructor looks up every required view
 * under the root, assigns it to the activity's fields, and sends iv_back clicks to target.onClick
 * through a debouncing listener. unbind clears the fields and that listener. The binding must be
 * made after the layout is set, because a missing view makes the required lookups throw.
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

import com.fenrevio.studentyanketang.R;

public class HomeWorkResAnswerAc_ViewBinding implements Unbinder {
  private HomeWorkResAnswerAc target;

  /**
   * Kept so unbind can remove the back button's listener once the activity's fields are cleared.
   */
  private View backView;

  @UiThread
  public HomeWorkResAnswerAc_ViewBinding(HomeWorkResAnswerAc target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkResAnswerAc_ViewBinding(final HomeWorkResAnswerAc target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.answer_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.topLable = Utils.findRequiredViewAsType(source, R.id.topNameinfo, "field 'topLable'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.NikeName = Utils.findRequiredViewAsType(source, R.id.NikeName, "field 'NikeName'", TextView.class);
    target.sub_btn = Utils.findRequiredViewAsType(source, R.id.sub_btn, "field 'sub_btn'", TextView.class);
    // One lookup serves both the iv_back field and its click handler, and the view is cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkResAnswerAc target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.topLable = null;
    target.topTitle = null;
    target.head_icon = null;
    target.NikeName = null;
    target.sub_btn = null;
    target.iv_back = null;
    target.content = null;

    // Removing the listener means the view no longer holds a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
