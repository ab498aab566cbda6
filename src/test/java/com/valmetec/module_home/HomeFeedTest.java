/*
 * Builds the main screen against the sample server and checks its home tab. The feed sections come
 * from the template request. The pop-ups are remembered in SPUtil: the once-ever notice under
 * HOME_DIALOG and the once-a-day agreement under a key made from today's date. The live row is
 * checked with no user signed in.
 */
package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.core.view.LoginActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The home tab of the main screen: the feed from the template, the pop-ups shown once ever or once
 * a day, and the live menu entry that asks for a login first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.TALL)
public class HomeFeedTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        // The DialogUtil instance outlives a test, so a pop-up left showing would be found by
        // HomeScreens.dialog in the next test.
        DialogUtil.getInstance().cancelSureDialog();
        server.stop();
    }

    @Test
    public void feedShowsTheTemplateSections() {
        Activity main = HomeScreens.mainScreen();

        List<String> texts = AppRun.texts(main);
        assertTrue(texts.containsAll(Arrays.asList("平台课程全面升级", "课程分类", "直播", "学习营", "升级礼包")));
        assertTrue(texts.containsAll(Arrays.asList("职场技能", "高效沟通的七个习惯", "128人观看", "家庭教育", "亲子沟通课")));
        assertTrue(texts.containsAll(Arrays.asList("名师讲堂", "王明", "李静", "赵磊", "职场技能专辑", "财务管理专辑")));
    }

    @Test
    public void popUpsShowOneAfterAnotherAndAreRemembered() {
        HomeScreens.mainScreen();
        // The pop-ups come after the feed loads, so the first one is awaited rather than read at
        // once.
        AppRun.waitUntil(() -> HomeScreens.dialog() != null);
        Dialog notice = HomeScreens.dialog();

        // The second pop-up appears only once the first is cancelled, which is why they show one
        // after the other.
        notice.findViewById(R.id.cancel).performClick();
        AppRun.waitUntil(() -> HomeScreens.dialog() != null);

        assertTrue(HomeScreens.texts(HomeScreens.dialog()).contains("用户服务协议：请阅读并同意以下条款。"));
        // The notice's id "1" is stored in the once-ever list.
        assertEquals(Arrays.asList("1"), SPUtil.readObject(RuntimeEnvironment.getApplication(), SPKey.HOME_DIALOG));
        // The agreement's id "2" is stored under today's date key, so on another day that key
        // differs and the agreement shows again.
        assertEquals(Arrays.asList("2"), SPUtil.readObject(RuntimeEnvironment.getApplication(), TimeUtils.getNowData()));
    }

    @Test
    public void aNoticeSeenBeforeIsNotShownAgain() {
        // Seeding the once-ever list with "1" must make the main screen skip the notice and go
        // straight to the agreement.
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.HOME_DIALOG, new ArrayList<>(Arrays.asList("1")));
        HomeScreens.mainScreen();
        AppRun.waitUntil(() -> HomeScreens.dialog() != null);

        assertTrue(HomeScreens.texts(HomeScreens.dialog()).contains("用户服务协议：请阅读并同意以下条款。"));
        // The notice is the only pop-up with a cancel_timer view, so no shown dialog may contain
        // one.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.cancel_timer) != null));
    }

    @Test
    public void anAdvertWithNoEntriesLeavesTheFeedShownAndOpensNothing() {
        HomeScreens.signIn();
        // Replaces the template with a title block and an advert whose list is empty, so the
        // advert has no entry to open.
        server.route("GET /addons/shopro/Index/template", "{\"fixed\": {\"course\": ["
                + "{\"type\": \"title-block\", \"name\": \"标题\", \"content\": {\"style\": 1, \"name\": \"精选课程\", \"imgage\": \"\", \"list\": []}},"
                + "{\"type\": \"adv\", \"name\": \"广告\", \"content\": {\"style\": 1, \"name\": \"\", \"imgage\": \"\", \"list\": []}}]}}");
        Activity main = HomeScreens.mainScreen();
        View advert = main.findViewById(R.id.img_adverttising);
        // Climbs from the advert image to the row view that sits directly in the RecyclerView, so
        // the tap lands on the whole row.
        while (!(advert.getParent() instanceof RecyclerView)) {
            advert = (View) advert.getParent();
        }

        Taps.tap(advert);

        // A null from AppRun.next means the tap started no screen and the app did not fail on the
        // empty list.
        assertNull(AppRun.next(main));
    }

    @Test
    public void liveEntryAsksForALoginFirst() {
        Activity main = HomeScreens.mainScreen();

        // No user is signed in for this test, so the live row must lead to the login screen.
        Taps.tapRow(main, "直播");

        assertEquals(LoginActivity.class, AppRun.next(main).getClass());
    }
}
