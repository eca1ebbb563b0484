/*
 * Binds the fragment's four view fields to views looked up by id in the inflated layout, and
 * clears them again in unbind. The required lookups fail at bind time if an id is missing or has
 * the wrong type.
 */
package com.fenrevio.studentyanketang.UiFragment.find.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class FindChildFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FindChildFragment target;

  @UiThread
  public FindChildFragment_ViewBinding(FindChildFragment target, View source) {
    this.target = target;

    target.lvFindChild = Utils.findRequiredViewAsType(source, R.id.lv_find_child, "field 'lvFindChild'", ListView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.srlSmartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_smartRefresh, "field 'srlSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindChildFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's views are null, which is why FindChildFragment null-checks them in
    // getList.
    target.lvFindChild = null;
    target.ll_empty = null;
    target.tv_empty = null;
    target.srlSmartRefresh = null;
  }
}
