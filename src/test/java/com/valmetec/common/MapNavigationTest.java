/*
 * Opens a member conference detail page as a signed-in user and taps its address to see which map
 * choices the app offers. setUp seeds the stub server, stores token stub-token-2 and group 2,
 * opens detail id 1 through the member provider and waits for the title. One test leaves the
 * package manager with no map app and expects a toast instead of a bottom sheet. The other
 * installs only Tencent Map's package and checks that the sheet lists only it and that tapping it
 * starts a single intent carrying the venue.
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Navigating to a conference's venue from its page: with no map app the code asks for one; with
 * Tencent Map installed the sheet offers only it and hands it the venue from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MapNavigationTest {

    private StubServer server;
    private Activity detail;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        // The token and group id are written before the page opens, so the detail loads as a
        // signed-in user of group 2.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-2");
        SPUtils.getInstance().put(SPKey.UERR_GROUP_ID, 2);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IMemberProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MEMBER).navigation())
                .goMemberDetailActivity(host, 1);
        detail = AppRun.next(host);
        // Waiting for the title means the detail, with its address, has loaded before any test
        // taps it.
        Taps.waitFor(detail, "年度会员大会");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutAMapAppTheCodeAsksForOne() {
        detail.findViewById(com.valmetec.module_member.R.id.tv_detail_address).performClick();

        assertEquals("请下载腾讯地图 或者百度地图 或者 高德地图", ShadowToast.getTextOfLatestToast());
        // Whatever dialog was shown last, it is not a bottom sheet, so the toast replaces any
        // choice of apps.
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
    }

    @Test
    public void installedTencentMapGetsTheVenue() {
        PackageInfo tencent = new PackageInfo();
        tencent.packageName = "com.tencent.map";
        // Only Tencent Map's package is installed, so the sheet must leave out the other two map
        // apps.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(tencent);

        detail.findViewById(com.valmetec.module_member.R.id.tv_detail_address).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(sheet).contains("腾讯地图"));
        assertFalse(AppRun.texts(sheet).contains("高德地图"));
        assertFalse(AppRun.texts(sheet).contains("百度地图"));
        AppRun.tap(sheet, "腾讯地图");

        Intent asked = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.tencent.map", asked.getPackage());
        assertEquals("qqmap://map/routeplan?type=drive&policy=0&referer=exampleapp&to=北京市朝阳区国际会议中心&tocoord=39.9087,116.3975",
                asked.getData().toString());
        // Nothing was started after the map intent, so one tap starts exactly one activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
