/*
 * Holds the Application passed to init and offers main-thread helpers. getApp falls back to a
 * reflective lookup of the process's application, and runOnUiThread either runs a task at once or
 * posts it to a handler bound to the main looper.
 */
package com.welberix.android.baseUtils.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * 全局 Application 持有者和主线程工具。Application 在 onCreate 里调用 init。
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private Utils() {
    }

    /**
     * A null argument is ignored, so it never clears an Application already stored.
     */
    public static void init(Application app) {
        if (app != null) {
            sApplication = app;
        }
    }

    /**
     * 返回 init 传入的 Application；未 init 时取当前进程的 Application（不缓存）。
     */
    public static Application getApp() {
        if (sApplication != null) {
            return sApplication;
        }
        // The fallback is not stored, so each call before init repeats the reflection; if that
        // also fails, IllegalStateException is thrown.
        Application app = currentApplication();
        if (app == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return app;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 在主线程执行：已在主线程时立即执行，否则投递到主线程
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the task runs synchronously, before this method returns.
        if (isMainThread()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }

    /**
     * This always posts, even from the main thread, so the task runs no sooner than delayMillis
     * later.
     */
    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        UI_HANDLER.postDelayed(runnable, delayMillis);
    }

    private static Application currentApplication() {
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getMethod("currentApplication");
            // The method is static, so invoke gets null as its target; any reflection failure
            // yields null.
            return (Application) method.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
