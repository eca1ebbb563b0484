/*
 * Connects GongGaosFragments to its inflated layout. The constructor finds the refresh layout and
 * the list by id and stores them in the fragment's fields. unbind clears those fields and its own
 * target, so it can run only once.
 */
package com.fenrevio.studentyanketang.UiFragment.news.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class GongGaosFragments_ViewBinding implements Unbinder {
  private GongGaosFragments target;

  @UiThread
  public GongGaosFragments_ViewBinding(GongGaosFragments target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the message names the field.
    target.c_smartRefresh = Utils.findRequiredViewAsType(source, R.id.c_smartRefresh, "field 'c_smartRefresh'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleview, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongGaosFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.c_smartRefresh = null;
    target.mRecycleView = null;
  }
}
