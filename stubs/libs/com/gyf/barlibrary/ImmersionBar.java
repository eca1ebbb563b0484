// Stand-in for gyf ImmersionBar 2.x (com.gyf.barlibrary, not served for the support library):
// fluent settings for the status and navigation bars of an activity's window, applied by init().
// By default the status bar is transparent and the content runs under it; fitsSystemWindows(true) keeps
// the content below it instead. Colours are colour resource ids. One instance per activity or fragment,
// kept until destroy().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Object, ImmersionBar> BARS = new WeakHashMap<>();
    /** Content roots this class made fit the system windows, with their own padding. */
    private static final Map<View, int[]> FITTED = new WeakHashMap<>();

    private final Activity activity;
    private final Fragment fragment;
    private int statusBarColorRes;
    private int navigationBarColorRes;
    private boolean statusBarDarkFont;
    private boolean fitsSystemWindows;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) BARS.put(activity, bar = new ImmersionBar(activity, null));
        return bar;
    }

    /** For a fragment: the bars are those of the activity it is attached to when init() runs. */
    public static ImmersionBar with(Fragment fragment) {
        ImmersionBar bar = BARS.get(fragment);
        if (bar == null) BARS.put(fragment, bar = new ImmersionBar(null, fragment));
        return bar;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        this.statusBarColorRes = statusBarColorRes;
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        this.navigationBarColorRes = navigationBarColorRes;
        return this;
    }

    /** Dark status-bar icons and text, for a light status bar (Android 6.0 and later). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        this.statusBarDarkFont = isDarkFont;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        Activity host = activity != null ? activity : fragment.getActivity();
        if (host == null || Build.VERSION.SDK_INT < 21) return;
        Window window = host.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColorRes != 0 ? ContextCompat.getColor(host, statusBarColorRes) : Color.TRANSPARENT);
        if (navigationBarColorRes != 0) window.setNavigationBarColor(ContextCompat.getColor(host, navigationBarColorRes));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (statusBarDarkFont && Build.VERSION.SDK_INT >= 23) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
        View root = content != null ? content.getChildAt(0) : null;
        if (root == null) return;
        if (fitsSystemWindows) {
            // remember the padding the layout had, to give it back when a later init() stops fitting
            if (!FITTED.containsKey(root)) {
                FITTED.put(root, new int[]{root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom()});
            }
            root.setFitsSystemWindows(true);
            root.requestApplyInsets();
        } else if (FITTED.containsKey(root)) {
            int[] p = FITTED.remove(root);
            root.setFitsSystemWindows(false);
            root.setPadding(p[0], p[1], p[2], p[3]);
        }
    }

    /** Forgets the settings kept for this activity or fragment. */
    public void destroy() {
        BARS.remove(activity != null ? activity : fragment);
    }
}
