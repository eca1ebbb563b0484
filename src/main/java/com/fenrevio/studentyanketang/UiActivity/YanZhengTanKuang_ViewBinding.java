/*
 * Binds YanZhengTanKuang's imgClose, img_yanzheng and edit_input fields, and sends taps on
 * img_close, img_yanzheng and btn_sure to setOnClick; unbind reverses this. Each clickable view is
 * stored in a field so its DebouncingOnClickListener can be removed later. btn_sure has a click
 * route but no field on the activity.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class YanZhengTanKuang_ViewBinding implements Unbinder {
  private YanZhengTanKuang target;

  /**
   * Holds img_close so unbind can detach its listener.
   */
  private View view2131296664;

  /**
   * Holds img_yanzheng, whose tap triggers a refresh of the image.
   */
  private View view2131296666;

  /**
   * Holds btn_sure; this field is its only reference.
   */
  private View view2131296416;

  @UiThread
  public YanZhengTanKuang_ViewBinding(YanZhengTanKuang target) {
    // The decor view as root lets the lookups search the whole dialog window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YanZhengTanKuang_ViewBinding(final YanZhengTanKuang target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the cast field and the listener; a missing ID throws an error
    // that uses the description string.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'setOnClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_yanzheng, "field 'img_yanzheng' and method 'setOnClick'");
    target.img_yanzheng = Utils.castView(view, R.id.img_yanzheng, "field 'img_yanzheng'", ImageView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    // edit_input gets no listener; setOnClick reads its text only when btn_sure is tapped.
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'setOnClick'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YanZhengTanKuang target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.img_yanzheng = null;
    target.edit_input = null;

    // Clearing the listeners drops their captured reference to the activity.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
