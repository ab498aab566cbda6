/*
 * Drives the sign-up invite-code dialog through the phone-login form against a stub server seeded
 * with AppRun.SAMPLE. setUp starts the server, submits the login form through phoneLogin and keeps
 * both the form and the dialog that follows for the tests. The success test edits the code,
 * confirms it and waits for the stored user group id. It then checks the token, the next screen
 * and the server's user record, and logs in a second time. The refusal tests check the toasts and
 * that no token and no next screen appear.
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvatia.study.AppRun;
import com.valmetec.core.view.MainActivity;
import com.valmetec.router.RouterCore.ICoreProvider;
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
 * The invite-code dialog on sign-up: a number the stand-in knows without an inviter logs in by
 * SMS and the dialog shows the proposed inviter; any user's invite code registers the number, so
 * that its next login goes straight in; an unknown or emptied code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeDialogTest {

    private StubServer server;
    private Activity form;
    private Dialog dialog;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        form = phoneLogin();
        // The dialog is taken only once it is showing and holds et_code, so an earlier dialog
        // without that field is never kept as the invite dialog.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_code) != null);
        dialog = ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the phone binding screen through the core provider from a bare host activity, fills
     * the number, the SMS code and the agreement check box, then taps login; callers wait for
     * whatever the login leads to.
     */
    private static Activity phoneLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation()).goToBindingPhoneActivity(host, "");
        Activity form = AppRun.next(host);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) form.findViewById(R.id.etCode)).setText("1234");
        ((CheckBox) form.findViewById(R.id.ckeck)).setChecked(true);
        form.findViewById(R.id.login).performClick();
        return form;
    }

    @Test
    public void anotherUsersCodeRegistersAndTheNextLoginGoesStraightIn() {
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("邀请人：学员小林"));
        assertEquals("STUB0001", ((EditText) dialog.findViewById(R.id.et_code)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_code)).setText("STUB0002");

        dialog.findViewById(R.id.login).performClick();
        // A stored user group id, anything but the -1 default, marks the end of the login, so the
        // checks below run only after it.
        AppRun.waitUntil(() -> SPUtils.getInstance().getInt(SPKey.UERR_GROUP_ID, -1) != -1);

        assertFalse(dialog.isShowing());
        assertEquals("stub-token-3", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, ""));
        assertEquals(MainActivity.class, AppRun.next(form).getClass());
        // The user record at index 2 must carry the name tied to the edited code, not the inviter
        // the dialog proposed, so the prefilled STUB0001 was not the code sent.
        assertEquals("主办方小周", server.records("users").get(2).get("p_name").getAsString());

        // A second login with the same number must start MainActivity directly, with no invite
        // dialog in between.
        Activity again = phoneLogin();
        AppRun.waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class, AppRun.next(again).getClass());
    }

    @Test
    public void unknownInviteCodeIsRefused() {
        ((EditText) dialog.findViewById(R.id.et_code)).setText("NOSUCH77");

        dialog.findViewById(R.id.login).performClick();
        AppRun.waitUntil(() -> ShadowToast.showedToast("邀请码无效"));

        // No screen follows the form and the token stays at its empty default, so a refused code
        // stores nothing.
        assertNull(AppRun.next(form));
        assertEquals("", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, ""));
    }

    @Test
    public void emptiedInviteCodeIsRefused() {
        ((EditText) dialog.findViewById(R.id.et_code)).setText("");

        dialog.findViewById(R.id.login).performClick();
        // The condition holds at once, so nothing specific is awaited; the toast is read only
        // after waitUntil returns.
        AppRun.waitUntil(() -> true);

        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.next(form));
        assertEquals("", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, ""));
    }
}
