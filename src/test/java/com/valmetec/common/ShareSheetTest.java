/*
 * Opens a charity project's detail through the public interest provider, taps share and works the
 * bottom sheet against the stub server. The test waits for the project text before tapping share
 * and for the sheet before reading it. It then taps copy link and WeChat friends in that order.
 * Last it checks the clipboard text, both toasts and the share request the server recorded.
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.valmetec.router.RouterCore.IPublicInterestProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

/**
 * The share sheet, opened from a charity project: it offers the stand-in's channels; "copy link"
 * puts the link on the clipboard and WeChat answers "not installed".
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {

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
    public void projectShareCopiesTheLinkAndWeChatIsNotInstalled() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IPublicInterestProvider) ARouter.getInstance().build("/module_pubic_interest/view/activity").navigation())
                .goToMyInviteActivity(host, "1", "山区儿童图书角");
        Activity detail = AppRun.next(host);
        // Share is tapped only once the project has loaded from the server.
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("为山区学校捐建图书角"));

        detail.findViewById(com.valmetec.module_public_interest.R.id.share).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(sheet).containsAll(Arrays.asList("微信好友", "朋友圈", "生成海报", "复制链接")));
        AppRun.tap(sheet, "复制链接");
        AppRun.tap(sheet, "微信好友");
        // showedToast searches every toast shown, so 已复制链接 can still be checked below after the
        // WeChat toast follows it.
        AppRun.waitUntil(() -> ShadowToast.showedToast("您还未安装微信客户端"));

        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected link is built from the base url the stub server reports, plus
        // share/interest.
        assertEquals(server.baseUrl() + "share/interest", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("已复制链接"));
        // The first interest_shares record holds the share request: type 8, and value 1, the
        // project id passed when the detail was opened.
        JsonObject asked = server.records("interest_shares").get(0);
        assertEquals("8", asked.get("type").getAsString());
        assertEquals("1", asked.get("value").getAsString());
    }
}
