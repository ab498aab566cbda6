package com.valmetec.module_mood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.talvatia.study.AppRun;
import com.valmetec.core.view.MainActivity;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.module_mood.module.bean.MoodListMuBean;
import com.valmetec.module_mood.view.activity.MoodAddActivity;
import com.valmetec.module_mood.view.activity.MoodDeatilActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMoodProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.StubServer;

/**
 * Mood posts: the main screen's mood tab lists the first type's posts, and through the mood
 * provider, reading a post (like, collect) and publishing one. A post of the test's own joins the
 * stand-in's.
 */
@RunWith(RobolectricTestRunner.class)
public class MoodTest {

    private StubServer server;
    private Activity host;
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
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.valmetec.core.R.id.tab_mood).performClick();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("晨读一百天"));

        RecyclerView list = main.findViewById(R.id.mood_rv);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(1, Collections.frequency(AppRun.texts(main), "坚持打卡三十天"));
    }

    @Test
    public void postShowsAndTakesLikeAndCollect() {
        MoodListMuBean item = new MoodListMuBean();
        item.setType(MoodListMuBean.IMAGE);
        item.setData(new Gson().fromJson("{\"id\":7}", MoodListBean.DataBean.RowsBean.class));
        Bundle bundle = new Bundle();
        bundle.putSerializable("moodListBean", item);
        mood.goMoodDeatilActivity(host, bundle);
        Activity detail = AppRun.next(host);
        assertEquals(MoodDeatilActivity.class, detail.getClass());
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("晨读一百天"));
        assertTrue(AppRun.texts(detail).contains("体验师小陈"));

        CheckBox like = detail.findViewById(R.id.mood_give_like);
        like.performClick();
        AppRun.waitUntil(() -> server.records("mood_fabs").size() == 1);
        detail.findViewById(R.id.mood_coll).performClick();
        AppRun.waitUntil(() -> server.records("mood_colls").size() == 1);

        assertTrue(like.isChecked());
        assertEquals("31", like.getText().toString());
        assertEquals("7", server.records("mood_fabs").get(0).get("id").getAsString());
        assertEquals("7", server.records("mood_colls").get(0).get("id").getAsString());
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
