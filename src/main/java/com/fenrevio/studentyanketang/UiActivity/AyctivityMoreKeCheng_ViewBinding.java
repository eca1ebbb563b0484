/*
 * Looks up the course list screen's three dropdowns, recycler view and refresh layout, and assigns
 * them to the activity's fields. Clicks on the search and back views go through debouncing
 * listeners to the activity's setOnclick, which tells them apart by view id. unbind clears the
 * fields and both listeners, and it may run only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.Uidialog.DropdownButton1;
import com.fenrevio.studentyanketang.Uidialog.DropdownButton2;
import com.fenrevio.studentyanketang.Uidialog.DropdownButton3;

public class AyctivityMoreKeCheng_ViewBinding implements Unbinder {
  private AyctivityMoreKeCheng target;

  private View searchBtnView;

  private View ivBackView;

  @UiThread
  public AyctivityMoreKeCheng_ViewBinding(AyctivityMoreKeCheng target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AyctivityMoreKeCheng_ViewBinding(final AyctivityMoreKeCheng target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if its id is missing or the view has a different type,
    // and the quoted text names the field in that error.
    target.dropdownButton1 = Utils.findRequiredViewAsType(source, R.id.drop1, "field 'dropdownButton1'", DropdownButton1.class);
    target.dropdownButton2 = Utils.findRequiredViewAsType(source, R.id.drop2, "field 'dropdownButton2'", DropdownButton2.class);
    target.dropdownButton3 = Utils.findRequiredViewAsType(source, R.id.drop3, "field 'dropdownButton3'", DropdownButton3.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.c_smartRefresh = Utils.findRequiredViewAsType(source, R.id.c_smartRefresh, "field 'c_smartRefresh'", SmartRefreshLayout.class);
    // These two views are not stored on the activity, only here, so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'setOnclick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, because setOnclick switches on its id.
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setOnclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AyctivityMoreKeCheng target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropdownButton1 = null;
    target.dropdownButton2 = null;
    target.dropdownButton3 = null;
    target.mRecycleView = null;
    target.c_smartRefresh = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
