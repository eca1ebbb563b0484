/*
 * Binds ActivitySquareContent's views from the given root, which defaults to the window's decor
 * view. It routes clicks on the heart, the comment button and the back button to the activity's
 * setOnClick. The three clickable views are also kept in this object, so unbind can remove their
 * listeners as well as null the activity's fields. A second unbind throws.
 */
package com.fenrevio.studentyanketang.UiActivity.zixunmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivitySquareContent_ViewBinding implements Unbinder {
  private ActivitySquareContent target;

  /**
   * Held only so that unbind can detach the listeners; the activity itself has no field for
   * tv_comment or back_menu.
   */
  private View ivLikeView;
  private View tvCommentView;
  private View backMenuView;

  @UiThread
  public ActivitySquareContent_ViewBinding(ActivitySquareContent target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySquareContent_ViewBinding(final ActivitySquareContent target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so every id here must
    // exist in the activity's layout.
    target.rvQuelstion = Utils.findRequiredViewAsType(source, R.id.rv_quelstion, "field 'rvQuelstion'", RecyclerView.class);
    target.rl_zanwu = Utils.findRequiredViewAsType(source, R.id.rl_zanwu, "field 'rl_zanwu'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLai = Utils.findRequiredViewAsType(source, R.id.tv_lai, "field 'tvLai'", TextView.class);
    target.tvLian = Utils.findRequiredViewAsType(source, R.id.tv_lian, "field 'tvLian'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYuedu = Utils.findRequiredViewAsType(source, R.id.tv_yuedu, "field 'tvYuedu'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tv_ri = Utils.findRequiredViewAsType(source, R.id.tv_ri, "field 'tv_ri'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_post_num = Utils.findRequiredViewAsType(source, R.id.tv_post_num, "field 'tv_post_num'", TextView.class);
    // iv_like is both a field and a click target. It is looked up once as a plain View, cast to
    // ImageView for the field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'setOnClick'");
    target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
    ivLikeView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them. A quick double tap on the heart therefore calls setOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.wvSquare = Utils.findRequiredViewAsType(source, R.id.wv_square, "field 'wvSquare'", WebView.class);
    // tv_comment and back_menu are looked up only to attach a listener, because the activity keeps
    // no field for either.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'setOnClick'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_menu, "method 'setOnClick'");
    backMenuView = view;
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
    ActivitySquareContent target = this.target;
    // Clearing this.target before anything else makes a repeated unbind throw rather than null the
    // activity's fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuelstion = null;
    target.rl_zanwu = null;
    target.tvTitle = null;
    target.tvLai = null;
    target.tvLian = null;
    target.tvName = null;
    target.tvYuedu = null;
    target.tvYue = null;
    target.tv_ri = null;
    target.tv_like_num = null;
    target.tv_post_num = null;
    target.iv_like = null;
    target.wvSquare = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    backMenuView.setOnClickListener(null);
    backMenuView = null;
  }
}
