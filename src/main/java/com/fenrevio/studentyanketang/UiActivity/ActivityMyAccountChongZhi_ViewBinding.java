/*
 * Binds ActivityMyAccountChongZhi to its layout: it fills nine view fields by id and sends clicks
 * on the two payment rows, the back button and the recharge button to the activity's setOnClic
 * through debouncing listeners. unbind, which may be called only once, nulls those fields and
 * removes the four listeners.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityMyAccountChongZhi_ViewBinding implements Unbinder {
  private ActivityMyAccountChongZhi target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners, including the
   * recharge button, which the activity has no field for.
   */
  private View aliPaySelectClick;

  private View wxPaySelectClick;

  private View ivBackClick;

  private View tvChongzhiClick;

  @UiThread
  public ActivityMyAccountChongZhi_ViewBinding(ActivityMyAccountChongZhi target) {
    // Searches the decor view, so this constructor only works once the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyAccountChongZhi_ViewBinding(final ActivityMyAccountChongZhi target,
      View source) {
    this.target = target;

    View view;
    target.num_edit = Utils.findRequiredViewAsType(source, R.id.num_edit, "field 'num_edit'", EditText.class);
    target.tv_pvalue = Utils.findRequiredViewAsType(source, R.id.tv_pvalue, "field 'tv_pvalue'", TextView.class);
    target.tv_v = Utils.findRequiredViewAsType(source, R.id.tv_v, "field 'tv_v'", TextView.class);
    target.recyclerViewvalue = Utils.findRequiredViewAsType(source, R.id._recycle_value, "field 'recyclerViewvalue'", RecyclerView.class);
    // Each payment row serves both as a typed field and as a click target; castView fails if the
    // view found is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.aliPaySelect, "field 'aliPaySelect' and method 'setOnClic'");
    target.aliPaySelect = Utils.castView(view, R.id.aliPaySelect, "field 'aliPaySelect'", RelativeLayout.class);
    aliPaySelectClick = view;
    // All four listeners forward to the same setOnClic, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxPaySelect, "field 'wxPaySelect' and method 'setOnClic'");
    target.wxPaySelect = Utils.castView(view, R.id.wxPaySelect, "field 'wxPaySelect'", RelativeLayout.class);
    wxPaySelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClic(p0);
      }
    });
    target.iic_zhifu = Utils.findRequiredViewAsType(source, R.id.iic_zhifu, "field 'iic_zhifu'", ImageView.class);
    target.iic_wx = Utils.findRequiredViewAsType(source, R.id.iic_wx, "field 'iic_wx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'setOnClic'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClic(p0);
      }
    });
    // The recharge button is bound only for clicks, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'setOnClic'");
    tvChongzhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClic(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyAccountChongZhi target = this.target;
    // The target is nulled before anything else, so a repeated unbind throws here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num_edit = null;
    target.tv_pvalue = null;
    target.tv_v = null;
    target.recyclerViewvalue = null;
    target.aliPaySelect = null;
    target.wxPaySelect = null;
    target.iic_zhifu = null;
    target.iic_wx = null;
    target.iv_back = null;

    // Detaching the listeners drops their captured reference to the activity along with the views.
    aliPaySelectClick.setOnClickListener(null);
    aliPaySelectClick = null;
    wxPaySelectClick.setOnClickListener(null);
    wxPaySelectClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvChongzhiClick.setOnClickListener(null);
    tvChongzhiClick = null;
  }
}
