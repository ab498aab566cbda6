/*
 * Holds a lazily created shared instance and two hook methods whose bodies are empty, so calling
 * them has no effect.
 */
package com.welberix.android.libBaseCommon.base;

import android.content.Context;

public class HookUtils {
    private static HookUtils hookUtils = null;
    public HookUtils() {
    }
    public static HookUtils getInstance(){
        if(hookUtils == null){
            synchronized (HookUtils.class){
                hookUtils = new HookUtils();
            }
        }

        return hookUtils;
    }

    public static void hookMacAddress(String str, final Context baseActivity) {
    }

    public void hookPackageManager() {
    }
}
