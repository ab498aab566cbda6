/*
 * Drives the personal-centre medal and service-centre screens under Robolectric against a stub
 * server started from the sample data, with a user logged in before each test. Screens are opened
 * through IMyProvider from a bare host activity, and each one AppRun.next returns is class-checked
 * before use. The medal and search helpers walk the shared route to a medal's detail or to the
 * centre's search with a name typed in.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.MyLookMadelActivity;
import com.valmetec.module_my.view.activity.MyMadelDetilActicity;
import com.valmetec.module_my.view.activity.MyServiceMangerActivity;
import com.valmetec.module_my.view.activity.MyServiceMangerSearchActivity;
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
 * A medal's detail from the medal wall (claiming it, viewing its certificate) and the service
 * centre with its search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MedalServiceTest {

    /**
     * Replaced by tests that switch to the own-user data, so tearDown stops whichever server is
     * current.
     */
    private StubServer server;
    private Activity host;
    private IMyProvider my;

    /**
     * Order matters: server first, then login, then the host activity and provider that every
     * helper opens screens from.
     */
    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        my = MyScreens.provider();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity medal(String name, String count) {
        my.goMadelCertificateActivity(host);
        Activity wall = AppRun.next(host);
        // Waiting for both the medal's title and its count makes sure the wall's list has loaded
        // before its row is tapped.
        MyScreens.waitForText(wall, "title: " + name);
        MyScreens.waitForText(wall, "madel_number: " + count);
        Taps.tapRow(wall, name);
        Activity detail = AppRun.next(wall);
        assertEquals(MyMadelDetilActicity.class, detail.getClass());
        return detail;
    }

    @Test
    public void earnedMedalIsClaimedFromItsDetail() throws Exception {
        server = MyScreens.asOwnUser(server);
        Activity detail = medal("健步达人", "1枚");
        MyScreens.waitForText(detail, "累计步行100公里");
        MyScreens.waitForText(detail, "commit: 立即获取");

        detail.findViewById(R.id.commit).performClick();

        MyScreens.waitForText(detail, "commit: 证书制作中");
        // Reopens the wall and the medal from the start, so the claimed state must come back from
        // the server rather than from the screen already open.
        MyScreens.waitForText(medal("健步达人", "1枚"), "commit: 证书制作中");
    }

    @Test
    public void madeCertificateOpensFromItsDetail() {
        Activity detail = medal("荣誉讲师", "3枚");
        MyScreens.waitForText(detail, "commit: 查看证书");

        detail.findViewById(R.id.commit).performClick();
        Activity look = AppRun.next(detail);

        assertEquals(MyLookMadelActivity.class, look.getClass());
        MyScreens.waitForText(look, "获得荣誉讲师");
        MyScreens.waitForText(look, "save");
    }

    @Test
    public void serviceCentreShowsUplineAndServedUsers() {
        my.goServiceMangerActivity(host);
        Activity centre = AppRun.next(host);
        assertEquals(MyServiceMangerActivity.class, centre.getClass());

        MyScreens.waitForText(centre, "up_level: 传承人");
        MyScreens.waitForText(centre, "my_service_number: 3人");
        MyScreens.waitForText(centre, "down_name: 周九");
    }

    /** The service centre's search screen, opened from the centre, with the name typed in. */
    private Activity search(String name) {
        my.goServiceMangerActivity(host);
        Activity centre = AppRun.next(host);
        // The served list must have loaded before ll_search is tapped to leave the centre.
        MyScreens.waitForText(centre, "down_name: 周九");
        centre.findViewById(R.id.ll_search).performClick();
        Activity search = AppRun.next(centre);
        assertEquals(MyServiceMangerSearchActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.editText)).setText(name);
        return search;
    }

    @Test
    public void searchFindsOneServedUser() {
        Activity search = search("王五");

        ((EditText) search.findViewById(R.id.editText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        MyScreens.waitForText(search, "down_name: 王五");
        // 周九 appears on the centre's list, so his absence shows the results hold only the match
        // for 王五.
        assertFalse(AppRun.describe(search).contains("周九"));
    }

    @Test
    public void searchButtonSearchesTheTypedName() {
        Activity search = search("钱七");

        search.findViewById(R.id.search).performClick();

        MyScreens.waitForText(search, "down_name: 钱七");
        // 王五 is another served user, so his absence shows the list was narrowed to the typed 钱七.
        assertFalse(AppRun.describe(search).contains("王五"));
    }
}
