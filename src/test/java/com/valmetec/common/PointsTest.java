package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.valmetec.module_my.view.activity.AuthenticationSuccessAvitvity;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Spending points on a course (the course pay screen, opened as the course detail opens it): the
 * points sheet shows the user's points and offers the stand-in's rules; points that cover the price
 * bring it to 0 and pay the order from the user's points, which are then spent.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pointsCoveringThePricePayTheCourse() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation())
                .goCoursePayActivity(host, "1", "5", "", "职场沟通课", "十节课学会沟通", 1, "500");
        Activity pay = AppRun.next(host);
        AppRun.waitUntil(() -> AppRun.texts(pay).contains("微信支付") && server.records("home_course_orders").size() == 1);

        pay.findViewById(com.valmetec.module_home.R.id.jifen_ll).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(sheet).contains("账户积分数量：500"));
        AppRun.tap(sheet, "使用500积分抵扣5元");
        sheet.findViewById(R.id.cancle).performClick();
        assertEquals("- ¥ 5", ((TextView) pay.findViewById(com.valmetec.module_home.R.id.jifen_number)).getText().toString());
        pay.findViewById(com.valmetec.module_home.R.id.commit).performClick();
        AppRun.waitUntil(() -> server.records("score_pays").size() == 1);

        JsonObject paid = server.records("score_pays").get(0);
        assertEquals("500", paid.get("score_num").getAsString());
        assertEquals(server.records("home_course_orders").get(0).get("id").getAsString(), paid.get("order_sn").getAsString());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AuthenticationSuccessAvitvity.class, AppRun.next(pay).getClass());

        // the points are spent: paying with them again is refused
        pay.findViewById(com.valmetec.module_home.R.id.commit).performClick();
        AppRun.waitUntil(() -> ShadowToast.showedToast("积分不足"));
        assertEquals(1, server.records("score_pays").size());
    }
}
