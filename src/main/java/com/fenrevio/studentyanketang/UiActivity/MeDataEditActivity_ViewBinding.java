/*
 * Connects MeDataEditActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. For six clickable views it installs a debouncing listener
 * that passes the clicked view to the activity's single setOnClick handler. Those six views are
 * also kept in this object's own fields, so unbind can later detach their listeners and then null
 * every activity field and local reference. The constructor must run after the activity's content
 * view exists, and unbind may run only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.RCRelativeLayout;
import com.fenrevio.studentyanketang.dragforscroll.DragForScrollView;
import com.fenrevio.studentyanketang.dragforscroll.DragGridView;

public class MeDataEditActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already cleared.
   */
  private MeDataEditActivity target;

  /**
   * Click views are kept apart from the activity fields because four click targets have no
   * activity field, yet unbind must still reach every one of them to remove its listener.
   */
  private View tvDataZhanClickView;

  private View ivMeDataClickView;

  private View tvDoneClickView;

  private View llMeDataDiAddClickView;

  private View ivNoticeClickView;

  private View tvChangeClickView;

  @UiThread
  public MeDataEditActivity_ViewBinding(MeDataEditActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeDataEditActivity_ViewBinding(final MeDataEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type. A layout change therefore fails at bind time rather
    // than leaving a null field.
    target.gvMeDataEdit = Utils.findRequiredViewAsType(source, R.id.gv_me_data_edit, "field 'gvMeDataEdit'", GridView.class);
    target.dragForScrollView = Utils.findRequiredViewAsType(source, R.id.sv_index, "field 'dragForScrollView'", DragForScrollView.class);
    target.dragGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'dragGridView'", DragGridView.class);
    target.tv_zhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tv_zhicheng'", EditText.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", EditText.class);
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", EditText.class);
    target.tv_ninkName = Utils.findRequiredViewAsType(source, R.id.tv_ninkName, "field 'tv_ninkName'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.iv_me_data_icon = Utils.findRequiredViewAsType(source, R.id.iv_me_data_icon, "field 'iv_me_data_icon'", ImageView.class);
    target.rv_me_data_city = Utils.findRequiredViewAsType(source, R.id.rv_me_data_city, "field 'rv_me_data_city'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_data_zhan, "field 'tv_data_zhan' and method 'setOnClick'");
    target.tv_data_zhan = Utils.castView(view, R.id.tv_data_zhan, "field 'tv_data_zhan'", TextView.class);
    tvDataZhanClickView = view;
    // The debouncing listener ignores clicks that arrive before its shared flag is reset on the
    // next frame, so a rapid double tap reaches setOnClick once. All six views call that one
    // method, which must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me_data_, "field 'iv_me_data_' and method 'setOnClick'");
    target.iv_me_data_ = Utils.castView(view, R.id.iv_me_data_, "field 'iv_me_data_'", RCRelativeLayout.class);
    ivMeDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'setOnClick'");
    tvDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_data_di_add, "method 'setOnClick'");
    llMeDataDiAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'setOnClick'");
    ivNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'setOnClick'");
    tvChangeClickView = view;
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
    MeDataEditActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of working on
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvMeDataEdit = null;
    target.dragForScrollView = null;
    target.dragGridView = null;
    target.tv_zhicheng = null;
    target.tv_jianjie = null;
    target.tv_hangye = null;
    target.tv_ninkName = null;
    target.tv_sex = null;
    target.iv_me_data_icon = null;
    target.rv_me_data_city = null;
    target.tv_data_zhan = null;
    target.iv_me_data_ = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // listeners that capture the activity.
    tvDataZhanClickView.setOnClickListener(null);
    tvDataZhanClickView = null;
    ivMeDataClickView.setOnClickListener(null);
    ivMeDataClickView = null;
    tvDoneClickView.setOnClickListener(null);
    tvDoneClickView = null;
    llMeDataDiAddClickView.setOnClickListener(null);
    llMeDataDiAddClickView = null;
    ivNoticeClickView.setOnClickListener(null);
    ivNoticeClickView = null;
    tvChangeClickView.setOnClickListener(null);
    tvChangeClickView = null;
  }
}
