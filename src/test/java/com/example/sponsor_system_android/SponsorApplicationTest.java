package com.example.sponsor_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.example.sponsor_system_android.activity.ApplyRecordActivity;
import com.example.sponsor_system_android.activity.ApplyRecordDetailActivity;
import com.example.sponsor_system_android.activity.MainActivity;
import com.example.sponsor_system_android.activity.RecordDetailChActivity;
import com.example.sponsor_system_android.uitls.dialog.DialogUtil;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Course applications after they are sent: the records list, a record's detail with its steps,
 * putting a passed session on sale, revoking an application with a reason, revoking a wgk
 * application, and cancelling a confirmed session; no revoke or cancel without a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorApplicationTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        DialogUtil.getInstance().cancelSureDialog();
        server.stop();
    }

    private Activity records() {
        Activity records = SponsorRun.goRow(SponsorRun.openProfile(SponsorRun.TOKEN, "周二"), "申请记录");
        assertEquals(ApplyRecordActivity.class, records.getClass());
        Taps.waitFor(records, "研修班·广州站");
        return records;
    }

    private Activity detail(Activity list, String title, String shows) {
        Taps.tapIn(list, title, R.id.go_detail);
        Activity detail = AppRun.next(list);
        assertEquals(ApplyRecordDetailActivity.class, detail.getClass());
        Taps.waitFor(detail, shows);
        return detail;
    }

    /** Picks the first reason in the reason picker of the revoke/cancel screen. */
    private void pickReason(Activity screen) {
        Taps.tap(screen.findViewById(R.id.select_tv));
        AppRun.waitUntil(() -> Taps.dialogText().contains("确定"));
        Taps.tap(Taps.dialog().findViewById(R.id.tv_date_confirm));
    }

    @Test
    public void passedRecordShowsStepsAndGoesOnSale() {
        Activity records = records();
        assertTrue(AppRun.texts(records).contains("待讲师确认"));
        Activity detail = detail(records, "研修班·广州站", "HW20300002");
        assertTrue(AppRun.texts(detail).contains("待上架"));
        assertTrue(AppRun.texts(detail).contains("主办方上架确认"));
        assertTrue(AppRun.texts(detail).contains("￥6000"));

        Taps.tap(detail, "上架会务");

        AppRun.waitUntil(() -> server.records("sponsor_conference_ups").size() == 1);
        assertEquals("2", server.records("sponsor_conference_ups").get(0).get("apply_id").getAsString());
        AppRun.waitUntil(() -> "会务已上架".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pendingApplicationIsRevokedWithAReason() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        Activity detail = detail(main, "基础班·北京站", "HW20300001");
        assertTrue(AppRun.texts(detail).contains("讲师确认"));

        Activity revoke = SponsorRun.go(detail, "撤销申请");
        assertEquals(RecordDetailChActivity.class, revoke.getClass());
        Taps.waitFor(revoke, "HW20300001");
        assertTrue(AppRun.texts(revoke).contains("撤销会务"));
        pickReason(revoke);
        ((EditText) revoke.findViewById(R.id.edittext_contacts)).setText("讲师档期冲突");
        Taps.tap(revoke, "撤销");
        assertTrue(Taps.dialogText().contains("是否确认撤销会务申请？"));
        Taps.tapInDialog("确认");

        Taps.waitFor(revoke, "已撤销会务申请");
        JsonObject stored = server.records("sponsor_recalls").get(0);
        assertEquals("1", stored.get("apply_id").getAsString());
        assertEquals("time_change", stored.get("reason_flag").getAsString());
        assertEquals("讲师档期冲突", stored.get("explain").getAsString());
    }

    @Test
    public void wgkApplicationIsRevokedAtOnce() {
        Activity detail = detail(records(), "武馆课·广州站", "等待讲师同意参加会务");

        Taps.tap(detail, "撤销申请");

        AppRun.waitUntil(() -> "已撤销申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("HW20300003", server.records("sponsor_wgk_revokes").get(0).get("id").getAsString());
        Taps.waitFor(detail, "已主动撤销此会务申请");
        assertTrue(AppRun.texts(detail).contains("重新申请"));
    }

    @Test
    public void confirmedSessionIsCancelledWithAReason() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        Taps.tapIn(main, "年度会员大会", R.id.apply_cancel_tv);
        Activity cancel = AppRun.next(main);
        assertEquals(RecordDetailChActivity.class, cancel.getClass());
        Taps.waitFor(cancel, "HW20300004");

        pickReason(cancel);
        Taps.tap(cancel, "确认取消");
        assertTrue(Taps.dialogText().contains("是否确认取消此次会务？"));
        Taps.tapInDialog("确认");

        AppRun.waitUntil(() -> cancel.findViewById(R.id.cancel_success).getVisibility() == View.VISIBLE);
        JsonObject stored = server.records("sponsor_cancels").get(0);
        assertEquals("4", stored.get("apply_id").getAsString());
        assertEquals("time_change", stored.get("reason_flag").getAsString());
        assertEquals("2", stored.get("user_type").getAsString());
    }

    @Test
    public void cancelWithoutReasonShowsTheCodesMessage() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        Taps.tapIn(main, "年度会员大会", R.id.apply_cancel_tv);
        Activity cancel = AppRun.next(main);
        Taps.waitFor(cancel, "HW20300004");

        Taps.tap(cancel, "确认取消");
        Taps.tapInDialog("确认");

        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("sponsor_cancels").isEmpty());
    }
}
