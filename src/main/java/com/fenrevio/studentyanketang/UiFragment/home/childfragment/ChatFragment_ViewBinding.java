/*
 * Binds ChatFragment's annotated fields to the views in its inflated layout and routes the submit
 * button's clicks to setOnClick. ChatFragment.onCreateView obtains this object through
 * ButterKnife.bind and onDestroyView calls unbind, which nulls every bound field and detaches the
 * click listener. A second unbind throws because the first one clears target.
 */
package com.fenrevio.studentyanketang.UiFragment.home.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;

public class ChatFragment_ViewBinding implements Unbinder {
    private ChatFragment target;

    private View view2131297016;

    @UiThread
    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the message names the field that failed.
        target.srlSmartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_smartRefresh, "field 'srlSmartRefresh'", SmartRefreshLayout.class);
        target.lvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.rl_scan_1 = Utils.findRequiredViewAsType(source, R.id.rl_scan_1, "field 'rl_scan_1'", RelativeLayout.class);
        target.rl_scan_2 = Utils.findRequiredViewAsType(source, R.id.rl_scan_2, "field 'rl_scan_2'", RelativeLayout.class);
        target.rl_scan_3 = Utils.findRequiredViewAsType(source, R.id.rl_scan_3, "field 'rl_scan_3'", RelativeLayout.class);
        // The submit view is kept in a field so unbind can remove its listener later.
        view2131297016 = Utils.findRequiredView(source, R.id.rel_submit, "method 'setOnClick'");
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
        // fast double tap reaches setOnClick once.
        view2131297016.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlSmartRefresh = null;
        target.lvChat = null;
        target.tvCount = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.rl_scan_1 = null;
        target.rl_scan_2 = null;
        target.rl_scan_3 = null;

        // Removing the listener drops the view's reference to the fragment through the anonymous
        // class.
        view2131297016.setOnClickListener(null);
        view2131297016 = null;
    }
}
