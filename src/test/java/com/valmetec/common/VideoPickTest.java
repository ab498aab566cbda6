/*
 * Opens the lecturer application through the my provider, signed in as stub-token-1, and taps its
 * video box. It answers the picker that follows with a 64-byte file named intro.mp4. The test
 * checks that the picker asks only for video types. After the result is delivered, the server must
 * record one upload whose content mentions the file name.
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvatia.study.AppRun;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

/**
 * Picking a video, on the lecturer application (opened through the "my" provider): the picker
 * asks for videos only, and the picked file is uploaded to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPickTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-1");
        // Maps mp4 to video/mp4, so the picked file's extension resolves to a video type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedVideoIsUploaded() throws IOException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IMyProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MY).navigation()).goMyApplyTeacherActivity(host);
        Activity apply = AppRun.next(host);

        apply.findViewById(com.valmetec.module_my.R.id.zz_video_box).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Every requested MIME type must start with video/; the type itself is the failure
        // message, so a stray type is named in the report.
        for (String type : pick.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)) {
            assertTrue(type, type.startsWith("video/"));
        }
        File video = new File(apply.getCacheDir(), "intro.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The content is 64 zero bytes; the checks depend only on the file's name and
            // extension.
            out.write(new byte[64]);
        }
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        AppRun.waitUntil(() -> server.records("uploads").size() == 1);

        // The record is searched as a whole for the name, so the check passes whichever field
        // carries it.
        assertTrue(server.records("uploads").get(0).toString().contains("intro.mp4"));
    }
}
