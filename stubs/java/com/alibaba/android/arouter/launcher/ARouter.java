// Stand-in for ARouter (com.alibaba.android.arouter.launcher.ARouter). The real arouter-api finds its
// routes by scanning the APK's dex, which does not exist under Robolectric. This one reads plain
// registration files instead: every META-INF/arouter.routes on the class path lists classes, one
// fully-qualified name per line ('#' starts a comment, blank lines are skipped); each listed class
// answers the path of its @Route(path = ...) (the real annotation from arouter-annotation).
// build(path).navigation() then returns the provider for that path (created once, init(context)
// called), a new instance of a fragment class (extras as its arguments), or starts an activity class
// with the extras; a path with no route gives null.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {

    private static final String TAG = "ARouter";
    /** The registration files read at init (every one on the class path). */
    private static final String ROUTES_FILE = "META-INF/arouter.routes";

    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, Class<?>> routes = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();
    private Context context;
    private boolean loaded;

    private ARouter() {
    }

    /** Call once from Application.onCreate: keeps the application and reads the routes. */
    public static void init(Application application) {
        INSTANCE.start(application);
    }

    /**
     * Returns the instance even before init, unlike ARouter, which throws an InitException until
     * init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        if (path == null || path.isEmpty()) {
            // ARouter throws its own HandlerException for an empty path; this throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("ARouter: empty route path");
        }
        return new Postcard(path);
    }

    /** Carries out postcard.navigation(); see the class comment. */
    public Object navigation(Postcard postcard) {
        if (!loaded) {
            // Not initialised: fall back to the running application, as init would have given it.
            start(currentApplication());
        }
        Class<?> target;
        synchronized (this) {
            target = routes.get(postcard.getPath());
        }
        // A missing route only logs and gives null here; ARouter also consults a DegradeService or
        // the navigation callback.
        if (target == null) {
            Log.w(TAG, "No route for path " + postcard.getPath());
            return null;
        }
        if (IProvider.class.isAssignableFrom(target)) {
            return provider(target);
        }
        // No interceptors run before an activity starts, unlike ARouter, which passes routes that
        // are not green-channel through its interceptor service.
        if (Activity.class.isAssignableFrom(target)) {
            startActivity(target, postcard.getExtras());
            return null;
        }
        if (androidx.fragment.app.Fragment.class.isAssignableFrom(target)) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) newInstance(target);
            fragment.setArguments(postcard.getExtras());
            return fragment;
        }
        if (android.app.Fragment.class.isAssignableFrom(target)) {
            android.app.Fragment fragment = (android.app.Fragment) newInstance(target);
            fragment.setArguments(postcard.getExtras());
            return fragment;
        }
        Log.w(TAG, "Route " + postcard.getPath() + " names " + target.getName()
                + ", which is no provider, activity or fragment");
        return null;
    }

    private synchronized void start(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (app != this.context) {
                // A new application (each Robolectric test has its own): providers start afresh with it.
                providers.clear();
                this.context = app;
            }
        }
        if (loaded) {
            return;
        }
        loaded = true;
        ClassLoader loader = ARouter.class.getClassLoader();
        try {
            Enumeration<URL> files = loader.getResources(ROUTES_FILE);
            while (files.hasMoreElements()) {
                readRoutes(files.nextElement(), loader);
            }
        } catch (IOException e) {
            throw new IllegalStateException("ARouter: cannot read " + ROUTES_FILE, e);
        }
    }

    private void readRoutes(URL file, ClassLoader loader) throws IOException {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(file.openStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int comment = line.indexOf('#');
                String name = (comment >= 0 ? line.substring(0, comment) : line).trim();
                if (name.isEmpty()) {
                    continue;
                }
                Class<?> type;
                try {
                    type = Class.forName(name, false, loader);
                } catch (ClassNotFoundException e) {
                    Log.w(TAG, file + ": class " + name + " not found, skipped");
                    continue;
                }
                String path = RouteReader.routePath(type);
                if (path == null || path.isEmpty()) {
                    Log.w(TAG, file + ": " + name + " carries no @Route(path), skipped");
                    continue;
                }
                Class<?> earlier = routes.get(path);
                if (earlier != null && earlier != type) {
                    Log.w(TAG, "Path " + path + " is routed to " + earlier.getName() + "; " + name + " skipped");
                    continue;
                }
                routes.put(path, type);
            }
        }
    }

    private synchronized IProvider provider(Class<?> type) {
        IProvider provider = providers.get(type);
        if (provider == null) {
            provider = (IProvider) newInstance(type);
            providers.put(type, provider);
            provider.init(context);
        }
        return provider;
    }

    /**
     * The activity starts on the calling thread; ARouter posts the start to the main thread.
     */
    private void startActivity(Class<?> type, Bundle extras) {
        Context from = context != null ? context : currentApplication();
        Intent intent = new Intent(from, type);
        intent.putExtras(extras);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter: cannot create " + type.getName(), e);
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
