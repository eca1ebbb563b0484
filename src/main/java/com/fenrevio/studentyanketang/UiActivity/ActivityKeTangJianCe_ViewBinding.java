/*
 * Binds the two recycler views, the submit text view and the time text view of
 * ActivityKeTangJianCe into the activity's fields. Clicks on both the submit view and the notice
 * icon go to the same setOnClick(View). The clicked view is passed along, so the activity can tell
 * the two apart by id. unbind detaches both listeners and nulls every bound field, and a second
 * call throws IllegalStateException.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityKeTangJianCe_ViewBinding implements Unbinder {
  private ActivityKeTangJianCe target;

  private View view7f0903a3;

  private View view7f0901d8;

  @UiThread
  public ActivityKeTangJianCe_ViewBinding(ActivityKeTangJianCe target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityKeTangJianCe_ViewBinding(final ActivityKeTangJianCe target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mtwoRecycleView = Utils.findRequiredViewAsType(source, R.id.mtwoRecycleView, "field 'mtwoRecycleView'", RecyclerView.class);
    // sub_btn is both a field and a click source, so it is looked up once as a plain View.
    // castView then checks its type before storing it, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.sub_btn, "field 'sub_btn' and method 'setOnClick'");
    target.sub_btn = Utils.castView(view, R.id.sub_btn, "field 'sub_btn'", TextView.class);
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through because iv_notice below is routed to this same method.
        target.setOnClick(p0);
      }
    });
    target.tVtime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tVtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'setOnClick'");
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityKeTangJianCe target = this.target;
    // A cleared target means unbind already ran, so a second call stops here before it touches
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mtwoRecycleView = null;
    target.sub_btn = null;
    target.tVtime = null;

    // Both listeners are removed before the references are dropped, so neither view keeps calling
    // the released activity.
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
  }
}
