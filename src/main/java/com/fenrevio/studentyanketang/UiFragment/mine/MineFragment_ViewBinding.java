/*
 * Binds MineFragment's views. The constructor finds the title text, name text, avatar and grid,
 * assigns them to the fragment's fields, and attaches a debounced click listener to six views,
 * each forwarding to setOnClick, which then switches on the view id. Every clickable view is kept
 * in its own field so unbind() can detach its listener; unbind() also nulls the fragment's view
 * fields and throws if it is called a second time.
 */
package com.fenrevio.studentyanketang.UiFragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One field per click target, set only in the constructor and read only in unbind.
   */
  private View queryMainView;

  private View headIconView;

  private View rlMe1View;

  private View rlMe2View;

  private View rlMe3View;

  private View rlMe4View;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched once as a plain View so the same instance serves both the field and the
    // click listener; castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.query_main, "field 'query_main' and method 'setOnClick'");
    target.query_main = Utils.castView(view, R.id.query_main, "field 'query_main'", TextView.class);
    queryMainView = view;
    // Passing the view itself lets setOnClick's switch on v.getId() pick the query_main branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'head_icon' and method 'setOnClick'");
    target.head_icon = Utils.castView(view, R.id.head_icon, "field 'head_icon'", ImageView.class);
    headIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.recycleallview = Utils.findRequiredViewAsType(source, R.id.recycleall, "field 'recycleallview'", RecyclerView.class);
    // rl_me1 to rl_me4 have no field in the fragment, only the click handler, so they are looked
    // up without a cast.
    view = Utils.findRequiredView(source, R.id.rl_me1, "method 'setOnClick'");
    rlMe1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me2, "method 'setOnClick'");
    rlMe2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me3, "method 'setOnClick'");
    rlMe3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me4, "method 'setOnClick'");
    rlMe4View = view;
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
    MineFragment target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query_main = null;
    target.user_name = null;
    target.head_icon = null;
    target.recycleallview = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment after unbinding.
    queryMainView.setOnClickListener(null);
    queryMainView = null;
    headIconView.setOnClickListener(null);
    headIconView = null;
    rlMe1View.setOnClickListener(null);
    rlMe1View = null;
    rlMe2View.setOnClickListener(null);
    rlMe2View = null;
    rlMe3View.setOnClickListener(null);
    rlMe3View = null;
    rlMe4View.setOnClickListener(null);
    rlMe4View = null;
  }
}
