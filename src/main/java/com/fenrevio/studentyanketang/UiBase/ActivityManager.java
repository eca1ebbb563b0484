/*
 * Keeps one process-wide list of open pages so they can all be closed together, as on logout.
 * Pages join with addActivity and leave with deleteActivity; allfinsh finishes each one still open
 * and then empties the list.
 */
package com.fenrevio.studentyanketang.UiBase;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈管理（单例）：退出登录时关闭记录下来的所有页面。
 */
public class ActivityManager {

    /**
     * Built lazily on the first getInstance call; getInstance is synchronized, so only one
     * instance is ever created.
     */
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Null and an already-listed page are ignored, so registering the same page twice leaves
        // one entry.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void deleteActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 关闭所有记录的页面
     */
    public void allfinsh() {
        // 复制一份再遍历：finish 之后页面的 onDestroy 会调用 deleteActivity
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Pages already finishing are skipped, so finish is not requested twice for them.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing after the loop removes any entries that deleteActivity has not removed by then.
        activityStack.clear();
    }
}
