/*
 * Connects a PrivateLetterDetilsAdapter.ViewHolder to six views of one chat row by filling the
 * holder's fields from id lookups in the source view. unbind later nulls those fields so the
 * holder no longer references the row.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public final class PrivateLetterDetilsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrivateLetterDetilsAdapter.ViewHolder target;

  @UiThread
  public PrivateLetterDetilsAdapter$ViewHolder_ViewBinding(
      PrivateLetterDetilsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws if the id is absent from the source or
    // the view has another type, and the error message names the field given here.
    target.tv_to_content = Utils.findRequiredViewAsType(source, R.id.tv_to_content, "field 'tv_to_content'", TextView.class);
    target.tv_me_content = Utils.findRequiredViewAsType(source, R.id.tv_me_content, "field 'tv_me_content'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_mesend = Utils.findRequiredViewAsType(source, R.id.iv_mesend, "field 'iv_mesend'", ImageView.class);
    target.iv_othersend = Utils.findRequiredViewAsType(source, R.id.iv_othersend, "field 'iv_othersend'", ImageView.class);
    target.ll_to = Utils.findRequiredViewAsType(source, R.id.ll_to, "field 'll_to'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so it throws rather than silently clearing twice.
    PrivateLetterDetilsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_to_content = null;
    target.tv_me_content = null;
    target.iv_head = null;
    target.iv_mesend = null;
    target.iv_othersend = null;
    target.ll_to = null;
  }
}
