/*
 * Connects a PublicCommonFragment to its inflated layout: the constructor looks up the list view
 * and the refresh layout by id and stores them in the fragment's fields, and unbind() clears those
 * fields again.
 */
package com.fenrevio.studentyanketang.UiFragment.home.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class PublicCommonFragment_ViewBinding implements Unbinder {
  private PublicCommonFragment target;

  @UiThread
  public PublicCommonFragment_ViewBinding(PublicCommonFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleall, "field 'mRecycleView'", RecyclerView.class);
    target.c_smartRefresh = Utils.findRequiredViewAsType(source, R.id.c_smartRefresh, "field 'c_smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCommonFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.c_smartRefresh = null;
  }
}
