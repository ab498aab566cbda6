/*
 * Tests the user's conference sign-up screens and ticket check-off, opened through the IMyProvider
 * router against a stub server loaded from own-my-orders.json. Each test starts logged in, with a
 * bare host Activity used only as the context for provider navigation. signUps() opens the sign-up
 * list and returns it only after a known row shows, so callers act on loaded data. Outcomes are
 * checked through the stub server's records or by opening the list again.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.MemberConfirmActivity;
import com.valmetec.module_my.view.activity.MemberLookActivity;
import com.valmetec.module_my.view.activity.MyApplyMemberWechatCodeActivity;
import com.valmetec.module_my.view.activity.MyMemberActivity;
import com.valmetec.router.RouterCore.IMyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The user's own conference sign-ups (cancel, e-ticket, WeChat group) and checking off a ticket
 * from its scanned code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ConferenceTest {

    private StubServer server;
    private Activity host;
    private IMyProvider my;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer("own-my-orders.json");
        MyScreens.logIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        my = MyScreens.provider();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The class check fails fast on a wrong route, and the wait for the known row keeps callers
     * from tapping or asserting on an empty list.
     */
    private Activity signUps() {
        my.goMyMemberActivity(host, 0);
        Activity list = AppRun.next(host);
        assertEquals(MyMemberActivity.class, list.getClass());
        MyScreens.waitForText(list, "member_name: 年度会员大会");
        return list;
    }

    @Test
    public void eachUserListsOnlyTheirOwnSignUps() {
        // The assertFalse below only means something after waitForText has seen the second user's
        // row; on an empty list it would pass anyway.
        MyScreens.logInAs(2);
        my.goMyMemberActivity(host, 0);
        Activity theirs = AppRun.next(host);
        MyScreens.waitForText(theirs, "member_name: 太极养生讲座");
        assertFalse(AppRun.describe(theirs).contains("年度会员大会"));

        // Switches back to the first user and reuses signUps, whose wait again guards the negative
        // check.
        MyScreens.logInAs(1);
        assertFalse(AppRun.describe(signUps()).contains("太极养生讲座"));
    }

    @Test
    public void signUpsListAndCancelOne() {
        Activity list = signUps();
        MyScreens.waitForText(list, "member_name: 春季讲师沙龙");

        // tapIn taps the cancel button inside the row that holds the given text, and the request
        // is sent only once the dialog's confirm is tapped.
        Taps.tapIn(list, "年度会员大会", R.id.member_cancel);
        Taps.tap(Taps.dialog().findViewById(R.id.confirm));

        // The row's text disappearing from the decor view marks that the cancel request has been
        // answered and the list refreshed.
        AppRun.waitUntil(() -> Taps.find(list.getWindow().getDecorView(), "年度会员大会") == null);
        // opened again, the sign-up is cancelled: no button left to cancel it
        Activity again = signUps();
        assertEquals(View.GONE, Taps.row(again, "年度会员大会").findViewById(R.id.member_cancel).getVisibility());
    }

    @Test
    public void ticketButtonShowsTheETicket() {
        Activity list = signUps();

        Taps.tapIn(list, "年度会员大会", R.id.look_my_ticket);
        Activity ticket = AppRun.next(list);

        assertEquals(MemberLookActivity.class, ticket.getClass());
        MyScreens.waitForText(ticket, "电子票号：TK20261201001");
    }

    @Test
    public void wechatGroupButtonShowsTheConference() {
        Activity list = signUps();

        Taps.tapIn(list, "年度会员大会", R.id.add_wechat);
        Activity group = AppRun.next(list);

        assertEquals(MyApplyMemberWechatCodeActivity.class, group.getClass());
        MyScreens.waitForText(group, "主办方：周二");
        MyScreens.waitForText(group, "报名时间：2026-12-01 10:00:00");
    }

    @Test
    public void scannedTicketIsCheckedOff() {
        // The code is passed in as if it had been scanned, which opens the check screen directly.
        my.goMemberCheckActivity(host, "HX10002");
        Activity check = AppRun.next(host);
        assertEquals(MemberConfirmActivity.class, check.getClass());
        MyScreens.waitForText(check, "member_ticket_name: 秋季学员交流会");
        MyScreens.waitForText(check, "票价：¥299.00 | 实付金额：¥299.00");

        check.findViewById(R.id.tv_confirm_check).performClick();
        Taps.tap(Taps.dialog().findViewById(R.id.confirm));

        // Any matching ticket is enough, and only the presence of charge_off_status is required;
        // its value is not checked.
        AppRun.waitUntil(() -> server.records("sponsor_tickets").stream()
                .anyMatch(t -> "HX10002".equals(t.get("charge_off_code").getAsString()) && t.has("charge_off_status")));
    }
}
