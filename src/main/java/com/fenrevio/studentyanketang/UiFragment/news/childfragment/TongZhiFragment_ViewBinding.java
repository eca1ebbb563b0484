/*
 * Connects TongZhiFragment to its inflated layout. The constructor finds the list and the refresh
 * layout by id and stores them in the fragment's fields. unbind clears those fields and drops its
 * target, so a second call fails.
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

public class TongZhiFragment_ViewBinding implements Unbinder {
  private TongZhiFragment target;

  @UiThread
  public TongZhiFragment_ViewBinding(TongZhiFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the message names the field.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleview, "field 'mRecycleView'", RecyclerView.class);
    target.c_smartRefresh = Utils.findRequiredViewAsType(source, R.id.c_smartRefresh, "field 'c_smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongZhiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat unbind throw at the check above.
    this.target = null;

    target.mRecycleView = null;
    target.c_smartRefresh = null;
  }
}
