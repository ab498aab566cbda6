package com.example.lecturer_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lecturer_system_android.activity.ApplyRecordActivity;
import com.example.lecturer_system_android.activity.ApplyRecordDetailActivity;
import com.example.lecturer_system_android.activity.LecturerMainActivity;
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

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The lecturer's invitations through the provider: the home tab's pending invitation, its detail
 * with accepting it, and the invitation records.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    private StubServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IlecturerSystemProvider lecturer = (IlecturerSystemProvider) ARouter.getInstance()
                .build(CoreRouterPath.ROUTER_PATH_TOLECTURER_SYSTEM).navigation();
        lecturer.goToMainActivity(host);
        main = AppRun.next(host);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void acceptingAPendingInvitationStoresTheAudit() {
        assertEquals(LecturerMainActivity.class, main.getClass());
        AppRun.waitUntil(() -> AppRun.texts(main).contains("基础班·北京站"));
        main.findViewById(R.id.go_detail).performClick();
        Activity detail = AppRun.next(main);
        assertEquals(ApplyRecordDetailActivity.class, detail.getClass());
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("HW20300001"));

        detail.findViewById(R.id.blue_bt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        AppRun.waitUntil(() -> server.records("lecturer_invitations").stream()
                .anyMatch(r -> r.get("id").getAsInt() == 1 && r.has("audit_type")));

        assertEquals("1", server.records("lecturer_invitations").get(0).get("audit_type").getAsString());
    }
}
