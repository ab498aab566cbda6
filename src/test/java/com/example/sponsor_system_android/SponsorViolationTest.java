/*
 * Covers the violation records reached from the profile tab, on a stub server seeded from
 * own-sponsor.json. violations() opens the list and waits for a known record. detail() opens one
 * record by its text. Tests then go on to the appeal form, submit it, and check sponsor_appeals
 * records and the status screen. The last test instead opens screens directly through GloblaUtils
 * from a bare host activity. It checks that the shared reason picker attaches to the screen that
 * opened it.
 */
package com.example.sponsor_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sponsor_system_android.activity.ViolationAppealActivity;
import com.example.sponsor_system_android.activity.ViolationDetailActivity;
import com.example.sponsor_system_android.activity.ViolationListActivity;
import com.example.sponsor_system_android.activity.ViolationStatusActivity;
import com.example.sponsor_system_android.uitls.dialog.DialogUtil;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Violation records from the profile tab: the list, a record's detail, an appeal with a reason
 * that puts the violation in appeal, and the appeal's status; an appeal without a reason and a
 * second appeal while one is pending are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorViolationTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer("own-sponsor.json");
    }

    @After
    public void tearDown() {
        // Closes the shared DialogUtil dialog before the server stops, so one left open does not
        // reach the next test.
        DialogUtil.getInstance().cancelSureDialog();
        server.stop();
    }

    private Activity violations() {
        Activity list = SponsorRun.goRow(SponsorRun.openProfile(SponsorRun.TOKEN, "周二"), "违规信息");
        assertEquals(ViolationListActivity.class, list.getClass());
        // Waiting on a record's text makes sure the list has loaded before callers read or tap
        // rows.
        Taps.waitFor(list, "会务开始后30分钟未到场签到。");
        return list;
    }

    private Activity detail(Activity list, String content) {
        // Only the go_detail view inside the row holding that text opens the detail.
        Taps.tapIn(list, content, R.id.go_detail);
        Activity detail = AppRun.next(list);
        assertEquals(ViolationDetailActivity.class, detail.getClass());
        Taps.waitFor(detail, content);
        return detail;
    }

    /** A violation of own-sponsor.json not appealed yet; a tall screen shows all four. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void appealWithReasonPutsTheViolationInAppeal() {
        Activity list = violations();
        assertTrue(AppRun.texts(list).contains("未按约定时间上架会务。"));
        Activity detail = detail(list, "未按时提交学员名单。");
        assertTrue(AppRun.texts(detail).contains("2031-01-05 09:00"));

        Activity appeal = SponsorRun.go(detail, "申诉");
        assertEquals(ViolationAppealActivity.class, appeal.getClass());
        Taps.waitFor(appeal, "未按时提交学员名单。");
        // select_tx opens the reason picker.
        Taps.tap(appeal.findViewById(R.id.select_tx));
        AppRun.waitUntil(() -> Taps.dialogText().contains("确定"));
        // Confirming without scrolling takes the picker's first reason, which is stored as
        // force_majeure.
        Taps.tap(Taps.dialog().findViewById(R.id.tv_date_confirm));
        ((EditText) appeal.findViewById(R.id.ed_Tv)).setText("当天暴雨航班取消");
        Taps.tap(appeal, "提交申诉");

        // awaitNext waits until the submit has started the next screen.
        Activity status = Taps.awaitNext(appeal);
        // get(0) is this appeal: the seed holds no appeals, as the refused-submit test shows by
        // finding the table empty.
        JsonObject stored = server.records("sponsor_appeals").get(0);
        assertEquals("force_majeure", stored.get("reason_flag").getAsString());
        assertEquals("当天暴雨航班取消", stored.get("content").getAsString());
        assertEquals(ViolationStatusActivity.class, status.getClass());
        Taps.waitFor(status, "申诉处理中");
        // Reopening the list refetches, and the record now shows as in progress.
        Activity again = violations();
        TextView state = Taps.row(again, "未按时提交学员名单。").findViewById(R.id.status_tx);
        assertEquals("处理中", state.getText().toString());
        // A second appeal on the same record is refused with a dialog instead of opening the form.
        Taps.tap(detail(again, "未按时提交学员名单。"), "申诉");
        assertTrue(Taps.dialogText().contains("已有待处理的申诉信息，无法对同一条违规记录进行再次申诉"));
    }

    @Test
    public void failedAppealStatusOffersAppealingAgain() {
        Activity list = violations();

        // record_tx of a record with a failed appeal opens its status screen directly.
        Taps.tapIn(list, "会务报名信息填写不实。", R.id.record_tx);
        Activity status = AppRun.next(list);

        assertEquals(ViolationStatusActivity.class, status.getClass());
        Taps.waitFor(status, "申诉失败");
        assertTrue(AppRun.texts(status).contains("经核实违规属实，可补充材料后重新申诉。"));
        // The status screen offers appealing again, which opens the form for the same record.
        Activity appeal = SponsorRun.go(status, "重新申诉");
        assertEquals(ViolationAppealActivity.class, appeal.getClass());
        Taps.waitFor(appeal, "会务报名信息填写不实。");
    }

    @Test
    public void appealWithoutReasonShowsTheCodesMessage() {
        Activity detail = detail(violations(), "会务开始后30分钟未到场签到。");
        Activity appeal = SponsorRun.go(detail, "申诉");
        Taps.waitFor(appeal, "会务开始后30分钟未到场签到。");

        // Submitting with no reason picked is refused before any request, so nothing is stored.
        Taps.tap(appeal, "提交申诉");

        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("sponsor_appeals").isEmpty());
    }

    @Test
    public void pendingAppealRefusesAnother() {
        Activity detail = detail(violations(), "未按约定时间上架会务。");

        Taps.tap(detail, "申诉");

        assertTrue(Taps.dialogText().contains("已有待处理的申诉信息，无法对同一条违规记录进行再次申诉"));
        // The refusal dialog starts no activity.
        assertEquals(null, AppRun.next(detail));
    }

    @Test
    public void reasonPickerBelongsToThisScreenAfterOneWasClosedElsewhere() {
        // A bare activity is enough to host the GloblaUtils entry points.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The reason picker is first shown and cancelled on a different screen, which is then
        // finished, so the appeal screen's picker follows one that belonged elsewhere.
        GloblaUtils.goRecordDetailChActivity(host, "取消会务", "4");
        Activity cancel = AppRun.next(host);
        Taps.tap(cancel.findViewById(R.id.select_tv));
        AppRun.waitUntil(() -> Taps.dialogText().contains("确定"));
        Taps.dialog().cancel();
        cancel.finish();

        GloblaUtils.goViolationAppealActivity(host, "1");
        Activity appeal = AppRun.next(host);
        Taps.tap(appeal.findViewById(R.id.select_tx));
        AppRun.waitUntil(() -> Taps.dialog().isShowing());
        Dialog picker = Taps.dialog();
        Taps.tap(picker.findViewById(R.id.tv_date_confirm));

        // A dialog's context can be wrapped, for example in a theme wrapper; unwrapping until an
        // Activity is reached finds the screen that owns the picker.
        Context owner = picker.getContext();
        while (!(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        assertEquals(appeal, owner);
        // The confirmed first reason lands in the appeal screen's own text view.
        assertEquals("不可抗力", ((TextView) appeal.findViewById(R.id.text_yuanyin)).getText().toString());
    }
}
