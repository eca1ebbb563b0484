/*
 * Connects a PrivateLetterAdapter.ViewHolder to the views of one inflated row and later releases
 * them. The constructor looks up five views in the source view by id and stores them in the
 * holder's fields. unbind clears those fields and the stored holder, and may be called only once
 * per binding.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public final class PrivateLetterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrivateLetterAdapter.ViewHolder target;

  @UiThread
  public PrivateLetterAdapter$ViewHolder_ViewBinding(PrivateLetterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_news_item_num = Utils.findRequiredViewAsType(source, R.id.tv_news_item_num, "field 'tv_news_item_num'", TextView.class);
    target.tv_new_tiem = Utils.findRequiredViewAsType(source, R.id.tv_new_tiem, "field 'tv_new_tiem'", TextView.class);
    target.tv_new_content = Utils.findRequiredViewAsType(source, R.id.tv_new_content, "field 'tv_new_content'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind fail at once
    // with IllegalStateException instead of clearing the holder twice.
    PrivateLetterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_news_item_num = null;
    target.tv_new_tiem = null;
    target.tv_new_content = null;
    target.ivHead = null;
  }
}
