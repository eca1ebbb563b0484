/*
 * Binds the views of PersonMessageActivity with ButterKnife. The constructor finds each view by id
 * under a root view, casts it to the field's type and stores it on the activity. It also attaches
 * debounced click listeners to rl_follow, rl_news and iv_back, and all three forward to the
 * activity's single onViewClicked handler. unbind undoes this by nulling every field and detaching
 * the three listeners, and it may run only once per binding.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.PerfectArcView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PersonMessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, and that null is how a second unbind
   * call is detected.
   */
  private PersonMessageActivity target;

  /**
   * Holds the clicked view so that unbind can detach its listener even after the activity's
   * matching field has been nulled.
   */
  private View rlFollowView;

  private View rlNewsView;

  /**
   * iv_back has no field on the activity, so this reference is the only handle unbind has to
   * remove its click listener.
   */
  private View ivBackView;

  @UiThread
  public PersonMessageActivity_ViewBinding(PersonMessageActivity target) {
    // Uses the window's decor view as the search root, so every bound id must already be in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonMessageActivity_ViewBinding(final PersonMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException if the id is missing or the view has
    // the wrong type, and the quoted description names the field in the error.
    target.perfectview = Utils.findRequiredViewAsType(source, R.id.perfectview, "field 'perfectview'", PerfectArcView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.meHomepageName = Utils.findRequiredViewAsType(source, R.id.me_homepage_name, "field 'meHomepageName'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    // rl_follow is both a field and a click source. It is found as a plain View first and then
    // cast, so the same reference serves the field, the saved handle and the listener.
    view = Utils.findRequiredView(source, R.id.rl_follow, "field 'rlFollow' and method 'onViewClicked'");
    target.rlFollow = Utils.castView(view, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    rlFollowView = view;
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so the activity has to
        // tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "field 'rlNews' and method 'onViewClicked'");
    target.rlNews = Utils.castView(view, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
    rlNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvMeHomepageZhi = Utils.findRequiredViewAsType(source, R.id.tv_me_homepage_zhi, "field 'tvMeHomepageZhi'", TextView.class);
    target.tvMeHomepageHang = Utils.findRequiredViewAsType(source, R.id.tv_me_homepage_hang, "field 'tvMeHomepageHang'", TextView.class);
    target.tvMeHomepageCity = Utils.findRequiredViewAsType(source, R.id.tv_me_homepage_city, "field 'tvMeHomepageCity'", TextView.class);
    target.llMeHomepage = Utils.findRequiredViewAsType(source, R.id.ll_me_homepage, "field 'llMeHomepage'", LinearLayout.class);
    target.tvMeHomepageDian = Utils.findRequiredViewAsType(source, R.id.tv_me_homepage_dian, "field 'tvMeHomepageDian'", TextView.class);
    target.tvMeHomepageGuan = Utils.findRequiredViewAsType(source, R.id.tv_me_homepage_guan, "field 'tvMeHomepageGuan'", TextView.class);
    target.tvMeHomepageFen = Utils.findRequiredViewAsType(source, R.id.tv_me_homepage_fen, "field 'tvMeHomepageFen'", TextView.class);
    target.meCardview = Utils.findRequiredViewAsType(source, R.id.me_cardview, "field 'meCardview'", CardView.class);
    target.meViewWordwrap = Utils.findRequiredViewAsType(source, R.id.me_view_wordwrap, "field 'meViewWordwrap'", TagFlowLayout.class);
    target.tvMeKe = Utils.findRequiredViewAsType(source, R.id.tv_me_ke, "field 'tvMeKe'", TextView.class);
    target.rvMeKecheng = Utils.findRequiredViewAsType(source, R.id.rv_me_kecheng, "field 'rvMeKecheng'", RecyclerView.class);
    target.tvMeXiangce = Utils.findRequiredViewAsType(source, R.id.tv_me_xiangce, "field 'tvMeXiangce'", TextView.class);
    target.rvMeXiangce = Utils.findRequiredViewAsType(source, R.id.rv_me_xiangce, "field 'rvMeXiangce'", RecyclerView.class);
    // Looked up only to receive clicks; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated unbind fails at the check above rather than
    // touching the views again.
    this.target = null;

    target.perfectview = null;
    target.ivIcon = null;
    target.meHomepageName = null;
    target.tvFollow = null;
    target.rlFollow = null;
    target.rlNews = null;
    target.ll = null;
    target.tvMeHomepageZhi = null;
    target.tvMeHomepageHang = null;
    target.tvMeHomepageCity = null;
    target.llMeHomepage = null;
    target.tvMeHomepageDian = null;
    target.tvMeHomepageGuan = null;
    target.tvMeHomepageFen = null;
    target.meCardview = null;
    target.meViewWordwrap = null;
    target.tvMeKe = null;
    target.rvMeKecheng = null;
    target.tvMeXiangce = null;
    target.rvMeXiangce = null;

    // Removing the listeners stops the views from holding callbacks that point at the activity
    // after it is unbound.
    rlFollowView.setOnClickListener(null);
    rlFollowView = null;
    rlNewsView.setOnClickListener(null);
    rlNewsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
