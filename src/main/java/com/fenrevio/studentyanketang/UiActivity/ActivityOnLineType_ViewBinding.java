/*
 * Binds the views of an ActivityOnLineType window to that activity's fields and sends clicks from
 * seven views to its single setOnClic method. The constructor looks up each id under the source
 * view and casts it to the field's type. It keeps every clickable view in a private field so
 * unbind can later detach its listener. unbind clears the activity's fields and all seven
 * listeners. A second call throws IllegalStateException, so it must run at most once per binding.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class ActivityOnLineType_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it is set to null; a null value is what marks
   * this binding as already cleared.
   */
  private ActivityOnLineType target;

  /**
   * Each of these seven fields holds a view with a click listener so unbind can remove it; for
   * iv_back, img_close and cloase this is the only reference, since the activity has no field for
   * them.
   */
  private View subBtnView;

  private View iploadView;

  private View docpreView;

  private View showfullView;

  private View ivBackView;

  private View imgCloseView;

  private View cloaseView;

  @UiThread
  public ActivityOnLineType_ViewBinding(ActivityOnLineType activity) {
    // Uses the window's decor view as the search root, so every id in the activity's layout is
    // reachable; the content view must already be set, or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOnLineType_ViewBinding(final ActivityOnLineType target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.home_title = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'home_title'", TextView.class);
    target.home_from = Utils.findRequiredViewAsType(source, R.id.home_from, "field 'home_from'", TextView.class);
    // Clickable views are fetched untyped first, then cast, so one View object receives both the
    // activity field and the listener.
    view = Utils.findRequiredView(source, R.id.sub_btn, "field 'sub_btn' and method 'setOnClic'");
    target.sub_btn = Utils.castView(view, R.id.sub_btn, "field 'sub_btn'", TextView.class);
    subBtnView = view;
    // The debouncing listener collapses rapid repeated taps into one call; setOnClic gets the
    // clicked view, which is the only thing that tells the seven click sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClic(p0);
      }
    });
    target.uptime = Utils.findRequiredViewAsType(source, R.id.uptime, "field 'uptime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ipload, "field 'ipload' and method 'setOnClic'");
    target.ipload = Utils.castView(view, R.id.ipload, "field 'ipload'", RelativeLayout.class);
    iploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClic(p0);
      }
    });
    target.file_rel = Utils.findRequiredViewAsType(source, R.id.file_rel, "field 'file_rel'", RelativeLayout.class);
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wvContent'", WebView.class);
    target.p2 = Utils.findRequiredViewAsType(source, R.id.p2, "field 'p2'", TextView.class);
    // The field p3 is filled from the id pingfenvalue, not from an id named p3, so renaming either
    // side breaks this lookup.
    target.p3 = Utils.findRequiredViewAsType(source, R.id.pingfenvalue, "field 'p3'", TextView.class);
    target.p4 = Utils.findRequiredViewAsType(source, R.id.p4, "field 'p4'", TextView.class);
    target.lin_content = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'lin_content'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.docpre, "field 'docpre' and method 'setOnClic'");
    target.docpre = Utils.castView(view, R.id.docpre, "field 'docpre'", RelativeLayout.class);
    docpreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClic(p0);
      }
    });
    target.uptimes = Utils.findRequiredViewAsType(source, R.id.uptimes, "field 'uptimes'", TextView.class);
    target.tigan_value = Utils.findRequiredViewAsType(source, R.id.tigan_value, "field 'tigan_value'", TextView.class);
    target.online_tigan = Utils.findRequiredViewAsType(source, R.id.online_tigan, "field 'online_tigan'", LinearLayout.class);
    target.selfanswer = Utils.findRequiredViewAsType(source, R.id.selfanswer, "field 'selfanswer'", TextView.class);
    target.piyue_x = Utils.findRequiredViewAsType(source, R.id.piyue_x, "field 'piyue_x'", LinearLayout.class);
    target.piyue_x1 = Utils.findRequiredViewAsType(source, R.id.piyue_x1, "field 'piyue_x1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.showfull, "field 'showfull' and method 'setOnClic'");
    target.showfull = Utils.castView(view, R.id.showfull, "field 'showfull'", ImageView.class);
    showfullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClic(p0);
      }
    });
    target.fmContent = Utils.findRequiredViewAsType(source, R.id.fmContent, "field 'fmContent'", FrameLayout.class);
    target.home_from_time = Utils.findRequiredViewAsType(source, R.id.home_from_time, "field 'home_from_time'", TextView.class);
    // These last three views are bound for clicks only; the description string mentions just the
    // method, because no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setOnClic'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'setOnClic'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloase, "method 'setOnClic'");
    cloaseView = view;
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
    // Copies the target to a local first so the member can be nulled before the fields are
    // cleared.
    ActivityOnLineType target = this.target;
    // A repeated unbind lands here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that touches these fields gets null, so such code must
    // not run after unbind.
    target.topTitle = null;
    target.home_title = null;
    target.home_from = null;
    target.sub_btn = null;
    target.uptime = null;
    target.ipload = null;
    target.file_rel = null;
    target.file_name = null;
    target.wvContent = null;
    target.p2 = null;
    target.p3 = null;
    target.p4 = null;
    target.lin_content = null;
    target.et_content = null;
    target.docpre = null;
    target.uptimes = null;
    target.tigan_value = null;
    target.online_tigan = null;
    target.selfanswer = null;
    target.piyue_x = null;
    target.piyue_x1 = null;
    target.showfull = null;
    target.fmContent = null;
    target.home_from_time = null;

    // Removing each listener drops the anonymous classes that capture target, so the views no
    // longer point back to the activity.
    subBtnView.setOnClickListener(null);
    subBtnView = null;
    iploadView.setOnClickListener(null);
    iploadView = null;
    docpreView.setOnClickListener(null);
    docpreView = null;
    showfullView.setOnClickListener(null);
    showfullView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    cloaseView.setOnClickListener(null);
    cloaseView = null;
  }
}
