/*
 * Wires HomeCourseContentActivity's annotated fields and its click handler to its layout. The
 * constructor fills ten view fields on the activity. It also puts a debouncing click listener on
 * six views: iv_audio, down, quan, rl_1, rl_2 and iv_notice. Each listener forwards to the
 * activity's single onViewClicked, which branches on the view id. The six listener views are kept
 * here so unbind can detach them after nulling the fields, and unbind may run only once.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;

public class HomeCourseContentActivity_ViewBinding implements Unbinder {
    private HomeCourseContentActivity target;
    private View view2131296685;
    private View view2131296501;
    private View view2131296979;
    private View view2131297029;
    private View view2131297030;
    private View view2131296728;

    @UiThread
    public HomeCourseContentActivity_ViewBinding(HomeCourseContentActivity target) {
        // Searches the whole window decor view, so the ids may sit anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeCourseContentActivity_ViewBinding(final HomeCourseContentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent, and the typed forms also throw when the view has
        // another class. A layout missing any of these ids therefore fails here rather than at
        // first use.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
        // viewChat and viewQuestion are plain View fields, so no cast is made. The activity only
        // changes their background colour.
        target.viewChat = Utils.findRequiredView(source, R.id.view_chat, "field 'viewChat'");
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.viewQuestion = Utils.findRequiredView(source, R.id.view_question, "field 'viewQuestion'");
        target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
        // iv_audio is both a field and a click source. The found view is kept through the
        // assignment so the listener goes on the same instance.
        target.iv_audio = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_audio, "field 'iv_audio' and method 'onViewClicked'"), R.id.iv_audio, "field 'iv_audio'", ImageView.class);
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.down = Utils.castView(view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onViewClicked'"), R.id.down, "field 'down'", TextView.class);
        view2131296501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.quan = Utils.castView(view = Utils.findRequiredView(source, R.id.quan, "field 'quan' and method 'onViewClicked'"), R.id.quan, "field 'quan'", TextView.class);
        view2131296979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_1, rl_2 and iv_notice have no fields and are bound only for their clicks, which
        // switch pager tabs or finish the activity.
        view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
        view2131297029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
        view2131297030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onViewClicked'");
        view2131296728 = view;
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
        HomeCourseContentActivity target = this.target;
        // Without this guard, a second unbind would call setOnClickListener on view fields already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same ten fields the constructor set, so any new bound field needs a matching
        // line here.
        target.tvTitle = null;
        target.wvContent = null;
        target.tvChat = null;
        target.viewChat = null;
        target.tvQuestion = null;
        target.viewQuestion = null;
        target.rlAudio = null;
        target.iv_audio = null;
        target.down = null;
        target.quan = null;

        // Detaching the listeners drops the anonymous classes, which keep the activity reachable
        // through the captured target.
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
        view2131296501.setOnClickListener(null);
        view2131296501 = null;
        view2131296979.setOnClickListener(null);
        view2131296979 = null;
        view2131297029.setOnClickListener(null);
        view2131297029 = null;
        view2131297030.setOnClickListener(null);
        view2131297030 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
