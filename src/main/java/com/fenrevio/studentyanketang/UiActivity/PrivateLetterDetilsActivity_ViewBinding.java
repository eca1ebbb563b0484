/*
 * Binds the chat screen's list, title, input box and refresh layout into
 * PrivateLetterDetilsActivity with ButterKnife. Clicks on iv_picture, iv_fasong and iv_notice go
 * through debounced listeners to the activity's onViewClicked switch. unbind nulls the four fields
 * and detaches the three listeners, and it may be called only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class PrivateLetterDetilsActivity_ViewBinding implements Unbinder {
  private PrivateLetterDetilsActivity target;

  /**
   * These three icons have no fields on the activity. The references are kept only so that unbind
   * can remove their listeners.
   */
  private View ivPictureView;

  private View ivFasongView;

  private View ivNoticeView;

  @UiThread
  public PrivateLetterDetilsActivity_ViewBinding(PrivateLetterDetilsActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateLetterDetilsActivity_ViewBinding(final PrivateLetterDetilsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field if the id is missing or the view has the
    // wrong type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_find_me, "field 'mListView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'tvTitle'", TextView.class);
    target.etNewsContent = Utils.findRequiredViewAsType(source, R.id.et_news_content, "field 'etNewsContent'", EditText.class);
    target.srlSmartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_smartRefresh, "field 'srlSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "method 'onViewClicked'");
    ivPictureView = view;
    // Further clicks are ignored until the current one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fasong, "method 'onViewClicked'");
    ivFasongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onViewClicked'");
    ivNoticeView = view;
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
    PrivateLetterDetilsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind call throws at the check above.
    this.target = null;

    target.mListView = null;
    target.tvTitle = null;
    target.etNewsContent = null;
    target.srlSmartRefresh = null;

    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    ivFasongView.setOnClickListener(null);
    ivFasongView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
  }
}
