/*
 * Binds ActivityMyHomeWork's views through ButterKnife. The constructor finds each required view
 * under the root, stores it in the activity's field where one exists, and routes the click views
 * to target.setOnClick through debouncing listeners. Each click view is also kept here, so unbind
 * can remove its listener before it nulls the activity fields and these references. Construction
 * throws if an id is missing from the layout or holds an unexpected view class.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

/**
 * Binds ActivityMyHomeWork's views and routes its seven clickable views to setOnClick. zuoye1,
 * zuoye2 and zuoye3 have no field on the target; they are bound for clicks only.
 */
public class ActivityMyHomeWork_ViewBinding implements Unbinder {
  private ActivityMyHomeWork target;

  /**
   * Click views are kept here, apart from the activity's fields, so unbind can reach even views
   * with no field.
   */
  private View backMenuView;

  private View subBtnView;

  private View sureBtnView;

  private View backXView;

  private View zuoye1View;

  private View zuoye2View;

  private View zuoye3View;

  @UiThread
  public ActivityMyHomeWork_ViewBinding(ActivityMyHomeWork target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyHomeWork_ViewBinding(final ActivityMyHomeWork target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate steps because the same View is needed for both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.back_menu, "field 'back_menu' and method 'setOnClick'");
    target.back_menu = Utils.castView(view, R.id.back_menu, "field 'back_menu'", ImageView.class);
    backMenuView = view;
    // ButterKnife's debouncing listener ignores clicks arriving while an earlier click is still
    // being handled, so a fast double tap calls setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view shares setOnClick, and the View passed in is what lets the handler tell
        // them apart.
        target.setOnClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.c_smartRefresh = Utils.findRequiredViewAsType(source, R.id.c_smartRefresh, "field 'c_smartRefresh'", SmartRefreshLayout.class);
    target.im1 = Utils.findRequiredViewAsType(source, R.id.im1, "field 'im1'", ImageView.class);
    target.im2 = Utils.findRequiredViewAsType(source, R.id.im2, "field 'im2'", ImageView.class);
    target.im3 = Utils.findRequiredViewAsType(source, R.id.im3, "field 'im3'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.mRecycleView2 = Utils.findRequiredViewAsType(source, R.id.mRecycleView2, "field 'mRecycleView2'", RecyclerView.class);
    // Same pattern as back_menu: the activity's field is set and clicks are routed to setOnClick.
    view = Utils.findRequiredView(source, R.id.sub_btn, "field 'sub_btn' and method 'setOnClick'");
    target.sub_btn = Utils.castView(view, R.id.sub_btn, "field 'sub_btn'", TextView.class);
    subBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Same field-plus-click pattern as sub_btn.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sure_btn' and method 'setOnClick'");
    target.sure_btn = Utils.castView(view, R.id.sure_btn, "field 'sure_btn'", TextView.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Same field-plus-click pattern again, here for an ImageView.
    view = Utils.findRequiredView(source, R.id.back_x, "field 'back_x' and method 'setOnClick'");
    target.back_x = Utils.castView(view, R.id.back_x, "field 'back_x'", ImageView.class);
    backXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // These containers and the tab list are bound as plain fields, with no listener.
    target.choosetype = Utils.findRequiredViewAsType(source, R.id.choosetype, "field 'choosetype'", LinearLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.Lin2 = Utils.findRequiredViewAsType(source, R.id.Lin2, "field 'Lin2'", LinearLayout.class);
    target.list_tab = Utils.findRequiredViewAsType(source, R.id.list_tab, "field 'list_tab'", RecyclerView.class);
    // Bound only for clicks: no field on the target receives these views.
    view = Utils.findRequiredView(source, R.id.zuoye1, "method 'setOnClick'");
    // This reference is the only one kept for the view, and unbind needs it to detach the
    // listener.
    zuoye1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuoye2, "method 'setOnClick'");
    zuoye2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuoye3, "method 'setOnClick'");
    zuoye3View = view;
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
    ActivityMyHomeWork target = this.target;
    // target is cleared first, so any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from pointing at views after unbinding.
    target.back_menu = null;
    target.topTitle = null;
    target.mRecycleView = null;
    target.c_smartRefresh = null;
    target.im1 = null;
    target.im2 = null;
    target.im3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.mRecycleView2 = null;
    target.sub_btn = null;
    target.sure_btn = null;
    target.back_x = null;
    target.choosetype = null;
    target.lin1 = null;
    target.Lin2 = null;
    target.list_tab = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // referring to the activity.
    backMenuView.setOnClickListener(null);
    backMenuView = null;
    subBtnView.setOnClickListener(null);
    subBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    backXView.setOnClickListener(null);
    backXView = null;
    // The zuoye views are released the same way even though the activity never held them.
    zuoye1View.setOnClickListener(null);
    zuoye1View = null;
    zuoye2View.setOnClickListener(null);
    zuoye2View = null;
    zuoye3View.setOnClickListener(null);
    zuoye3View = null;
  }
}
