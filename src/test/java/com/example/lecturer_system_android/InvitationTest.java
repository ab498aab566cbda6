/*
 * Robolectric tests of answering invitations, run on the home tab opened through HomeTest.open
 * with the SAMPLE data. Each test opens an invitation's detail from the home lists and acts on it
 * through a confirmation dialog. It then checks the stub server's stored sponsor_applies records,
 * the toasts and the refreshed home. withText is a tree search that PagesTest also uses to find
 * rows by their label.
 */
package com.example.lecturer_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lecturer_system_android.activity.ApplyRecordDetailActivity;
import com.example.lecturer_system_android.activity.LecturerMainActivity;
import com.example.lecturer_system_android.activity.ShowSponrActivity;
import com.talvatia.study.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;


/**
 * The lecturer's invitations through the provider: the home tab's pending invitation, its detail
 * with accepting it (the home then lists it as pending no more), and the invitation records.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    private StubServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        main = HomeTest.open(HomeTest.TOKEN);
    }

    @After
    public void tearDown() {
        // Waits for the shared loading dialog to close before stopping the server, as HomeTest
        // does.
        HomeTest.answered();
        server.stop();
    }

    /**
     * Depth-first search, in child order, for the first visible TextView whose whole text equals
     * the given one. A view that is not VISIBLE is skipped with its whole subtree, so a hidden
     * root yields null.
     */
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
        // findViewById returns the first go_detail in the tree, which belongs to the Beijing
        // invitation, the first pending one.
        main.findViewById(R.id.go_detail).performClick();
        Activity detail = AppRun.next(main);
        assertEquals(ApplyRecordDetailActivity.class, detail.getClass());
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("HW20300001"));

        detail.findViewById(R.id.blue_bt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        // Waits on the stored record itself, because confirming the dialog only sends the request.
        AppRun.waitUntil(() -> server.records("sponsor_applies").stream()
                .anyMatch(r -> r.get("id").getAsInt() == 1 && r.has("audit_type")));

        // get(0) is the record with id 1 in the stored order; audit_type 1 records the acceptance.
        assertEquals("1", server.records("sponsor_applies").get(0).get("audit_type").getAsString());
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("讲师已同意"));
        // Returning to today reloads the home, where the pending count drops from 2 to 1 and only
        // the wgk invitation is left.
        main.findViewById(R.id.today_linear).performClick();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("您有1条授课邀请待确认，点击查看"));
        assertFalse(AppRun.texts(main.findViewById(R.id.to_be_confirmed_recycle)).contains("基础班·北京站"));
        assertTrue(AppRun.texts(main).contains("武馆课·广州站"));
    }

    @Test
    public void decliningAWgkInvitationStoresTheRefusal() {
        // Waits for the wgk invitation, then opens child 1 of the pending list, the row after the
        // Beijing invitation.
        AppRun.waitUntil(() -> AppRun.texts(main).contains("武馆课·广州站"));
        ((RecyclerView) main.findViewById(R.id.to_be_confirmed_recycle)).getChildAt(1)
                .findViewById(R.id.go_detail).performClick();
        Activity detail = AppRun.next(main);
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("主办方邀请您参加此次会务，请确认"));
        assertTrue(AppRun.texts(detail).contains("HW20300003"));

        detail.findViewById(R.id.black_bt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("是否确认拒绝此次授课邀请？"));
        dialog.findViewById(R.id.confirm).performClick();
        // The toast shows the refusal was sent; the stored record is then checked for audit_type
        // 2.
        AppRun.waitUntil(() -> "已提交".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("2", server.records("sponsor_applies").stream()
                .filter(r -> r.get("id").getAsInt() == 3).findFirst().get().get("audit_type").getAsString());
    }

    @Test
    public void theSponsorRowOpensTheSponsorsProfile() {
        AppRun.waitUntil(() -> AppRun.texts(main).contains("基础班·北京站"));
        main.findViewById(R.id.go_detail).performClick();
        Activity detail = AppRun.next(main);
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("周二"));
        View sponsorRow = withText(detail.findViewById(R.id.recycle_view), "周二");
        // Climbs from the matched text to the first ancestor that contains goSponr. If none held
        // it, the climb would reach a parent that is not a View, and the cast would throw.
        while (sponsorRow.findViewById(R.id.goSponr) == null) {
            sponsorRow = (View) sponsorRow.getParent();
        }
        sponsorRow.findViewById(R.id.goSponr).performClick();
        Activity sponsor = AppRun.next(detail);
        assertEquals(ShowSponrActivity.class, sponsor.getClass());
        AppRun.waitUntil(() -> AppRun.texts(sponsor).contains("专注学员线下交流会的主办方。"));
        // The region text is the province, city and district names joined without separators.
        assertTrue(AppRun.texts(sponsor).contains("北京市北京市朝阳区"));
        assertTrue(AppRun.texts(sponsor).contains("已办会务：12场"));

        sponsor.findViewById(R.id.phone_tx).performClick();
        // The profile's phone row opens the same sponsor-phone dialog as the home tab.
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("主办方电话：13800000002"));
    }
}
