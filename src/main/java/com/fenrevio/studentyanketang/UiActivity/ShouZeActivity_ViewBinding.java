/*
 * Binds ShouZeActivity's title TextView and its xieyi_tv WebView, and sends taps on iv_notice to
 * onClick; unbind clears these again. iv_notice has a click route but no field, so the only
 * reference to it is the view2131296728 field here. A missing required view makes the lookup throw
 * an error that uses its description string.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ShouZeActivity_ViewBinding implements Unbinder {
  private ShouZeActivity target;

  /**
   * Stored only so unbind can detach the listener from iv_notice.
   */
  private View view2131296728;

  @UiThread
  public ShouZeActivity_ViewBinding(ShouZeActivity target) {
    // The decor view as root lets the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouZeActivity_ViewBinding(final ShouZeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xieyi_tv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyi_tv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClick takes no argument, so the clicked view is dropped here.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouZeActivity target = this.target;
    // A target that is already null means unbind ran before, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.xieyi_tv = null;

    // Removing the listener drops the reference it holds to the activity.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
