/*
 * Butter Knife view binding for FindFragment. The constructor looks up each required view in the
 * inflated layout and assigns it to the fragment's field. For the three clickable views it also
 * attaches a debouncing listener that forwards to onViewClicked. unbind reverses this, nulling the
 * fields and detaching those listeners.
 */
package com.fenrevio.studentyanketang.UiFragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    @UiThread
    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent, so a layout
        // missing any of these views fails at binding time.
        view = Utils.findRequiredView(source, R.id.ll_search_find, "field 'llSearchFind' and method 'onViewClicked'");
        target.llSearchFind = Utils.castView(view, R.id.ll_search_find, "field 'llSearchFind'", LinearLayout.class);
        // Kept so unbind can detach the listener after the fragment field has been nulled.
        llSearchFindView = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_find, "field 'llAddFind' and method 'onViewClicked'");
        target.llAddFind = Utils.castView(view, R.id.ll_add_find, "field 'llAddFind'", LinearLayout.class);
        llAddFindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manager_find, "field 'tvManagerFind' and method 'onViewClicked'");
        target.tvManagerFind = Utils.castView(view, R.id.tv_manager_find, "field 'tvManagerFind'", TextView.class);
        tvManagerFindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers are looked up and cast in a single call.
        target.tlTableFind = Utils.findRequiredViewAsType(source, R.id.tl_table_find, "field 'tlTableFind'", TabLayout.class);
        target.vpFind = Utils.findRequiredViewAsType(source, R.id.vp_find, "field 'vpFind'", ViewPager.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearchFind = null;
        target.llAddFind = null;
        target.tvManagerFind = null;
        target.tlTableFind = null;
        target.vpFind = null;
        target.llContainer = null;
        target.llContent = null;

        // Listeners are removed through the saved views because the target's fields are already
        // null.
        llSearchFindView.setOnClickListener(null);
        llSearchFindView = null;
        llAddFindView.setOnClickListener(null);
        llAddFindView = null;
        tvManagerFindView.setOnClickListener(null);
        tvManagerFindView = null;

    }

    private View llSearchFindView;
    private View llAddFindView;
    private View tvManagerFindView;
}
