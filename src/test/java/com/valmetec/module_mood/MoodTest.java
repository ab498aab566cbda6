/*
 * Tests the mood module against a StubServer loaded from "own-mood-post.json", which adds a post
 * with id 7 to the sample posts. feed builds a fresh main screen on its mood tab. post opens a
 * post's page through IMoodProvider with the same bundle the feed's rows send. records counts the
 * server's like and collect records for post 7, so each click is checked on the server before the
 * screen is reopened. Sign-in is only the token in preferences, switched between two users to show
 * that likes and collections belong to the signed-in user while counts are shared.
 */
package com.valmetec.module_mood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.core.view.MainActivity;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.module_mood.module.bean.MoodListMuBean;
import com.valmetec.module_mood.view.activity.MoodAddActivity;
import com.valmetec.module_mood.view.activity.MoodDeatilActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMoodProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.StubServer;

/**
 * Mood posts: the main screen's mood tab lists the first type's posts, and through the mood
 * provider, reading a post (like, collect: each user's own, read back by the post, the feed and 我的收藏)
 * and publishing one. A post of the test's own joins the stand-in's.
 */
@RunWith(RobolectricTestRunner.class)
public class MoodTest {

    private StubServer server;
    private Activity host;
    /**
     * Looked up by router path for every test; it opens the post page and the publishing screen
     * from the host.
     */
    private IMoodProvider mood;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer("own-mood-post.json");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        mood = (IMoodProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MOOD).navigation();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void feedTabListsEachPostOnce() {
        Activity main = feed();

        // The tall qualifier on this test gives the list room to lay out every row, so all three
        // items are rendered.
        RecyclerView list = main.findViewById(R.id.mood_rv);
        assertEquals(3, list.getAdapter().getItemCount());
        // Each post's text must appear once, so no post is listed twice.
        assertEquals(1, Collections.frequency(AppRun.texts(main), "坚持打卡三十天"));
    }

    /**
     * Only the token is written here; the mood screens read nothing else of the user in these
     * tests.
     */
    private static void signIn(String token) {
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, token);
    }

    /** The post's page, opened from the feed's row as MoodFragment does, loaded. */
    private Activity post(int id) {
        MoodListMuBean item = new MoodListMuBean();
        item.setType(MoodListMuBean.IMAGE);
        // Only the id is set on the row bean; the page loads the rest of the post from the server.
        item.setData(new Gson().fromJson("{\"id\":" + id + "}", MoodListBean.DataBean.RowsBean.class));
        Bundle bundle = new Bundle();
        bundle.putSerializable("moodListBean", item);
        mood.goMoodDeatilActivity(host, bundle);
        Activity detail = AppRun.next(host);
        assertEquals(MoodDeatilActivity.class, detail.getClass());
        // The wait is on text of post 7's own data, so the page counts as loaded only after that
        // response arrives.
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("晨读一百天"));
        return detail;
    }

    private int records(String collection) {
        // Counts only records whose exper_id is "7", so the sample's other likes and collects
        // don't affect the totals.
        return (int) server.records(collection).stream().filter(r -> r.get("exper_id").getAsString().equals("7")).count();
    }

    /** Signed in as 吴三, likes and collects the test's own post on its page. */
    private void likeAndCollect() {
        // User 3 is signed in before the page is built, so the page loads that user's like and
        // collect state.
        signIn("stub-token-3");
        Activity detail = post(7);
        assertTrue(AppRun.texts(detail).contains("体验师小陈"));
        detail.findViewById(R.id.mood_give_like).performClick();
        // Each click waits for its record on the server before the next one, so the like and the
        // collect cannot race each other.
        AppRun.waitUntil(() -> records("mood_fabs") == 1);
        detail.findViewById(R.id.mood_coll).performClick();
        AppRun.waitUntil(() -> records("mood_collects") == 1);
    }

    @Test
    public void likeAndCollectToggleAndTheReopenedPostShowsThem() {
        likeAndCollect();

        Activity again = post(7);
        CheckBox like = again.findViewById(R.id.mood_give_like);
        assertTrue(like.isChecked());
        // The count shown is the post's 30 plus this user's like.
        assertEquals("31", like.getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.mood_coll)).isChecked());

        // a second like takes the first back: no second record, the old count
        like.performClick();
        // The second click removes the record rather than adding one, so the like toggles off.
        AppRun.waitUntil(() -> records("mood_fabs") == 0);
        Activity third = post(7);
        like = third.findViewById(R.id.mood_give_like);
        assertFalse(like.isChecked());
        // After reopening, the count is back to 30 and the collect is untouched.
        assertEquals("30", like.getText().toString());
        assertTrue(((CheckBox) third.findViewById(R.id.mood_coll)).isChecked());
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void feedAndCollectionsShowTheSignedInUsersOwn() {
        likeAndCollect();

        Activity main = feed();
        // The feed row reads the same like state and count as the post page.
        CheckBox like = Taps.row(main, "晨读一百天").findViewById(R.id.mood_give_like);
        assertTrue(like.isChecked());
        assertEquals("31", like.getText().toString());
        // The "我的收藏" filter leaves only the posts this user collected, one here.
        AppRun.tap(main.getWindow().getDecorView(), "我的收藏");
        AppRun.waitUntil(() -> !AppRun.texts(main).contains("坚持打卡三十天") && AppRun.texts(main).contains("晨读一百天"));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.mood_rv)).getAdapter().getItemCount());

        // another user sees the count, not the like, and none of it among his collections
        signIn("stub-token-2");
        // A new main screen is built after switching users, so the feed loads user 2's own state.
        Activity other = feed();
        like = Taps.row(other, "晨读一百天").findViewById(R.id.mood_give_like);
        assertFalse(like.isChecked());
        // The count is shared and includes user 3's like, but the box is unchecked for user 2.
        assertEquals("31", like.getText().toString());
        AppRun.tap(other.getWindow().getDecorView(), "我的收藏");
        AppRun.waitUntil(() -> !AppRun.texts(other).contains("晨读一百天"));
    }

    private static Activity feed() {
        // Building a new MainActivity on each call means it loads as whoever is signed in at that
        // moment.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.valmetec.core.R.id.tab_mood).performClick();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("晨读一百天"));
        return main;
    }

    @Test
    public void publishingWithoutTextShowsTheCodesMessage() {
        mood.goAddMoodActivity(host, 1);
        Activity add = AppRun.next(host);
        assertEquals(MoodAddActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.et_mood_content)).setText("  ");

        add.findViewById(R.id.submit_btn_mood).performClick();

        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
    }
}
