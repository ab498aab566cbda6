/*
 * Keeps a process-wide, insertion-ordered list of live activities, and the last element counts as
 * the current one. Finishing an activity through this class removes it from the list before
 * finish() runs. Duplicates are never added, so a later removeActivity for the same activity finds
 * nothing and does no harm.
 */
package com.welberix.android.libBaseCommon.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 页面栈：BaseActivity 创建时入栈、销毁时出栈。
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final Stack<Activity> mActivityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !mActivityStack.contains(activity)) {
            mActivityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 栈顶页面，栈空时为 null
     */
    public Activity currentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束该类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes entries from the stack. The class match
        // is exact, so subclasses are not finished.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        List<Activity> activities = new ArrayList<>(mActivityStack);
        // The stack is cleared first, so any removeActivity that follows the finishes finds it
        // already empty.
        mActivityStack.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public int size() {
        return mActivityStack.size();
    }
}
