/*
 * Binds the RecyclerView with id dataRecycl into SignXqFragment.mRecycleView, and nulls it on
 * unbind; a second unbind throws.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.childframent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class SignXqFragment_ViewBinding implements Unbinder {
  private SignXqFragment target;

  @UiThread
  public SignXqFragment_ViewBinding(SignXqFragment target, View source) {
    this.target = target;

    // This throws if dataRecycl is absent from the layout or is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.dataRecycl, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignXqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
