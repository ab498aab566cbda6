/*
 * Exercises WeChat login on BindPhoneActivity, with and without a WeChat package in Robolectric's
 * package manager, and the WXPayEntryActivity that receives WeChat's answers. installWeChat
 * registers a com.tencent.mm package signed with the signature the SDK expects, read by
 * reflection. answer builds a response the way WeChat sends it, lets MMessageActV2 start the app's
 * entry screen, and builds that screen from the captured intent. weChatLogin combines the form's
 * click with an OK answer carrying a code and returns the screen started next.
 */
package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.EditText;

import com.talvatia.study.AppRun;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.wxapi.WXPayEntryActivity;
import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.InvadCodeSurActicity;
import com.valmetec.core.view.MainActivity;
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

import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * WeChat login from the SMS form: on a machine without WeChat the WeChat SDK answers "not
 * installed" and the form stays; with WeChat, its answers reach the entry screen that hands them
 * to WxHelper and closes. A WeChat account that no user holds is bound to a phone first.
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

        // Without installWeChat the SDK finds no WeChat, so the form shows its toast and starts
        // nothing.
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

        // Resolving the intent shows that WXEntryActivity is declared as an alias whose target is
        // WXPayEntryActivity, so login and share answers reach the same class.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(answer, 0);

        assertEquals(WXPayEntryActivity.class.getName(), entry.activityInfo.targetActivity);
    }

    /** A WeChat on this machine: its package, signed as the WeChat SDK checks it. */
    private static void installWeChat() throws ReflectiveOperationException {
        // The signature constant is not public in the SDK, so it is read by reflection.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat's answer as WeChat sends it to the app, and the entry screen it opens. */
    private static Activity answer(BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The bundle carries the response plus the SDK's message token, and content names this
        // app's WeChat app id, so the answer has the shape WeChat gives it.
        args.bundle.putString("wx_token_key", ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        args.content = "weixin://sendresp?appid=" + WxHelper.WX_APP_ID;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send starts an activity from the application context; the captured intent is used to
        // build the entry screen, because Robolectric does not create it.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();
    }

    private static SendAuth.Resp login(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    /** Taps WeChat login on the SMS form and lets WeChat answer with the code. */
    private static Activity weChatLogin(String code) {
        Activity form = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        form.findViewById(R.id.wx_login).performClick();
        // An intent into the com.tencent.mm package shows that the SDK treated WeChat as installed
        // and sent the auth request.
        assertEquals("com.tencent.mm", shadowOf(form).getNextStartedActivity().getComponent().getPackageName());
        answer(login(BaseResp.ErrCode.ERR_OK, code));
        // The form reacts to the code asynchronously, starting either the bind screen or the main
        // screen.
        AppRun.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        return AppRun.next(form);
    }

    @Test
    public void aNewWeChatAccountIsBoundToAPhoneAndThenLogsInStraightAway() throws Exception {
        installWeChat();

        Activity bind = weChatLogin("own-code-5521");
        assertEquals(InvadCodeSurActicity.class, bind.getClass());
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) bind.findViewById(R.id.etCode)).setText("2468");
        bind.findViewById(R.id.btn_login).performClick();
        // Binding answers asynchronously; the started screen is checked only once it exists.
        AppRun.waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, AppRun.next(bind).getClass());
        // Dropping the token makes the second WeChat login start signed out, so the token read
        // afterwards comes from that login.
        SPUtil.remove(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID);

        // With the same code the server now finds a bound user, so the form goes straight to
        // MainActivity without the bind screen.
        assertEquals(MainActivity.class, weChatLogin("own-code-5521").getClass());
        assertEquals("stub-token-2", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, ""));
    }

    @Test
    public void theEntryScreenClosesAfterLoginAndShareAnswers() {
        // A cancelled login answer carries no code, and the entry screen still finishes.
        assertTrue(answer(login(BaseResp.ErrCode.ERR_USER_CANCEL, null)).isFinishing());

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        assertTrue(answer(shared).isFinishing());
    }
}
