/*
 * Wires ActivityAccountManage's four clickable views to its setOnClick method and detaches them on
 * unbind. Each view is found by id under the source root, kept in a field, and given a debouncing
 * listener that passes the clicked view on, so setOnClick tells them apart by getId.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityAccountManage_ViewBinding implements Unbinder {
  private ActivityAccountManage target;

  /**
   * The views are kept only so that unbind can remove their listeners; the activity holds no
   * reference to them.
   */
  private View viewIvNotice;

  private View viewTvQuit;

  private View viewRlPayPassword;

  private View viewRlChangePassword;

  @UiThread
  public ActivityAccountManage_ViewBinding(ActivityAccountManage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAccountManage_ViewBinding(final ActivityAccountManage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'setOnClick'");
    viewIvNotice = view;
    // ButterKnife's DebouncingOnClickListener drops further taps until the main thread has
    // re-enabled it, so a quick double tap reaches setOnClick once, for example a single logout
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'setOnClick'");
    viewTvQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_password, "method 'setOnClick'");
    viewRlPayPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'setOnClick'");
    viewRlChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target check makes unbind one-shot; after it, each stored view loses its listener and
    // the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvNotice.setOnClickListener(null);
    viewIvNotice = null;
    viewTvQuit.setOnClickListener(null);
    viewTvQuit = null;
    viewRlPayPassword.setOnClickListener(null);
    viewRlPayPassword = null;
    viewRlChangePassword.setOnClickListener(null);
    viewRlChangePassword = null;
  }
}
