// Stand-in for JPush's JCommonService (cn.jpush.android.service), a push SDK that is not rebuilt
// (no registry serves the Android SDK). It answers as a machine without push would: the service
// binds to nothing and stops as soon as it is started.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
