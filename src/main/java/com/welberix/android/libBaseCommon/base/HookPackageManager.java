/*
 * Caches the results of selected package-manager calls inside the current process by swapping the
 * IPackageManager held by ActivityThread for a dynamic proxy. replacePackageManager reads the
 * current ActivityThread through reflection and fetches its real IPackageManager. It wraps that
 * manager in a proxy and writes the proxy into the sPackageManager field. The proxy's handler
 * intercepts calls named in sHookMethodNames and keys each by method name plus argument text. It
 * serves stored PackageInfo results from mCachePackageInfoMap until they expire, and forwards
 * every other call unchanged. All callers of get() share one instance, so they share one cache
 * map.
 */
package com.welberix.android.libBaseCommon.base;

import android.content.pm.PackageInfo;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HookPackageManager {

    /**
     * Cache lifetime in milliseconds: 1000 * 60 * 10 = 600000, that is ten minutes.
     */
    private static final long DEFAULT_EXPIRED_TIME = 1000 * 60 * 10;
    /**
     * Matching is by method name only, so every overload carrying one of these names is
     * intercepted.
     */
    private static final List<String> sHookMethodNames = Arrays.asList("getPackageInfo", "getPackageInfoAsUser", "getInstalledPackages");
    /**
     * Holds entries keyed by generateCacheKey output. A ConcurrentHashMap lets the handler's get,
     * put and remove run on different threads without extra locking.
     */
    private final Map<String, CachePackageInfo> mCachePackageInfoMap = new ConcurrentHashMap<>();

    /**
     * Returns the instance held by SingleHolder, which class initialization creates once, on first
     * use.
     */
    public static HookPackageManager get() {
        return SingleHolder.INSTANCE;
    }

    /**
     * Any failure along the way, such as a missing field or denied reflective access, is printed
     * and swallowed. The original package manager then stays in place, because the field is
     * written only in the last step.
     */
    public void replacePackageManager() {
        try {
            Class<?> sCurrentActivityThreadClass = Class.forName("android.app.ActivityThread");
            Field sCurrentActivityThreadField = sCurrentActivityThreadClass.getDeclaredField("sCurrentActivityThread");
            sCurrentActivityThreadField.setAccessible(true);
            // sCurrentActivityThread is static, so get(null) reads it without an instance.
            Object sCurrentActivityThread = sCurrentActivityThreadField.get(null);
            Method getPackageManagerMethod = sCurrentActivityThread.getClass().getDeclaredMethod("getPackageManager");
            getPackageManagerMethod.setAccessible(true);
            // The real manager; the handler captures it as the target of every forwarded call.
            final Object iPackageManager = getPackageManagerMethod.invoke(sCurrentActivityThread);
            Class<?> iPackageManagerClass = Class.forName("android.content.pm.IPackageManager");
            // The proxy implements only IPackageManager and is defined in the calling thread's
            // context class loader.
            Object packageManagerProxy = Proxy.newProxyInstance(
                    Thread.currentThread().getContextClassLoader(), new Class[]{iPackageManagerClass},
                    new InvocationHandler() {
                        //方法加入缓存机制
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            String methodName = method.getName();
                            if (sHookMethodNames.contains(methodName)) {
                                long nowTime = System.currentTimeMillis();
                                // Example: getPackageInfo called with ("com.example.app", 64)
                                // gives the key "getPackageInfo-[com.example.app, 64]".
                                String cacheKey = generateCacheKey(method, args);
                                CachePackageInfo cachePackageInfo = mCachePackageInfoMap.get(cacheKey);
                                if (cachePackageInfo != null) {
                                    // An entry stored at time t expires at t + 600000. A lookup at
                                    // t + 599999 hits; a lookup at t + 600000 misses and drops the
                                    // entry.
                                    if (nowTime < cachePackageInfo.expiredTime) {
                                        Log.d("HookPackageManager", "HookPackageManager => 命中缓存，直接返回PackageInfo");
                                        return cachePackageInfo.packageInfo;
                                    } else {
                                        // The stale entry is removed before refetching, so the map
                                        // no longer holds it even if the fetch below throws.
                                        mCachePackageInfoMap.remove(cacheKey);
                                    }
                                }
                                //缓存不存在或已过期，重新获取
                                Object result = method.invoke(iPackageManager, args);
                                Log.d("HookPackageManager", "HookPackageManager => 未命中缓存！");
                                // Only PackageInfo results are stored. Null and results of other
                                // types are returned uncached and fetched again on the next call.
                                if (result instanceof PackageInfo) {
                                    PackageInfo packageInfo = (PackageInfo) result;
                                    cachePackageInfo = new CachePackageInfo(createExpiredTime(nowTime), packageInfo);
                                    mCachePackageInfoMap.put(cacheKey, cachePackageInfo);
                                    return packageInfo;
                                }
                                return result;
                            }
                            // Methods outside the list go straight to the real manager with no
                            // caching.
                            return method.invoke(iPackageManager, args);
                        }
                    });
            //用代理替换 ActivityThread 里的 sPackageManager
            Field iPackageManagerField = sCurrentActivityThreadClass.getDeclaredField("sPackageManager");
            iPackageManagerField.setAccessible(true);
            // From here on, code that reaches the package manager through ActivityThread's
            // sPackageManager gets the proxy.
            iPackageManagerField.set(sCurrentActivityThread, packageManagerProxy);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the method name and Arrays.toString of the arguments with "-". Arguments with equal
     * string forms therefore share one entry, and a null argument array gives just "name-".
     */
    private String generateCacheKey(Method method, Object[] args) {
        StringBuilder sb = new StringBuilder();
        String methodName = method.getName();
        String argsStr = "";
        if (args != null) {
            argsStr = Arrays.toString(args);
        }
        sb.append(methodName).append("-").append(argsStr);
        return sb.toString();
    }

    private long createExpiredTime(long startTime) {
        return startTime + DEFAULT_EXPIRED_TIME;
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first loaded, that is, on the first
     * get().
     */
    private static final class SingleHolder {
        private static final HookPackageManager INSTANCE = new HookPackageManager();
    }

    /**
     * One cached result together with its absolute expiry time, in milliseconds since the epoch.
     */
    private static class CachePackageInfo {
        long expiredTime;
        PackageInfo packageInfo;

        public CachePackageInfo(long expiredTime, PackageInfo packageInfo) {
            this.expiredTime = expiredTime;
            this.packageInfo = packageInfo;
        }
    }

}
