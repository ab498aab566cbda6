/*
 * Builds MyBateActivity directly, after the StubServer is up, a token is stored under
 * SP_DEVICES_ID and the shadow Bluetooth adapter reports enabled. It then waits for the "目标/日:
 * 500次" label. Tapping the target opens a wheel dialog; committing its last entry opens a second
 * dialog with a text field. Submitting that field empty must toast "请输入目标次数" and leave
 * "beater_targets" empty. Submitting "800" must show the new label and send "800" as the record's
 * "target".
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.widget.EditText;

import com.talvatia.study.AppRun;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.dialog.LoopView;
import com.valmetec.module_my.view.activity.MyBateActivity;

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
 * Setting the daily target on the clap counter (opened as the "my" tab's "pai" entry opens it, by a
 * plain intent): the wheel of the stand-in's targets ends in "自定义", which asks for a count; an
 * empty count is refused with the code's message, a typed one is sent and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyTargetTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-1");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Dialog dialogWith(int viewId) {
        // The latest dialog must be showing and hold the given view, so a wait for the edit field
        // is not met by the wheel dialog or any other dialog that lacks that field.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void customTargetIsAskedForThenSentAndShown() {
        Activity clap = Robolectric.buildActivity(MyBateActivity.class).setup().get();
        AppRun.waitUntil(() -> AppRun.texts(clap).contains("目标/日: 500次"));

        clap.findViewById(com.valmetec.module_my.R.id.target).performClick();
        Dialog targets = dialogWith(R.id.loopview);
        // the user turns the wheel to its last entry, "自定义"
        ((LoopView) targets.findViewById(R.id.loopview)).setInitPosition(Integer.MAX_VALUE);
        targets.findViewById(R.id.commit).performClick();
        Dialog custom = dialogWith(R.id.editText);
        AppRun.tap(custom.getWindow().getDecorView(), "确定");
        assertEquals("请输入目标次数", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("beater_targets").isEmpty());

        ((EditText) custom.findViewById(R.id.editText)).setText("800");
        AppRun.tap(custom.getWindow().getDecorView(), "确定");
        AppRun.waitUntil(() -> AppRun.texts(clap).contains("目标/日: 800次"));

        // The value is read with getAsString, so the check passes whether the record holds the
        // string "800" or the number 800.
        assertEquals("800", server.records("beater_targets").get(0).get("target").getAsString());
    }
}
