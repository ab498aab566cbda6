package com.example.lecturer_system_android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lecturer_system_android.activity.ApplyRecordActivity;
import com.example.lecturer_system_android.activity.MyTeacheringStatusActivity;
import com.example.lecturer_system_android.activity.ViolationAppealActivity;
import com.example.lecturer_system_android.activity.ViolationListActivity;
import com.example.lecturer_system_android.activity.ViolationStatusActivity;
import com.talvatia.study.AppRun;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IlecturerSystemProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The profile tab: its overview, and the rows for invitation records, teaching status and
 * violations with an appeal.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private StubServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IlecturerSystemProvider) ARouter.getInstance()
                .build(CoreRouterPath.ROUTER_PATH_TOLECTURER_SYSTEM).navigation()).goToMainActivity(host);
        main = AppRun.next(host);
        AppRun.waitUntil(() -> true);
        main.findViewById(R.id.my_bt).performClick();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("李讲师") && AppRun.texts(main).contains("违规信息"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Clicks the list row that holds the text. */
    private static void clickRow(Activity activity, String text) {
        View view = InvitationTest.withText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void invitationRecordsListTheInvitations() {
        clickRow(main, "授课邀请");
        Activity records = AppRun.next(main);
        assertEquals(ApplyRecordActivity.class, records.getClass());
        AppRun.waitUntil(() -> AppRun.texts(records).contains("年度会员大会"));
    }

    @Test
    public void choosingRestStoresTheTeachingStatus() {
        clickRow(main, "授课状态");
        Activity status = AppRun.next(main);
        assertEquals(MyTeacheringStatusActivity.class, status.getClass());
        AppRun.waitUntil(() -> true);
        status.findViewById(R.id.linear_rest).performClick();
        AppRun.waitUntil(() -> true);
        status.findViewById(R.id.submit).performClick();
        AppRun.waitUntil(() -> server.records("lecturer_status_changes").size() == 1);

        assertEquals("2", server.records("lecturer_status_changes").get(0).get("course_status").getAsString());
    }

    @Test
    public void aFailedAppealCanBeAppealedAgain() {
        clickRow(main, "违规信息");
        Activity list = AppRun.next(main);
        assertEquals(ViolationListActivity.class, list.getClass());
        AppRun.waitUntil(() -> AppRun.texts(list).contains("会务报名信息填写不实。"));
        ((RecyclerView) list.findViewById(R.id.recycleView)).getChildAt(2).findViewById(R.id.record_tx).performClick();
        Activity status = AppRun.next(list);
        assertEquals(ViolationStatusActivity.class, status.getClass());
        AppRun.waitUntil(() -> AppRun.texts(status).contains("申诉失败"));

        status.findViewById(R.id.blue_bt).performClick();
        Activity appeal = AppRun.next(status);
        assertEquals(ViolationAppealActivity.class, appeal.getClass());
        appeal.findViewById(R.id.appeal_bt).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        AppRun.waitUntil(() -> true);

        appeal.findViewById(R.id.select_tx).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_date_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_date_confirm).performClick();
        AppRun.waitUntil(() -> true);
        appeal.findViewById(R.id.appeal_bt).performClick();
        AppRun.waitUntil(() -> server.records("sponsor_appeals").size() == 1);

        assertEquals("3", server.records("sponsor_appeals").get(0).get("record_id").getAsString());
        assertEquals("force_majeure", server.records("sponsor_appeals").get(0).get("reason_flag").getAsString());
    }
}
