package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.talvatia.study.AppRun;
import com.valmetec.common.wechathelper.wxapi.WXPayEntryActivity;
import com.valmetec.core.view.BindPhoneActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * WeChat login from the SMS form, on a machine without WeChat: the WeChat SDK answers "not
 * installed" and the form stays. WeChat's answers reach the screen that hands them to WxHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void weChatLoginAnswersNotInstalled() {
        Activity form = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();

        form.findViewById(R.id.wx_login).performClick();
        AppRun.waitUntil(() -> true);

        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, ""));
    }

    @Test
    public void weChatsLoginAnswerReachesTheEntryScreen() {
        // WeChat sends its login and share answers to <package>.wxapi.WXEntryActivity
        Intent answer = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.talvatia.study.wxapi.WXEntryActivity");

        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(answer, 0);

        assertEquals(WXPayEntryActivity.class.getName(), entry.activityInfo.targetActivity);
    }
}
