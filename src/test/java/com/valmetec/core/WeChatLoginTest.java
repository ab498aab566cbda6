package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.talvatia.study.AppRun;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.valmetec.common.wechathelper.WxHelper;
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
 * WeChat login from the SMS form: on a machine without WeChat the WeChat SDK answers "not
 * installed" and the form stays. WeChat's answers reach the entry screen that hands them to
 * WxHelper and closes.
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

    /** WeChat's answer as WeChat sends it to the app, and the entry screen it opens. */
    private static Activity answer(BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        args.content = "weixin://sendresp?appid=" + WxHelper.WX_APP_ID;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();
    }

    private static SendAuth.Resp login(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    @Test
    public void theEntryScreenClosesAfterLoginAndShareAnswers() {
        assertTrue(answer(login(BaseResp.ErrCode.ERR_USER_CANCEL, null)).isFinishing());

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        assertTrue(answer(shared).isFinishing());
    }
}
