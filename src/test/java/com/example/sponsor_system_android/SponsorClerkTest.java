/*
 * Runs the sponsor app's write-off clerk screens against a StubServer started from the sample
 * data. clerks() opens the profile tab and keeps it in a field, so clerksAgain can reopen the list
 * from the same activity after a change. The add flow goes from the list to the add screen and on
 * to a phone search screen. Robolectric's receiveResult hands the chosen user back, matched by the
 * intent kept in asked. Tests check list texts, toasts and the clerk records the stub server
 * stored.
 */
package com.example.sponsor_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.sponsor_system_android.activity.ClerkAddSearchActivity;
import com.example.sponsor_system_android.activity.WriteOffClerkActivity;
import com.example.sponsor_system_android.activity.WriteOffClerkAddActivity;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * Write-off clerks: the list and deleting one, adding a user found by phone (who is then shown as
 * added), and switching a clerk on; an empty phone or one with no user shows the stand-in's message.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorClerkTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Set by clerks(); clerksAgain reads it, so clerks() must run first in a test.
     */
    private Activity profile;

    private Activity clerks() {
        profile = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");
        return clerksAgain();
    }

    /** Opens the clerk list from the profile tab again, as after going back to it. */
    private Activity clerksAgain() {
        Activity clerks = SponsorRun.goRow(profile, "核销员");
        assertEquals(WriteOffClerkActivity.class, clerks.getClass());
        // Waiting for a known clerk name shows the list has loaded.
        Taps.waitFor(clerks, "孙核销");
        return clerks;
    }

    private Activity addScreen() {
        return addScreen(clerks());
    }

    private Activity addScreen(Activity clerks) {
        Taps.tap(clerks.findViewById(R.id.bt_add));
        Activity add = AppRun.next(clerks);
        assertEquals(WriteOffClerkAddActivity.class, add.getClass());
        return add;
    }

    /**
     * The search screen's start intent, kept so its result can be delivered to the add screen as
     * the answer to that request.
     */
    private Intent asked;

    private Activity search(Activity add, String phone) {
        Taps.tap(add.findViewById(R.id.glideImg));
        // Peeked, not taken, so AppRun.next on the next line still gets the started search screen.
        asked = shadowOf(add).peekNextStartedActivity();
        Activity search = AppRun.next(add);
        assertEquals(ClerkAddSearchActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.edittext_contacts)).setText(phone);
        Taps.tap(search.findViewById(R.id.search_tx));
        return search;
    }

    @Test
    public void clerksAreListedAndOneIsDeleted() {
        Activity clerks = clerks();
        assertTrue(AppRun.texts(clerks).contains("已启用"));
        assertTrue(AppRun.texts(clerks).contains("未启用"));

        Taps.tapIn(clerks, "孙核销", R.id.img_ddl);

        // Waits until the deleted row is gone; the toast and the one remaining stored clerk then
        // confirm the delete.
        AppRun.waitUntil(() -> Taps.find(clerks.getWindow().getDecorView(), "孙核销") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> left = server.records("sponsor_clerks");
        assertEquals(1, left.size());
        assertEquals("林一", left.get(0).getAsJsonObject("user").get("truename").getAsString());
    }

    @Test
    public void userFoundByPhoneIsAddedAsClerk() {
        Activity add = addScreen();

        Activity search = search(add, "13800000002");
        Taps.waitFor(search, "周二");
        Taps.tap(search, "选择");
        assertTrue(search.isFinishing());
        // Robolectric delivers no activity result by itself, so the search screen's result code
        // and intent are handed to the add screen here.
        shadowOf(add).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The close icon shows once a user is selected.
        assertEquals(View.VISIBLE, add.findViewById(R.id.img_close).getVisibility());
        Taps.tap(add.findViewById(R.id.submit_bt));

        AppRun.waitUntil(add::isFinishing);
        List<JsonObject> all = server.records("sponsor_clerks");
        // The newest clerk is the last stored record.
        JsonObject stored = all.get(all.size() - 1);
        assertEquals("1", stored.get("sponsor_id").getAsString());
        assertEquals("2", stored.get("user_id").getAsString());

        Activity clerks = clerksAgain();
        Taps.waitFor(clerks, "周二");
        Activity again = search(addScreen(clerks), "13800000002");
        // Searching the same phone again marks the user as added and offers no choose button.
        Taps.waitFor(again, "已添加");
        assertNull(Taps.find(again.getWindow().getDecorView(), "选择"));
    }

    @Test
    public void clerkIsSwitchedOn() {
        Activity clerks = clerks();
        Activity edit = SponsorRun.goRow(clerks, "孙核销");
        CheckBox enabled = edit.findViewById(R.id.checkbox);
        assertFalse(enabled.isChecked());

        enabled.setChecked(true);
        Taps.tap(edit.findViewById(R.id.add_bt));

        AppRun.waitUntil(edit::isFinishing);
        List<JsonObject> all = server.records("sponsor_clerks");
        // Switching on updates the existing record: there are still two clerks, and the second now
        // has status 1.
        assertEquals(2, all.size());
        JsonObject stored = all.get(1);
        assertEquals("41", stored.get("user_id").getAsString());
        assertEquals("1", stored.get("status").getAsString());
        Activity again = clerksAgain();
        // The reopened list shows no clerk as switched off.
        assertNull(Taps.find(again.getWindow().getDecorView(), "未启用"));
    }

    @Test
    public void phoneWithoutUserShowsTheMessageAndNothingToChoose() {
        Activity add = addScreen();

        // an unknown phone, and none at all
        for (String phone : new String[] {"13900009999", ""}) {
            Activity search = search(add, phone);

            Taps.waitFor(search, "未找到该手机号的用户");
            assertNull(Taps.find(search.getWindow().getDecorView(), "选择"));
        }
        Taps.tap(add.findViewById(R.id.submit_bt));
        // With no user chosen, submit leaves the add screen open.
        assertFalse(add.isFinishing());
    }
}
