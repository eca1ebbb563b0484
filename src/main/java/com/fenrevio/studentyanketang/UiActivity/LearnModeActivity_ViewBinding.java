/*
 * Connects LearnModeActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each view by id and fails if one is missing or of the wrong type. It gives
 * every clickable view a debounced listener that forwards to onViewClicked, and keeps those views
 * so unbind can detach the listeners and null the activity's fields. Each instance can be unbound
 * only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class LearnModeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private LearnModeActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove the listeners.
   */
  private View surepayClick;
  private View chongxinChooseClick;
  private View onlineStudyClick;
  private View coursestudyClick;
  private View yenotmoneyClick;
  private View ivBackClick;

  @UiThread
  public LearnModeActivity_ViewBinding(LearnModeActivity target) {
    // Binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnModeActivity_ViewBinding(final LearnModeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong class. The
    // description string names the field in that error.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mCardView2 = Utils.findRequiredViewAsType(source, R.id.cardview2, "field 'mCardView2'", CardView.class);
    target.mCardView3 = Utils.findRequiredViewAsType(source, R.id.cardview3, "field 'mCardView3'", CardView.class);
    // Each clickable view is first found as a plain View, then cast for its field, then given a
    // listener. DebouncingOnClickListener drops repeat clicks that come in quick succession, so
    // one tap does not run onViewClicked twice.
    view = Utils.findRequiredView(source, R.id._surepay, "field '_surepay' and method 'onViewClicked'");
    target._surepay = Utils.castView(view, R.id._surepay, "field '_surepay'", TextView.class);
    surepayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongxin_choose, "field 'chongxin_choose' and method 'onViewClicked'");
    target.chongxin_choose = Utils.castView(view, R.id.chongxin_choose, "field 'chongxin_choose'", TextView.class);
    chongxinChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.course_title1 = Utils.findRequiredViewAsType(source, R.id.course_title1, "field 'course_title1'", TextView.class);
    target.course_title2 = Utils.findRequiredViewAsType(source, R.id.course_title2, "field 'course_title2'", TextView.class);
    target.course_title3 = Utils.findRequiredViewAsType(source, R.id.course_title3, "field 'course_title3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.online_study, "field 'online_study' and method 'onViewClicked'");
    target.online_study = Utils.castView(view, R.id.online_study, "field 'online_study'", TextView.class);
    onlineStudyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coursestudy, "field 'coursestudy' and method 'onViewClicked'");
    target.coursestudy = Utils.castView(view, R.id.coursestudy, "field 'coursestudy'", TextView.class);
    coursestudyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhang_title1 = Utils.findRequiredViewAsType(source, R.id.zhang_title1, "field 'zhang_title1'", TextView.class);
    target.zhang_title2 = Utils.findRequiredViewAsType(source, R.id.zhang_title2, "field 'zhang_title2'", TextView.class);
    target.zhang_title3 = Utils.findRequiredViewAsType(source, R.id.zhang_title3, "field 'zhang_title3'", TextView.class);
    target.istongJi = Utils.findRequiredViewAsType(source, R.id.istongJi, "field 'istongJi'", TextView.class);
    target.imgSrc = Utils.findRequiredViewAsType(source, R.id.imgSrc, "field 'imgSrc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yenotmoney, "field 'yenotmoney' and method 'onViewClicked'");
    target.yenotmoney = Utils.castView(view, R.id.yenotmoney, "field 'yenotmoney'", TextView.class);
    yenotmoneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field; it is only wired to the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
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
    // Throws IllegalStateException on a second call, because the first call cleared target.
    LearnModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity, so it must not use these views after unbind.
    target.mCardView = null;
    target.mCardView2 = null;
    target.mCardView3 = null;
    target._surepay = null;
    target.chongxin_choose = null;
    target.course_title1 = null;
    target.course_title2 = null;
    target.course_title3 = null;
    target.online_study = null;
    target.coursestudy = null;
    target.zhang_title1 = null;
    target.zhang_title2 = null;
    target.zhang_title3 = null;
    target.istongJi = null;
    target.imgSrc = null;
    target.yenotmoney = null;

    // Removing the listeners drops their references back to the activity.
    surepayClick.setOnClickListener(null);
    surepayClick = null;
    chongxinChooseClick.setOnClickListener(null);
    chongxinChooseClick = null;
    onlineStudyClick.setOnClickListener(null);
    onlineStudyClick = null;
    coursestudyClick.setOnClickListener(null);
    coursestudyClick = null;
    yenotmoneyClick.setOnClickListener(null);
    yenotmoneyClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
