/*
 * Wires the feedback screen's views to the activity's fields and routes clicks on the post and
 * notice views to setOnClick, then undoes all of it in unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the activity's content view is set. Each
 * lookup is required, so a layout that lacks one of these ids fails at bind time with a message
 * naming the field or method.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityMineJianYi_ViewBinding implements Unbinder {
  private ActivityMineJianYi target;

  private View tvPostClickView;

  private View ivNoticeClickView;

  @UiThread
  public ActivityMineJianYi_ViewBinding(ActivityMineJianYi target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMineJianYi_ViewBinding(final ActivityMineJianYi target, View source) {
    this.target = target;

    View view;
    // The post view is both a field and a click target, so it is looked up once, cast for the
    // field and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvpost' and method 'setOnClick'");
    target.tvpost = Utils.castView(view, R.id.tv_post, "field 'tvpost'", TextView.class);
    tvPostClickView = view;
    // Clicks arrive through a debouncing listener, so rapid repeated taps on post do not each
    // reach setOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mUse = Utils.findRequiredViewAsType(source, R.id.rb_use, "field 'mUse'", RadioButton.class);
    target.mClass = Utils.findRequiredViewAsType(source, R.id.rb_class, "field 'mClass'", RadioButton.class);
    target.mProduct = Utils.findRequiredViewAsType(source, R.id.rb_product, "field 'mProduct'", RadioButton.class);
    target.mOthers = Utils.findRequiredViewAsType(source, R.id.rb_others, "field 'mOthers'", RadioButton.class);
    target.et_fankui = Utils.findRequiredViewAsType(source, R.id.et_fankui, "field 'et_fankui'", EditText.class);
    // The notice view has no field of its own; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'setOnClick'");
    ivNoticeClickView = view;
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
    ActivityMineJianYi target = this.target;
    // target is cleared before anything else, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvpost = null;
    target.mRadioGroup = null;
    target.mUse = null;
    target.mClass = null;
    target.mProduct = null;
    target.mOthers = null;
    target.et_fankui = null;

    // Detaching the listeners stops them from calling setOnClick on an activity whose fields are
    // now null.
    tvPostClickView.setOnClickListener(null);
    tvPostClickView = null;
    ivNoticeClickView.setOnClickListener(null);
    ivNoticeClickView = null;
  }
}
