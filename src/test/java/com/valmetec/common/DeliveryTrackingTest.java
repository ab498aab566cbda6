/*
 * Stores a logged-in state, a token, user id 1 and a personal-info object parsed from JSON, then
 * opens the order list through the "my" provider from a plain host Activity. Once the order
 * "经络养生读本" is listed, the test taps the order_look_car button in its row, and the next screen must
 * be GoodsTransportActivity. It waits for the first trace line, then checks that the title, item,
 * carrier, tracking number and a later trace line all appear.
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.view.activity.GoodsTransportActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.StubServer;

/**
 * Tracking a delivery: "查看物流" on a shipped order (the order list's "待收货" tab) opens the tracking screen,
 * which shows the stand-in's carrier, tracking number and trace.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTrackingTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_LOGIN_STATE, true);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-1");
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, 1);
        // Only truename and groups.name are given in the JSON, so every other field of the stored
        // DataBean is left as Gson leaves absent ones.
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO,
                new Gson().fromJson("{\"truename\":\"林一\",\"groups\":{\"name\":\"普通学员\"}}", UserInfoBean.DataBean.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shippedOrderShowsItsTrace() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IMyProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MY).navigation()).goToMyOrderDataActivity(host, 3);
        Activity orders = AppRun.next(host);
        Taps.waitFor(orders, "经络养生读本");

        Taps.tapIn(orders, "经络养生读本", com.valmetec.module_my.R.id.order_look_car);
        Activity track = AppRun.next(orders);
        assertEquals(GoodsTransportActivity.class, track.getClass());
        // The other texts are checked only after this line appears, so they are read once the
        // tracking answer has been drawn.
        AppRun.waitUntil(() -> AppRun.texts(track).contains("【上海市浦东新区】快件已揽收"));

        assertTrue(AppRun.texts(track).containsAll(Arrays.asList("查看物流", "经络养生读本", "顺丰速运", "SF1020000102", "【北京市朝阳区】快件到达北京朝阳营业点")));
    }
}
