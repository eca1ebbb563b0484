/*
 * Looks up the activity's text field and button in its view hierarchy and sends button clicks to
 * the activity's onViewClicked through a debouncing listener. The constructor fills the activity's
 * fields. unbind clears those fields and detaches the listener, and it may run only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class AddFindTableActivity_ViewBinding implements Unbinder {
  private AddFindTableActivity target;

  private View btAddDindTableView;

  @UiThread
  public AddFindTableActivity_ViewBinding(AddFindTableActivity target) {
    // Uses the window's decor view as the root, so both lookups search the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFindTableActivity_ViewBinding(final AddFindTableActivity target, View source) {
    this.target = target;

    View view;
    target.etAddDindTable = Utils.findRequiredViewAsType(source, R.id.et_add_dind_table, "field 'etAddDindTable'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add_dind_table, "field 'btAddDindTable' and method 'onViewClicked'");
    target.btAddDindTable = Utils.castView(view, R.id.bt_add_dind_table, "field 'btAddDindTable'", Button.class);
    // The raw view is kept here so unbind can still detach the listener after the activity's field
    // is set to null.
    btAddDindTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFindTableActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of failing on the
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddDindTable = null;
    target.btAddDindTable = null;

    btAddDindTableView.setOnClickListener(null);
    btAddDindTableView = null;
  }
}
