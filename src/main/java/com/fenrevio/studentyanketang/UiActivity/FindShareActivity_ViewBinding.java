/*
 * Connects FindShareActivity's fields to views in its layout and routes their clicks to the
 * activity. The constructor looks up each required view by id under the source view, casts it to
 * the field's type and stores it on the activity. Three views, tv_post, bt_more and iv_back, also
 * get a debouncing listener that forwards to the activity's onViewClicked. Those three views are
 * kept in fields so that unbind can detach their listeners, and unbind may run only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.MyGridView;

public class FindShareActivity_ViewBinding implements Unbinder {
    private FindShareActivity target;
    private View view2131297402;
    private View view2131296406;
    private View view2131296690;

    @UiThread
    public FindShareActivity_ViewBinding(FindShareActivity target) {
        // Uses the window's decor view as the search root, so each id may sit anywhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindShareActivity_ViewBinding(final FindShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and castView throws if the view is not a
        // TextView. The same view is then used for the listener, and Butter Knife's debouncing
        // class ignores further taps until the current one has been handled.
        target.tvPost = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'"), R.id.tv_post, "field 'tvPost'", TextView.class);
        view2131297402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btMore = Utils.castView(view = Utils.findRequiredView(source, R.id.bt_more, "field 'btMore' and method 'onViewClicked'"), R.id.bt_more, "field 'btMore'", TextView.class);
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.gv_find_new = Utils.findRequiredViewAsType(source, R.id.gv_find_new, "field 'gv_find_new'", MyGridView.class);
        // iv_back has no field on the activity because only its click is bound. The view is held
        // here only so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296690 = view;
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
        FindShareActivity target = this.target;
        // A second unbind finds target already null and throws, rather than repeating the cleanup
        // on nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPost = null;
        target.btMore = null;
        target.et_content = null;
        target.recyclerView = null;
        target.gv_find_new = null;

        // Removing the listeners drops the anonymous classes, which keep the activity reachable
        // through the captured target.
        view2131297402.setOnClickListener(null);
        view2131297402 = null;
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
        view2131296690.setOnClickListener(null);
        view2131296690 = null;
    }
}
