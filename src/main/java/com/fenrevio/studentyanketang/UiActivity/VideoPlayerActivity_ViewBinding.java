/*
 * Binds six fields of VideoPlayerActivity: the RelativeLayouts rl_1 and rl_2 as mRlChat and
 * mRlQuestion, the TextViews tvChat and tvQuestion, and the plain Views viewChat and viewQuestion.
 * Taps on rl_1, rl_2 and iv_back all go to one onViewClicked(View), which receives the clicked
 * view to tell them apart. Each clickable view is kept in its own field so unbind can detach its
 * DebouncingOnClickListener. unbind also nulls the six fields and throws if called a second time.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  /**
   * Holds rl_1 so unbind can detach its listener.
   */
  private View view2131297029;

  /**
   * Holds rl_2 for the same reason.
   */
  private View view2131297030;

  /**
   * Holds iv_back, which has no field on the activity, so this is its only reference.
   */
  private View view2131296690;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // The decor view as root makes the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the cast field and the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'mRlChat' and method 'onViewClicked'");
    target.mRlChat = Utils.castView(view, R.id.rl_1, "field 'mRlChat'", RelativeLayout.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three routes share this handler; it must switch on the clicked view's ID.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'mRlQuestion' and method 'onViewClicked'");
    target.mRlQuestion = Utils.castView(view, R.id.rl_2, "field 'mRlQuestion'", RelativeLayout.class);
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    // viewChat and viewQuestion are kept as plain View with no cast, so any view type in the
    // layout is accepted.
    target.viewChat = Utils.findRequiredView(source, R.id.view_chat, "field 'viewChat'");
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.viewQuestion = Utils.findRequiredView(source, R.id.view_question, "field 'viewQuestion'");
    // iv_back is only a click route; if its ID is not in the layout, the lookup throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlChat = null;
    target.mRlQuestion = null;
    target.tvChat = null;
    target.viewChat = null;
    target.tvQuestion = null;
    target.viewQuestion = null;

    // The listeners capture target, so they are removed along with the nulled fields.
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
