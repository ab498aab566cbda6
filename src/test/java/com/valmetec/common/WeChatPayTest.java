/*
 * Opens the donation pay screen through the public interest provider, with a project parsed from
 * JSON and an amount of 50, signed in as stub-token-1. setUp waits until the pay ways are drawn.
 * Each test picks a way, and payAndExpectNotInstalled then taps pay and waits for the WeChat
 * toast. It also checks that the first order the server recorded has price 50.
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.talvatia.study.AppRun;
import com.valmetec.common.bean.InterestDeatilBean;
import com.valmetec.router.RouterCore.IPublicInterestProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Paying through WeChat (here a donation, as the charity detail opens the pay screen): the order
 * is placed with the stand-in, then WeChat pay and the mini program pay both answer "not
 * installed".
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {

    private StubServer server;
    private Activity pay;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        // the pay page's ways and cards are the signed-in user's
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only pw_id, title and slogan are set on the bean; every other field keeps the default
        // Gson gives a missing field.
        InterestDeatilBean.DataBean project = new Gson().fromJson(
                "{\"pw_id\":\"1\",\"title\":\"山区儿童图书角\",\"slogan\":\"让阅读点亮童年\"}", InterestDeatilBean.DataBean.class);
        ((IPublicInterestProvider) ARouter.getInstance().build("/module_pubic_interest/view/activity").navigation())
                .goToInterestPayActivity(host, project, "50");
        pay = AppRun.next(host);
        // Waiting for the mini program way means the list of ways has loaded, so either way can be
        // tapped.
        AppRun.waitUntil(() -> AppRun.texts(pay).contains("微信小程序支付"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void payAndExpectNotInstalled() {
        pay.findViewById(com.valmetec.module_public_interest.R.id.pay).performClick();
        AppRun.waitUntil(() -> ShadowToast.showedToast("您还未安装微信客户端"));
        // The order must be on the server even though paying then stops at the missing WeChat app.
        assertEquals("50", server.records("interest_orders").get(0).get("price").getAsString());
    }

    @Test
    public void weChatAppPayAnswersNotInstalled() {
        // No way is tapped here; the check only makes sure 微信支付 is offered before paying.
        assertTrue(AppRun.texts(pay).contains("微信支付"));

        payAndExpectNotInstalled();
    }

    @Test
    public void miniProgramPayAnswersNotInstalled() {
        AppRun.tap(pay.getWindow().getDecorView(), "微信小程序支付");

        payAndExpectNotInstalled();
    }
}
