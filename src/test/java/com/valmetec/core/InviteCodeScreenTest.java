/*
 * Builds InvadCodeSurActicity directly with the openId and invate_code extras, pre-fills a phone,
 * and drives its send and login buttons against the StubServer. Success is read from several
 * results: the stored group id and token, the started MainActivity, and the openid written onto
 * the server's user record. The two refusal cases check the toast, that no token was stored and
 * that no screen was started.
 */
package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.talvatia.study.AppRun;
import com.valmetec.core.view.InvadCodeSurActicity;
import com.valmetec.core.view.MainActivity;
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
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The screen that binds a phone to a WeChat account (opened as the WeChat login opens it, with
 * the account's openId): the phone and SMS code bind the openId to the user and sign in; a phone
 * that no user holds and an empty SMS code are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeScreenTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity bindScreen() {
        // The openId given here is what the success test later finds on the server's user record;
        // invate_code is passed empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvadCodeSurActicity.class)
                .putExtra("openId", "wx-openid-test-4410").putExtra("invate_code", "");
        Activity screen = Robolectric.buildActivity(InvadCodeSurActicity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
        return screen;
    }

    @Test
    public void phoneAndSmsCodeBindTheAccountAndOpenMainScreen() {
        Activity screen = bindScreen();
        screen.findViewById(R.id.sendbutton).performClick();
        // Waiting for the SMS record makes sure the code request finished before login is clicked.
        // No country was picked, so the record is later expected to carry 86.
        AppRun.waitUntil(() -> server.records("sms_codes").size() == 1);
        ((EditText) screen.findViewById(R.id.etCode)).setText("1234");

        screen.findViewById(R.id.btn_login).performClick();
        AppRun.waitUntil(() -> SPUtils.getInstance().getInt(SPKey.UERR_GROUP_ID, -1) != -1);

        assertEquals("86", server.records("sms_codes").get(0).get("country_code").getAsString());
        assertEquals("stub-token-1", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, ""));
        assertEquals(MainActivity.class, AppRun.next(screen).getClass());
        // The first user record carries the openId from the intent, which shows that the bind
        // reached the server.
        assertEquals("wx-openid-test-4410", server.records("users").get(0).get("openid").getAsString());
    }

    @Test
    public void aPhoneThatNoUserHoldsIsRefusedInTheAppsLanguage() {
        Activity screen = bindScreen();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13900009999");
        ((EditText) screen.findViewById(R.id.etCode)).setText("1234");

        screen.findViewById(R.id.btn_login).performClick();
        AppRun.waitUntil(() -> ShadowToast.showedToast("该手机号未注册"));

        assertNull(AppRun.next(screen));
        // An empty string returned against an empty default means that no token was ever stored.
        assertEquals("", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, ""));
    }

    @Test
    public void emptySmsCodeShowsTheCodesToast() {
        Activity screen = bindScreen();

        screen.findViewById(R.id.btn_login).performClick();
        // The condition already holds, so the wait ends at its first check; the toast is read
        // right after it.
        AppRun.waitUntil(() -> true);

        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.next(screen));
        assertEquals("", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, ""));
    }
}
