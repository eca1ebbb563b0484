/*
 * Wires ActivityPersionMain's annotated view fields and its setOnClick handler for Butter Knife,
 * and removes that wiring again in unbind. The constructor looks up each view under the source
 * view and casts it to its field's type. For each of the six clickable views it installs a
 * DebouncingOnClickListener that forwards to target.setOnClick, keeping the view in a view… field
 * so unbind can detach the listener later. unbind nulls every bound field and listener and can
 * succeed only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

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
import com.fenrevio.studentyanketang.UiCustView.PerfectArcView;

public class ActivityPersionMain_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the guard against a second unbind.
   */
  private ActivityPersionMain target;

  /**
   * Each view… field holds one clickable view; unbind uses these fields to detach the click
   * listeners.
   */
  private View view2131296582;

  private View view2131297279;

  private View view2131296938;

  private View view2131296388;

  private View view2131296804;

  private View view2131296803;

  @UiThread
  public ActivityPersionMain_ViewBinding(ActivityPersionMain target) {
    // With only the activity given, the search for views starts at its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersionMain_ViewBinding(final ActivityPersionMain target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is missing or has the wrong type, so a
    // layout change breaks here at bind time rather than later.
    target.perfectview = Utils.findRequiredViewAsType(source, R.id.perfectview, "field 'perfectview'", PerfectArcView.class);
    target.mRecycleViewHead = Utils.findRequiredViewAsType(source, R.id.mRecycleViewHead, "field 'mRecycleViewHead'", RecyclerView.class);
    target.mRecycleCourse = Utils.findRequiredViewAsType(source, R.id.mRecycleCourse, "field 'mRecycleCourse'", RecyclerView.class);
    target.flowrecyclview = Utils.findRequiredViewAsType(source, R.id.flowrecyclview, "field 'flowrecyclview'", RecyclerView.class);
    // The clickable views are found first and then cast, because the same view both fills a field
    // and receives a click listener.
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headicon' and method 'setOnClick'");
    target.headicon = Utils.castView(view, R.id.head_icon, "field 'headicon'", ImageView.class);
    view2131296582 = view;
    // The debouncing listener drops a click that arrives right after another, then hands the view
    // to setOnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bianji_ziliao, "field 'tv_bianji_ziliao' and method 'setOnClick'");
    target.tv_bianji_ziliao = Utils.castView(view, R.id.tv_bianji_ziliao, "field 'tv_bianji_ziliao'", TextView.class);
    view2131297279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_zhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tv_zhiwei'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_hy = Utils.findRequiredViewAsType(source, R.id.tv_hy, "field 'tv_hy'", TextView.class);
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    target.tv_fensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tv_fensi'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pic_btn, "field 'pic_btn' and method 'setOnClick'");
    target.pic_btn = Utils.castView(view, R.id.pic_btn, "field 'pic_btn'", ImageView.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_menu, "field 'back_menu' and method 'setOnClick'");
    target.back_menu = Utils.castView(view, R.id.back_menu, "field 'back_menu'", ImageView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The following and fans rows have no field; they are looked up only so their clicks reach
    // setOnClick.
    view = Utils.findRequiredView(source, R.id.ll_guan, "method 'setOnClick'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fen, "method 'setOnClick'");
    view2131296803 = view;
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
    ActivityPersionMain target = this.target;
    // A second unbind throws instead of silently clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.perfectview = null;
    target.mRecycleViewHead = null;
    target.mRecycleCourse = null;
    target.flowrecyclview = null;
    target.headicon = null;
    target.tv_bianji_ziliao = null;
    target.tv_name = null;
    target.tv_zhiwei = null;
    target.tv_address = null;
    target.tv_hy = null;
    target.tv_dianzan = null;
    target.tv_fensi = null;
    target.tv_guanzhu = null;
    target.pic_btn = null;
    target.back_menu = null;

    // Removing the listeners stops the views from holding a reference to the target through the
    // click callbacks.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
  }
}
