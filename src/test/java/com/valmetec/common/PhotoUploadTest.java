/*
 * Opens the mood publish form through the mood provider, answers its image picker with a small PNG
 * written to the cache, and follows that file to the stub server. newMoodWithAPickedPhoto does the
 * opening and picking and is shared by both tests. One test then fills the text and submits,
 * checking that the new post carries the upload's url. The other reroutes the upload endpoint so
 * it answers without data and expects a failure toast with the last dialog closed.
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMoodProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import stubserver.StubServer;

/**
 * Picking a photo and uploading it, on the mood publish screen: the picked file reaches the
 * stand-in's upload, shows in the picture box, and its address goes with the post.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        // Registers png as image/png, so looking up the picked file's extension yields an image
        // type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes an 8 by 8 ARGB bitmap as a PNG at quality 100 into the activity's cache directory and
     * returns that file; each call overwrites the same photo.png.
     */
    private static File photo(Activity activity) throws IOException {
        File file = new File(activity.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the mood form and picks a photo through its image box's "+". */
    private Activity newMoodWithAPickedPhoto() throws IOException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IMoodProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MOOD).navigation()).goAddMoodActivity(host, 1);
        Activity add = AppRun.next(host);
        AppRun.tap(AppRun.find(add.getWindow().getDecorView(), ZzImageBox.class), "+");
        // The tap on "+" must have started an activity for a result; its intent is reused as the
        // request when the result is delivered.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Delivering RESULT_OK with the file's uri answers the picker, which is what leads to the
        // upload the tests wait for.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(add))));
        return add;
    }

    @Test
    public void pickedPhotoIsUploadedAndGoesWithThePost() throws IOException {
        Activity add = newMoodWithAPickedPhoto();
        ZzImageBox box = AppRun.find(add.getWindow().getDecorView(), ZzImageBox.class);
        // The post is submitted only after the upload is recorded, so the image address exists
        // when the form is sent.
        AppRun.waitUntil(() -> server.records("uploads").size() == 1);
        ((EditText) add.findViewById(com.valmetec.module_mood.R.id.et_mood_content)).setText("第一次打卡");
        AppRun.waitUntil(() -> true);
        add.findViewById(com.valmetec.module_mood.R.id.submit_btn_mood).performClick();
        // The seeded list grows to four, so the new post is the record at index 3 checked below.
        AppRun.waitUntil(() -> server.records("experiences").size() == 4);

        assertEquals(1, box.getCount());
        List<JsonObject> posts = server.records("experiences");
        assertEquals(server.records("uploads").get(0).get("url").getAsString(), posts.get(3).get("images").getAsString());
    }

    @Test
    public void uploadAnsweredWithoutDataSaysItFailed() throws IOException {
        // For this test only, the upload route answers with its fixed data set to null, so the app
        // gets an upload reply that carries no data.
        server.route("POST /addons/qiniu/index/upload", "{\"collection\": \"uploads\", \"action\": \"upload\", \"fixed\": null}");
        newMoodWithAPickedPhoto();
        AppRun.waitUntil(() -> ShadowToast.showedToast("上传失败"));

        // Whatever dialog was shown last must no longer be showing once the failure is reported.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
