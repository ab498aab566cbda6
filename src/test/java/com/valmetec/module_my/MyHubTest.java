/*
 * Checks the main screen's my tab and the tools in its grid under Robolectric, against a
 * StubServer started from the sample data with a user logged in. openMyTab builds the main
 * activity, switches to the my tab and waits for the invite number; openTool taps a grid entry by
 * its label and returns the screen it started. Tests then read what that screen loaded, such as a
 * WebView's last URL or a private page list, and some route or read server data, change the stored
 * user, or hand a scan result to the capture screen.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.core.view.MainActivity;
import com.valmetec.module_my.view.activity.AcupointActicity;
import com.valmetec.module_my.view.activity.CustomCaptureActivity;
import com.valmetec.module_my.view.activity.MyCertificateActivity;
import com.valmetec.module_my.view.activity.MyHierarchy;
import com.valmetec.module_my.view.activity.MyInvitePeopleActivity;
import com.valmetec.module_my.view.activity.MyKeFuActivity;
import com.valmetec.module_my.view.activity.MyRepairOrderActivity;
import com.valmetec.module_my.view.activity.MyWifeActivity;
import com.valmetec.module_my.view.activity.WechatDimensionalCodeActicity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * The "my" tab's tool grids and the screens they open, and the spouse code reached from the scanner.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHubTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void copyPutsTheInviteCodeOnTheClipboard() {
        Activity main = openMyTab();

        // The copy button puts the shown invite code on the system clipboard, read back as the
        // first item of the primary clip.
        Taps.tap(main.findViewById(R.id.tv_copy));

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("STUB0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void acupointToolOpensTheChart() {
        Activity screen = openTool("穴位图");

        assertEquals(AcupointActicity.class, screen.getClass());
    }

    @Test
    public void serviceToolOpensTheConfiguredChat() {
        // Routes the client config to a chat link holding the {base} placeholder, which the
        // assertion expects replaced by the server's base URL.
        server.route("GET /api/common/getClientConf", "{\"fixed\": {\"kefu\": {\"kefu_link_1\": \"{base}chat/desk-58\"}}}");

        Activity chat = openTool("联系客服");

        assertEquals(MyKeFuActivity.class, chat.getClass());
        assertEquals(server.baseUrl() + "chat/desk-58", loadedUrl(chat));
    }

    @Test
    public void workOrderToolLoadsTheUsersPage() {
        // only sponsors (and groups 5 and up) keep the work-order tool: log in as the sponsor
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-2");
        // Token and user id are both switched, so the work-order URL must carry this user's token.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, 2);
        Activity orders = openTool("工单管理");

        assertEquals(MyRepairOrderActivity.class, orders.getClass());
        // The loaded URL is also the failure message, so a mismatch shows what was loaded.
        assertTrue(loadedUrl(orders), loadedUrl(orders).endsWith("h5/workorder?token=stub-token-2"));
    }

    @Test
    public void photoToolOpensTheCertificatePage() {
        Activity photo = openTool("证件照");

        assertEquals(MyCertificateActivity.class, photo.getClass());
        MyScreens.waitForText(photo, "证件拍照");
    }

    @Test
    public void officialAccountToolShowsTheQrCode() throws Exception {
        Activity code = openTool("公众号");

        assertEquals(WechatDimensionalCodeActicity.class, code.getClass());
        // pageList stays null until the screen has its images; waiting on it keeps the size check
        // from reading an unset list.
        AppRun.waitUntil(() -> pages(code) != null);
        assertEquals(1, pages(code).size());
        assertTrue(pages(code).get(0).endsWith("files/wx-follow.png"));
    }

    @Test
    public void inviteToolShowsThePosters() throws Exception {
        Activity invite = openTool("邀请新人");

        assertEquals(MyInvitePeopleActivity.class, invite.getClass());
        // All three posters must be loaded before the first and last are checked.
        AppRun.waitUntil(() -> pages(invite) != null && pages(invite).size() == 3);
        // the first poster carries the user's invite code picture
        assertTrue(pages(invite).get(0).endsWith("files/invite-qr.png"));
        // The third poster is the last of the three, checked by its file name.
        assertTrue(pages(invite).get(2).endsWith("files/poster-3.png"));
    }

    @Test
    public void scannedSpouseCodeIsConfirmed() {
        // The scan result is a JSON object of type spouse with an invite code, handed straight to
        // the capture callback.
        Activity scanner = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        ((CustomCaptureActivity) scanner).onResultCallback("{\"type\":\"spouse\",\"code\":\"STUB0002\"}");
        Activity wife = AppRun.next(scanner);
        assertEquals(MyWifeActivity.class, wife.getClass());
        // the scanned spouse's name goes to the (hidden) share card; the confirm panel is shown
        TextView spouse = wife.findViewById(R.id.tv_content_code);
        AppRun.waitUntil(() -> spouse.getText().toString().contains("周二"));
        MyScreens.waitForText(wife, "wife_sure_bing: 确认绑定");

        Taps.tap(wife.findViewById(R.id.wife_sure_bing));

        // Exactly one binding is recorded, and it carries the scanned invite code.
        AppRun.waitUntil(() -> server.records("spouse_bindings").size() == 1);
        assertEquals("STUB0002", server.records("spouse_bindings").get(0).get("invite_code").getAsString());
        AppRun.waitUntil(wife::isFinishing);
        assertEquals("同修成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hierarchyShowsTheLevelsPrivileges() {
        // the login screen stores the user's group
        SPUtils.getInstance().put(SPKey.UERR_GROUP_ID, 1);
        // This test builds its own host, since the class keeps no shared one.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The expected privileges follow from group 1 stored above; the date string is passed
        // along as given.
        MyScreens.provider().goMyHierarchyActivity(host, "", "2030-12-31");
        Activity level = AppRun.next(host);
        assertEquals(MyHierarchy.class, level.getClass());

        MyScreens.waitForText(level, "title_up: 我的普通学员特权");
        MyScreens.waitForText(level, "name: 公益课程");
        MyScreens.waitForText(level, "name: 初级课程");
    }

    private Activity openMyTab() {
        // Building MainActivity runs the whole app shell; the my tab is picked by its view from
        // the core module's resources.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.valmetec.core.R.id.tab_my).performClick();
        // Waiting for the invite number means the profile has loaded before any tool is tapped.
        MyScreens.waitForText(main, "my_invite_number: STUB000");
        return main;
    }

    private Activity openTool(String name) {
        Activity main = openMyTab();
        Taps.tapRow(main, name);
        Activity screen = AppRun.next(main);
        // A null next screen means the tap started nothing; failing here names the tool instead of
        // a later NullPointerException.
        if (screen == null) {
            throw new AssertionError("nothing opened for " + name);
        }
        return screen;
    }

    private static String loadedUrl(Activity screen) {
        // Finds the first WebView in the window and asks its Robolectric shadow for the last URL
        // loaded into it.
        WebView web = AppRun.find(screen.getWindow().getDecorView(), WebView.class);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static List<String> pages(Activity screen) {
        // Reads the screen's private pageList field, the images its pages show.
        return AppRun.field(screen, "pageList");
    }
}
