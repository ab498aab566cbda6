/*
 * Covers phone-and-code login from LoginActivity through BindPhoneActivity to MainActivity,
 * registration of an unknown number through the invite dialog, and the empty-phone check.
 * phoneForm clicks phone_login on a login screen and returns the form it opens. submit fills the
 * phone, the fixed code and the agreement checkbox, then clicks login. inviteDialog waits for the
 * dialog that holds et_code. The registration test chains these from a signed-out MainActivity,
 * then logs the same number in again to show that it is now known.
 */
package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.LoginActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Phone login: from the login screen to the SMS form, code sent, phone and code entered, logged
 * in against the stand-in: the token is stored and the main screen opens. A number that no user
 * holds is asked for an invite code on the form (also from the signed-out start, whose home pop-up
 * is still open behind the login), registered with it, and then logs in like the others.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity phoneForm() {
        return phoneForm(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    /**
     * Accepts a login screen opened elsewhere, such as the one the signed-out main screen starts,
     * and asserts its type before clicking.
     */
    private static Activity phoneForm(Activity login) {
        assertEquals(LoginActivity.class, login.getClass());
        login.findViewById(R.id.phone_login).performClick();
        Activity form = AppRun.next(login);
        assertEquals(BindPhoneActivity.class, form.getClass());
        return form;
    }

    @Test
    public void phoneAndCodeLogInAndOpenMainScreen() {
        Activity form = phoneForm();
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        form.findViewById(R.id.sendbutton).performClick();
        // Login is clicked only after the SMS request has reached the server.
        AppRun.waitUntil(() -> server.records("sms_codes").size() > 0);
        ((EditText) form.findViewById(R.id.etCode)).setText("1234");
        ((CheckBox) form.findViewById(R.id.ckeck)).setChecked(true);

        form.findViewById(R.id.login).performClick();
        // The group id moves from its -1 default once the login answer has been handled.
        AppRun.waitUntil(() -> SPUtils.getInstance().getInt(SPKey.UERR_GROUP_ID, -1) != -1);

        assertEquals("stub-token-1", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, ""));
        // This number belongs to user 1 in the SAMPLE data, matching stub-token-1 above.
        assertEquals(1, SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, -1));
        assertEquals(MainActivity.class, AppRun.next(form).getClass());
        assertEquals("13800000001", server.records("sms_codes").get(0).get("mobile").getAsString());
    }

    @Test
    public void newNumberFromTheSignedOutStartIsAskedForAnInviteCodeOnTheFormThenRegisteredAndLogsInStraightAway() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both effects of a signed-out start: a started screen (the login) and the home
        // pop-up, recognised by its cancel_timer view.
        AppRun.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cancel_timer) != null);
        Dialog homePopup = ShadowDialog.getLatestDialog();
        Activity form = submit(phoneForm(AppRun.next(main)), "13966660002");
        Dialog dialog = inviteDialog();
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("填写邀请码"));
        // By the time the invite dialog shows, the home pop-up must be closed, so only the invite
        // dialog is open.
        assertFalse(homePopup.isShowing());
        AppRun.tap(dialog.getWindow().getDecorView(), "确定");
        // Confirming an empty code only shows a toast; the test then clicks login again and waits
        // for the dialog anew instead of reusing the old one.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.login).performClick();
        dialog = inviteDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText("STUB0002");
        AppRun.tap(dialog.getWindow().getDecorView(), "确定");
        // Registering with the code ends in the same login handling, which is marked by the group
        // id.
        AppRun.waitUntil(() -> SPUtils.getInstance().getInt(SPKey.UERR_GROUP_ID, -1) != -1);

        Activity signedIn = AppRun.next(form);
        signedIn.findViewById(R.id.tab_my).performClick();
        // The my tab loads the profile; waiting for its text ensures the invite count below is
        // already shown.
        AppRun.waitUntil(() -> AppRun.texts(signedIn).contains("主办方小周"));
        // The new user's record is found by number, so its server-made invite_nums and token can
        // be compared with what the app shows and stores.
        JsonObject user = server.records("users").stream()
                .filter(u -> u.get("mobile").getAsString().equals("13966660002")).findFirst().get();
        assertTrue(AppRun.texts(signedIn).contains(user.get("invite_nums").getAsString()));
        assertEquals(user.get("token").getAsString(), SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, ""));

        // A second login with the now-registered number opens MainActivity.
        Activity again = submit(phoneForm(), "13966660002");
        AppRun.waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, AppRun.next(again).getClass());
    }

    /** The invite code dialog that the form shows for a number that no user holds. */
    private static Dialog inviteDialog() {
        // The latest dialog may be the home pop-up; requiring isShowing and an et_code view
        // selects the invite dialog.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_code) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the same form so calls can chain; every login in this class uses the code 1234.
     */
    private static Activity submit(Activity form, String phone) {
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.etCode)).setText("1234");
        ((CheckBox) form.findViewById(R.id.ckeck)).setChecked(true);
        form.findViewById(R.id.login).performClick();
        return form;
    }

    @Test
    public void emptyPhoneShowsTheCodesToast() {
        Activity form = phoneForm();
        ((CheckBox) form.findViewById(R.id.ckeck)).setChecked(true);

        form.findViewById(R.id.login).performClick();

        // The toast is read right after the click without waiting, so the empty-phone check must
        // answer synchronously.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "").toString().isEmpty());
    }
}
