// Stand-in for ARouter (com.alibaba.android.arouter.facade.Postcard): one navigation request, a route
// path plus the extras handed to the target; navigation() asks ARouter for the target.
package com.alibaba.android.arouter.facade;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * Built from the path alone here; ARouter's Postcard extends RouteMeta and also carries a group.
 */
public final class Postcard {

    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    /**
     * The provider (created once, init called) or a new fragment for this path; for an activity the
     * activity is started and null returned; null too when no route has this path.
     */
    public Object navigation() {
        return ARouter.getInstance().navigation(this);
    }
}
