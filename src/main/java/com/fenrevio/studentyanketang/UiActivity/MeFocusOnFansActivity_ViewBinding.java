/*
 * Binds MeFocusOnFansActivity's title and grid fields by id. It also routes clicks on iv_notice,
 * through a debouncing listener, to the activity's onClick, which closes the screen. unbind,
 * allowed only once, nulls both fields and detaches the stored listener.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class MeFocusOnFansActivity_ViewBinding implements Unbinder {
  private MeFocusOnFansActivity target;

  private View ivNoticeClickView;

  @UiThread
  public MeFocusOnFansActivity_ViewBinding(MeFocusOnFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeFocusOnFansActivity_ViewBinding(final MeFocusOnFansActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gvMeFocusFans = Utils.findRequiredViewAsType(source, R.id.gv_me_focus_fans, "field 'gvMeFocusFans'", GridView.class);
    // iv_notice has no activity field, so this view is kept here only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    ivNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFocusOnFansActivity target = this.target;
    // A second call finds target null and throws instead of touching references that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gvMeFocusFans = null;

    ivNoticeClickView.setOnClickListener(null);
    ivNoticeClickView = null;
  }
}
