/*
 * Connects ActivityCourseSign's annotated view fields to layout views found by id, and routes
 * clicks on the confirm button and the notice icon to setOnClick. The constructor sets the fields
 * and the listeners, and unbind nulls them again.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiUtils.PasswordView;

public class ActivityCourseSign_ViewBinding implements Unbinder {
    private ActivityCourseSign target;

    private View sureView;
    private View noticeView;

    /**
     * The window's decor view is used as the root when searching for every id.
     */
    @UiThread
    public ActivityCourseSign_ViewBinding(ActivityCourseSign target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityCourseSign_ViewBinding(final ActivityCourseSign target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string becomes part of that error message.
        view = Utils.findRequiredView(source, R.id.rel_surebt, "field 'mButtonSure' and method 'setOnClick'");
        target.mButtonSure = Utils.castView(view, R.id.rel_surebt, "field 'mButtonSure'", RelativeLayout.class);
        sureView = view;
        // The debouncing listener ignores a second click that comes in quickly after the first, so
        // the permission request and the sign-in message are not started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.r2 = Utils.findRequiredViewAsType(source, R.id.r2, "field 'r2'", LinearLayout.class);
        target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
        target.sy_sing_time = Utils.findRequiredViewAsType(source, R.id.sy_sing_time, "field 'sy_sing_time'", TextView.class);
        target.sing_time = Utils.findRequiredViewAsType(source, R.id.sing_time, "field 'sing_time'", TextView.class);
        target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_notice, "method 'setOnClick'");
        noticeView = view;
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
        ActivityCourseSign target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonSure = null;
        target.rl = null;
        target.r2 = null;
        target.passwordView = null;
        target.topTitle = null;
        target.sy_sing_time = null;
        target.sing_time = null;
        target.tv_titles = null;
        target.tv_name = null;
        target.time = null;

        // Clearing the listeners drops their references to the activity, and nulling the views
        // lets them be freed.
        sureView.setOnClickListener(null);
        sureView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;


    }
}
