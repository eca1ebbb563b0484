/*
 * Butter Knife binding for the answer screen. It looks up each annotated view by id in the given
 * root, failing if a required view is missing, and assigns it to the activity's fields. It
 * attaches debounced listeners so that sub_btn calls setOnClick and iv_back calls onClick. unbind
 * reverses this by nulling the fields and listeners, and it may run only once.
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

public class ActivityAnswerListData_ViewBinding implements Unbinder {
  private ActivityAnswerListData target;

  private View subBtnView;

  private View ivBackView;

  @UiThread
  public ActivityAnswerListData_ViewBinding(ActivityAnswerListData target) {
    // With no root given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAnswerListData_ViewBinding(final ActivityAnswerListData target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.answer_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.topLable = Utils.findRequiredViewAsType(source, R.id.topNameinfo, "field 'topLable'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.NikeName = Utils.findRequiredViewAsType(source, R.id.NikeName, "field 'NikeName'", TextView.class);
    // sub_btn is both a field and a click target, so it is found as a plain View, kept for unbind,
    // and then cast.
    view = Utils.findRequiredView(source, R.id.sub_btn, "field 'sub_btn' and method 'setOnClick'");
    target.sub_btn = Utils.castView(view, R.id.sub_btn, "field 'sub_btn'", TextView.class);
    subBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap on submit reaches setOnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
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
    ActivityAnswerListData target = this.target;
    // A second unbind throws, because target was already set to null by the first.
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

    // Listeners are removed from the kept views because the activity fields pointing to them are
    // already null.
    subBtnView.setOnClickListener(null);
    subBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
