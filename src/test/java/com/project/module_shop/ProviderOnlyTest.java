/*
 * Drives shop screens that are reached only through the shop provider. Each test starts from a
 * fresh sample server and a signed-in first user. setUp starts the server, signs in and builds a
 * bare host activity. Each test then calls a provider method on that host, takes the activity it
 * started with AppRun.next, and taps its views. The two message tests share messages(), which
 * checks that the hub opened before one of its entries is tapped, and tearDown stops the server so
 * the next test gets its own records.
 */
package com.project.module_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.project.module_shop.view.activity.MsgMainActivity;
import com.project.module_shop.view.activity.MsgTransportActivity;
import com.project.module_shop.view.activity.PaySignContractActivity;
import com.project.module_shop.view.activity.PayRealNameActivity;
import com.talvatia.study.AppRun;
import com.valmetec.module_home.view.activity.NoticeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Screens that only a shop provider method opens (no screen calls it): the message hub with its
 * notice and logistics entries, and signing the e-contract.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderOnlyTest {

    private StubServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // The server has to be running before ShopRun.signIn, because signing in reads the
        // server's users records.
        server = AppRun.startServer(AppRun.SAMPLE);
        ShopRun.signIn(server);
        host = ShopRun.host();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the message hub from the host and asserts that it is MsgMainActivity showing its title
     * text. Both message tests then tap into the activity it returns.
     */
    private Activity messages() {
        ShopRun.shop().goMsgAllActivity(host);
        Activity messages = AppRun.next(host);
        assertEquals(MsgMainActivity.class, messages.getClass());
        assertTrue(AppRun.texts(messages).contains("消息"));
        return messages;
    }

    @Test
    public void messageHubOpensTheNotices() {
        Activity messages = messages();

        messages.findViewById(R.id.rl_btn_sys).performClick();
        Activity notices = AppRun.next(messages);

        assertEquals(NoticeListActivity.class, notices.getClass());
        // The notice title only appears once the list has loaded, so the test waits for it instead
        // of asserting right after the activity opens.
        AppRun.waitUntil(() -> AppRun.texts(notices).contains("清明节假期安排"));
    }

    @Test
    public void messageHubOpensTheLogisticsMessages() {
        Activity messages = messages();

        messages.findViewById(R.id.rl_btn_wu).performClick();
        Activity logistics = AppRun.next(messages);

        assertEquals(MsgTransportActivity.class, logistics.getClass());
        assertTrue(AppRun.texts(logistics).contains("物流消息"));
    }

    @Test
    public void contractIsSignedOnceAgreedThenRealNameOpens() {
        ShopRun.shop().goPaySignActivity(host, server.baseUrl() + "sign/1");
        Activity sign = AppRun.next(host);
        assertEquals(PaySignContractActivity.class, sign.getClass());
        WebView page = AppRun.find(sign.getWindow().getDecorView(), WebView.class);
        assertEquals(server.baseUrl() + "sign/1", shadowOf(page).getLastLoadedUrl());
        // The pay button starts disabled and only becomes usable once the agreement checkbox is
        // checked.
        assertFalse(sign.findViewById(R.id.tv_btn_pay).isEnabled());

        ((CheckBox) sign.findViewById(R.id.cb_apply_agree)).setChecked(true);
        // With the box checked, the same button now leads on to real-name entry.
        sign.findViewById(R.id.tv_btn_pay).performClick();

        assertEquals(PayRealNameActivity.class, AppRun.next(sign).getClass());
        // Opening the real-name screen also finishes the signing screen, so going back does not
        // return to an unsigned contract.
        assertTrue(sign.isFinishing());
    }
}
