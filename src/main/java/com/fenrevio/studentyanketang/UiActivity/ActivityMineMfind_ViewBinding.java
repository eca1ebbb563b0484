/*
 * Binds the title, back button, list, empty view and refresh layout of the discovery list screen
 * to the activity's fields, and sends back-button clicks to onViewClicked; unbind reverses this.
 * Each lookup is required, so a missing or wrongly typed view fails at bind time.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class ActivityMineMfind_ViewBinding implements Unbinder {
  private ActivityMineMfind target;

  private View ivBackClickView;

  @UiThread
  public ActivityMineMfind_ViewBinding(ActivityMineMfind target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMineMfind_ViewBinding(final ActivityMineMfind target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClickView = view;
    // Clicks are delivered through a debouncing listener, so a burst of taps on back does not call
    // finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvFindMe = Utils.findRequiredViewAsType(source, R.id.lv_find_me, "field 'lvFindMe'", ListView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.srlSmartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_smartRefresh, "field 'srlSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMineMfind target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw. Nulling the fields afterwards is what the
    // null check on the refresh layout in getList guards against.
    this.target = null;

    target.topTitle = null;
    target.iv_back = null;
    target.lvFindMe = null;
    target.ll_empty = null;
    target.srlSmartRefresh = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
