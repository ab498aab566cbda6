/*
 * Drives the sponsor app's ticket write-off under Robolectric against a stub server. The server is
 * seeded from own-sponsor.json and is started fresh before each test and stopped after it. Every
 * test first goes through scanRowGranted, which taps the scan row and answers the camera request
 * by hand. Then ticket hands MainActivity a scan result whose QR text is a query string carrying
 * code, longitude and latitude, and expects a ScanCodeActivity to open. Results are read from
 * screen texts, the latest toast and the server's sponsor_tickets records. Each step waits on one
 * of these before the next is taken.
 */
package com.example.sponsor_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lecturer_system_android.HomeTest;
import com.example.sponsor_system_android.activity.MainActivity;
import com.example.sponsor_system_android.activity.ScanCodeActivity;
import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

/**
 * Ticket write-off: the scan row asks for the camera, the scan kit's answer (the scan stand-in
 * opens no camera, so its result is handed in as the kit would) opens the ticket, and writing it
 * off marks it and the enrolment it names and counts on its session; a code that is not a ticket is
 * refused, and so are an unknown code, another sponsor's ticket, a ticket written off before and one
 * of a cancelled enrolment.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorScanTest {

    /**
     * Request code sent with every fed scan result; the activities route onActivityResult by
     * request code, so this must equal the one they use for the scanner.
     */
    private static final int SCAN_REQUEST = 1001;
    /**
     * Request code sent with the camera permission answer to onRequestPermissionsResult.
     */
    private static final int CAMERA_REQUEST = 1000;

    /**
     * A new server per test, so writes made by one test start from the seeded records again in the
     * next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer("own-sponsor.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Puts the text into an HmsScan of QR type under ScanUtil.RESULT, the extra the app reads, so
     * a scan result can be delivered without any camera.
     */
    private static Intent scanned(String text) {
        return new Intent().putExtra(ScanUtil.RESULT, new HmsScan(text, HmsScan.QRCODE_SCAN_TYPE));
    }

    /** Taps the scan row and grants the camera, as the user would; the stand-in opens no scanner. */
    private MainActivity scanRowGranted() {
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");
        Taps.tapRow(main, "核销扫码");
        // Robolectric only records permission requests; the last one must name the camera first.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        // The permission request shows up as a started activity with the request-permissions
        // action; taking it here drains it, so the null check below sees only what the grant
        // itself started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        // The grant is delivered straight to the activity, as the system would after the user
        // agrees.
        main.onRequestPermissionsResult(CAMERA_REQUEST, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Nothing is started by the grant, so the next activity a test reads is the ticket page
        // opened by a fed result.
        assertNull(shadowOf(main).getNextStartedActivity());
        return main;
    }

    private static Activity ticket(MainActivity main, String code) {
        // Only the code field picks the ticket; the coordinates are fixed values carried along in
        // the same query string.
        main.onActivityResult(SCAN_REQUEST, Activity.RESULT_OK,
                scanned("code=" + code + "&longitude=116.3975&latitude=39.9087"));
        // Fails here if the scan text was refused, since no ticket page would have been started.
        Activity ticket = AppRun.next(main);
        assertEquals(ScanCodeActivity.class, ticket.getClass());
        return ticket;
    }

    /**
     * A ticket of own-sponsor.json that names its enrolment in 年度会员大会 (its fourth); the counts
     * on both sides come from the enrolments. A tall screen shows the enrolment whole.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void scannedTicketIsWrittenOffWithItsEnrolment() {
        // HX20001 belongs to this sponsor and is not yet written off.
        MainActivity main = scanRowGranted();
        Activity ticket = ticket(main, "HX20001");
        Taps.waitFor(ticket, "参加人：周小雨");
        assertTrue(AppRun.texts(ticket).contains("年度会员大会"));
        assertTrue(AppRun.texts(ticket).contains("票号：HX20001"));

        // The plain write-off button writes the ticket off and closes the page.
        Taps.tap(ticket.findViewById(R.id.write_off_bt));

        // The page finishes only after the write-off succeeds, so waiting on isFinishing orders
        // the record checks after the server has stored it.
        AppRun.waitUntil(ticket::isFinishing);
        JsonObject stored = ticketRecord("HX20001");
        // A written-off ticket carries charge_off_status 1 and keeps the user it was issued to.
        assertEquals("1", stored.get("charge_off_status").getAsString());
        assertEquals("41", stored.get("user_id").getAsString());
        Taps.tap(main.findViewById(R.id.home_bt));
        Taps.tapIn(main, "年度会员大会", R.id.enrollment_tv);
        Activity list = AppRun.next(main);
        // The session's written-off tab now counts 2, one seeded plus this one.
        Taps.waitFor(list, "已核销(2)");
        Activity enrolment = SponsorRun.goRow(list, "周小雨");
        Taps.waitFor(enrolment, "已核销");
        assertTrue(AppRun.texts(enrolment).containsAll(Arrays.asList("周二", "13800000002")));
        // A fresh home refetches; its write-off count is 2 as well, while enrolment stays 4 of 300
        // because writing off does not add enrolments.
        MainActivity home = SponsorRun.open(SponsorRun.TOKEN);
        Taps.waitFor(home, "核销报名(2)");
        assertTrue(AppRun.texts(home).contains("报名：4/300"));
        // The lecturer app reads the same server, so its session stats must agree.
        Activity lecturer = HomeTest.open(HomeTest.TOKEN);
        Taps.waitFor(lecturer, "报名：4/300");
        AppRun.stepToMonth(lecturer, R.id.mouth_tx, R.id.mouth_left, R.id.mouth_right, R.id.recycle_view, "2030-5");
        RecyclerView table = lecturer.findViewById(R.id.recycle_view);
        AppRun.tap(table.getChildAt(0).findViewById(R.id.header_linear), "基础班");
        Activity stats = AppRun.next(lecturer);
        AppRun.waitUntil(() -> AppRun.texts(stats).contains("报名人数4人"));
        // Write-off rate worked from the same numbers: 2 written off of 4 enrolled gives 50%.
        assertTrue(AppRun.texts(stats).containsAll(Arrays.asList("2人", "核销率：50%")));
        HomeTest.answered();
    }

    @Test
    public void writeOffAndContinueTakesTheNextScan() {
        Activity ticket = ticket(scanRowGranted(), "HX10001");
        Taps.waitFor(ticket, "参加人：钱小红");

        // The continue button writes off but keeps the page open for the next scan.
        Taps.tap(ticket.findViewById(R.id.write_off_continue_bt));
        // Waits on the stored record instead of isFinishing, because this page does not finish.
        AppRun.waitUntil(() -> ticketRecord("HX10001").has("charge_off_status"));
        // Lets queued main-looper work run before the next result is fed to the ticket page
        // itself.
        Taps.idle();
        ((ScanCodeActivity) ticket).onActivityResult(SCAN_REQUEST, Activity.RESULT_OK,
                scanned("code=HX10002&longitude=113.2644&latitude=23.1291"));

        // The same page reloads with the second ticket's enrolment, in another session.
        Taps.waitFor(ticket, "参加人：李小华");
        assertTrue(AppRun.texts(ticket).contains("秋季学员交流会"));
        assertTrue(!ticket.isFinishing());
    }

    private JsonObject ticketRecord(String code) {
        // get() throws NoSuchElementException when no record has the code, which fails the calling
        // test.
        return server.records("sponsor_tickets").stream()
                .filter(t -> code.equals(t.get("charge_off_code").getAsString())).findFirst().get();
    }

    @Test
    public void unknownCodeTicketWrittenOffBeforeAndCancelledEnrolmentAreRefused() {
        MainActivity main = scanRowGranted();
        // HX99999 is in no seed record: the page opens, but its lookup is refused with a toast.
        Activity unknown = ticket(main, "HX99999");
        AppRun.waitUntil(() -> "核销码无效".equals(ShadowToast.getTextOfLatestToast()));
        // Writing it off anyway is refused too, and the page stays open.
        Taps.tap(unknown.findViewById(R.id.write_off_bt));
        AppRun.waitUntil(() -> "核销码无效或已核销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());
        // HX30001 belongs to another sponsor: the lookup is refused and the holder's name never
        // appears.
        Activity theirs = ticket(main, "HX30001");
        AppRun.waitUntil(() -> "核销码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Taps.find(theirs.getWindow().getDecorView(), "参加人：郑小北"));

        // HX10002 is written off once successfully, then scanned again; the second page still
        // loads the enrolment, but its write-off is refused.
        Activity first = ticket(main, "HX10002");
        Taps.waitFor(first, "参加人：李小华");
        Taps.tap(first.findViewById(R.id.write_off_bt));
        AppRun.waitUntil(first::isFinishing);
        Activity again = ticket(main, "HX10002");
        Taps.waitFor(again, "参加人：李小华");
        Taps.tap(again.findViewById(R.id.write_off_bt));

        AppRun.waitUntil(() -> "核销码无效或已核销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        // HX20003 names a cancelled enrolment.
        Activity cancelled = ticket(main, "HX20003");
        Taps.waitFor(cancelled, "参加人：孙小强");
        // The previous step left the same refusal text as the latest toast; without the reset the
        // wait below would pass at once.
        ShadowToast.reset();
        Taps.tap(cancelled.findViewById(R.id.write_off_bt));
        AppRun.waitUntil(() -> "核销码无效或已核销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cancelled.isFinishing());
        // A refused unknown code must not leave a record behind.
        assertFalse(server.records("sponsor_tickets").stream().anyMatch(t -> "HX99999".equals(t.get("charge_off_code").getAsString())));
    }

    @Test
    public void codeThatIsNotATicketIsRefused() {
        MainActivity main = scanRowGranted();

        // Text without a code= query is refused on the main screen before any ticket page starts.
        main.onActivityResult(SCAN_REQUEST, Activity.RESULT_OK, scanned("https://example.com/page"));

        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
