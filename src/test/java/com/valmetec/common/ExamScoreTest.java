/*
 * setUp opens the exam screen through the "my" provider with the arguments shown, then waits until
 * the option "错误" is on screen. Each test taps one option, commits and reads the score dialog.
 * "正确" must score 0, show the failure text and leave "exam_answers" empty after a retry. "错误" must
 * score 2 and, after "确认", send one record whose "score" is "2".
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvatia.study.AppRun;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The exam score dialog (a course exam opened through the "my" provider, as the certification
 * step opens it): a wrong answer scores below the pass mark and offers a retry; a right one passes
 * and its answers reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamScoreTest {

    private StubServer server;
    private Activity exam;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IMyProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MY).navigation())
                .goAuthenticationStudyActicity(host, "EX2", 2, "-1", "健康常识", "", "", "");
        exam = AppRun.next(host);
        AppRun.waitUntil(() -> AppRun.texts(exam).contains("错误"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View answer(String option) {
        AppRun.tap(exam.getWindow().getDecorView(), option);
        exam.findViewById(com.valmetec.module_my.R.id.commit).performClick();
        // the score dialog; the questions reload behind it under a loading dialog
        AppRun.waitUntil(() -> scoreDialog() != null);
        return scoreDialog().getWindow().getDecorView();
    }

    private static Dialog scoreDialog() {
        // All shown dialogs are scanned, not just the latest, because the loading dialog opens
        // after the score dialog and becomes the latest; the score dialog is the one that holds
        // R.id.fen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.fen) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void wrongAnswerFailsAndOffersARetry() {
        View score = answer("正确");

        assertTrue(AppRun.texts(score).contains("总分 ：0分"));
        assertTrue(AppRun.texts(score).contains("很遗憾， 答题失败！"));
        AppRun.tap(score, "重新答题");
        // This is checked right after the retry tap, with no wait: a failed attempt must have sent
        // no answers at all.
        assertTrue(server.records("exam_answers").isEmpty());
    }

    @Test
    public void rightAnswerPassesAndIsSent() {
        View score = answer("错误");

        assertTrue(AppRun.texts(score).contains("总分 ：2分"));
        AppRun.tap(score, "确认");
        // The wait ends only at exactly one record, so two sends arriving together would run it
        // into the 30 s timeout.
        AppRun.waitUntil(() -> server.records("exam_answers").size() == 1);

        assertEquals("2", server.records("exam_answers").get(0).get("score").getAsString());
    }
}
