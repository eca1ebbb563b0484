/*
 * Binds ActivityVerifyPhone's code field, three clickable views and the phone label into its
 * fields. Clicks on tv_up, iv_back and tv_register_yan go to setOnClick, which tells them apart by
 * view id. Each lookup fails with a message naming the field if the id is missing or the view has
 * the wrong type. unbind clears the fields and listeners once and throws if it is called again.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityVerifyPhone_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already gone.
   */
  private ActivityVerifyPhone target;

  private View tvUpView;

  private View ivBackView;

  private View tvRegisterYanView;

  @UiThread
  public ActivityVerifyPhone_ViewBinding(ActivityVerifyPhone target) {
    // The decor view covers the whole window, so every id in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVerifyPhone_ViewBinding(final ActivityVerifyPhone target, View source) {
    this.target = target;

    View view;
    target.et_pay_yan = Utils.findRequiredViewAsType(source, R.id.et_pay_yan, "field 'et_pay_yan'", EditText.class);
    // One lookup fills both the target field and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'setOnClick'");
    target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
    tvUpView = view;
    // The filtered click is forwarded to setOnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'setOnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_yan, "field 'tv_register_yan' and method 'setOnClick'");
    target.tv_register_yan = Utils.castView(view, R.id.tv_register_yan, "field 'tv_register_yan'", TextView.class);
    tvRegisterYanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // tv_phone is display only and gets no listener.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVerifyPhone target = this.target;
    // A repeat unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pay_yan = null;
    target.tv_up = null;
    target.iv_back = null;
    target.tv_register_yan = null;
    target.tv_phone = null;

    // Each kept view drops its listener, which holds the target, before its reference is cleared.
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRegisterYanView.setOnClickListener(null);
    tvRegisterYanView = null;
  }
}
