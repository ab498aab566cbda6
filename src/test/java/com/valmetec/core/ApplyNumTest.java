/*
 * Drives the invite-code registration flow through Robolectric against a StubServer that is
 * started from the SAMPLE data before each test and stopped after it. applyScreen reaches the
 * invite screen through the router's ICoreProvider, using a throwaway host activity. Each test
 * then fills the code field and submits. One test follows the SMS form that opens and checks its
 * login results; the other checks the refusal toast and that nothing was started.
 */
package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvatia.study.AppRun;
import com.valmetec.core.view.BindPhoneActivity;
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
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Registering with an invite code (the core provider's goToApplyNumActivity): the stand-in checks
 * the code, and the code goes on to the SMS form and with its login, so that a number without an
 * inviter signs in; an unknown code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyNumTest {

    /**
     * Each test gets a fresh server from setUp, and tearDown stops it; the tests read their
     * results from its records.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity applyScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation()).goToApplyNumActivity(host);
        return AppRun.next(host);
    }

    @Test
    public void checkedInviteCodeGoesWithThePhoneLogin() {
        Activity apply = applyScreen();
        ((EditText) apply.findViewById(R.id.et_invite_code)).setText("STUB0001");
        apply.findViewById(R.id.tv_submit_code).performClick();
        // The code check answers asynchronously; waiting for a started activity keeps AppRun.next
        // from running before the answer arrives.
        AppRun.waitUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        Activity form = AppRun.next(apply);
        assertEquals(BindPhoneActivity.class, form.getClass());

        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) form.findViewById(R.id.etCode)).setText("1234");
        ((CheckBox) form.findViewById(R.id.ckeck)).setChecked(true);
        form.findViewById(R.id.login).performClick();
        // The group id is read with -1 as its absent default, so a change away from -1 marks that
        // the login answer was handled; the token and next screen are checked only after that.
        AppRun.waitUntil(() -> SPUtils.getInstance().getInt(SPKey.UERR_GROUP_ID, -1) != -1);

        assertEquals("stub-token-3", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, ""));
        assertEquals(MainActivity.class, AppRun.next(form).getClass());
    }

    @Test
    public void unknownInviteCodeIsRefused() {
        Activity apply = applyScreen();
        ((EditText) apply.findViewById(R.id.et_invite_code)).setText("AK2ALL5V");

        apply.findViewById(R.id.tv_submit_code).performClick();
        AppRun.waitUntil(() -> ShadowToast.showedToast("邀请码无效"));

        // A refused code leaves the invite screen with no started screen, so AppRun.next returns
        // null.
        assertNull(AppRun.next(apply));
    }
}
