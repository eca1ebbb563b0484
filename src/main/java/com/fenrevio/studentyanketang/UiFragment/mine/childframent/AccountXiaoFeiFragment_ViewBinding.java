/*
 * Connects AccountXiaoFeiFragment's two annotated fields to views found by id under the given root
 * view, and sets them back to null on unbind. Utils.findRequiredViewAsType throws when a view is
 * absent or of the wrong type, naming the field in its message.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.childframent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class AccountXiaoFeiFragment_ViewBinding implements Unbinder {
  private AccountXiaoFeiFragment target;

  @UiThread
  public AccountXiaoFeiFragment_ViewBinding(AccountXiaoFeiFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.pubRecycle, "field 'mRecycleView'", RecyclerView.class);
    target.c_smartRefresh = Utils.findRequiredViewAsType(source, R.id.c_smartRefresh, "field 'c_smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountXiaoFeiFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.c_smartRefresh = null;
  }
}
