/*
 * Resolves the push action within the app's own package and checks that the manifest routes it to
 * MyPushService, in a process whose name ends in :pushcore. It then builds and creates that
 * service with Robolectric and calls it directly. Binding returns null, a start returns
 * START_NOT_STICKY, and the service ends up stopped by itself.
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.valmetec.common.push.MyPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Push: the push SDK's service action reaches MyPushService through its manifest entry; on the
 * push stand-in (no push here) the started service binds to nothing and stops itself.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void pushActionStartsTheServiceWhichStopsWithoutPush() {
        Intent push = new Intent("cn.jiguang.user.service.action").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveService(push, 0);
        assertEquals(MyPushService.class.getName(), found.serviceInfo.name);
        // Only the part from the colon on is compared, so the check holds whatever prefix comes
        // before it in the process name.
        assertEquals(":pushcore", found.serviceInfo.processName.substring(found.serviceInfo.processName.indexOf(':')));

        ServiceController<MyPushService> controller = Robolectric.buildService(MyPushService.class, push).create();
        Service service = controller.get();
        assertNull(service.onBind(push));
        // START_NOT_STICKY tells the system not to recreate the service after it is killed.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(push, 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
