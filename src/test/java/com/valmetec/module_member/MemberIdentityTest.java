/*
 * Runs the identity sign-up started from a conference's add-info control. A form takes the name,
 * the phone and two ID-card photos, a portrait step follows, and the flow ends on a points screen.
 * shoot() drives CameraActivity and passes its result back to the calling screen by hand through
 * the shadow. Each upload is waited on both in the server's records and by the loading dialog
 * closing before the next step, and the server records show what was stored.
 */
package com.valmetec.module_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_member.camera.camera.CameraActivity;
import com.valmetec.module_member.view.activity.CommitSuccefulActivity;
import com.valmetec.module_member.view.activity.MemberApplyInforActiivity;
import com.valmetec.module_member.view.activity.PhotoActivity;
import com.valmetec.module_member.view.activity.PhotoTeaccheActicity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Sign-up identity from a conference's page: name, phone and both ID-card sides taken with the
 * camera screen (its stand-in shoots a sample card), then the portrait photo with the agreement,
 * the shooting guide, and the points notice (the user's points, and the conference no longer asks for
 * the identity); the form's own checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MemberIdentityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the view, shoots on the camera screen it opens and hands the picture back. */
    private void shoot(Activity screen, int id) {
        Taps.tap(screen.findViewById(id));
        // Keeps the request intent, so receiveResult can match the reply to it and to its request
        // code.
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        Activity camera = AppRun.next(screen);
        assertEquals(CameraActivity.class, camera.getClass());
        Taps.tap(camera.findViewById(R.id.camera_take));
        assertTrue(camera.isFinishing());
        // Delivers the camera's result code and intent to the asking screen as its activity
        // result.
        shadowOf(screen).receiveResult(asked, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Lets the screen handle the result and start the upload before the caller begins waiting.
        Taps.idle();
    }

    private Activity identityForm() {
        Activity detail = MemberRun.detail(MemberRun.host(2), 1, "年度会员大会");
        Taps.tap(detail.findViewById(R.id.add_infor));
        Activity form = AppRun.next(detail);
        assertEquals(MemberApplyInforActiivity.class, form.getClass());
        return form;
    }

    private Activity photoStep() {
        Activity form = identityForm();
        ((EditText) form.findViewById(R.id.et_name)).setText("周二");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
        shoot(form, R.id.id_photo_z);
        // The front upload must finish and the progress dialog close before the back side is shot.
        AppRun.waitUntil(() -> server.records("uploads").size() == 1 && !Taps.dialog().isShowing());
        shoot(form, R.id.id_photo_f);
        AppRun.waitUntil(() -> server.records("uploads").size() == 2 && !Taps.dialog().isShowing());
        Taps.tap(form.findViewById(R.id.next));

        Activity photo = Taps.awaitNext(form);
        assertEquals(PhotoActivity.class, photo.getClass());
        JsonObject stored = server.records("identity_applies").get(0);
        assertEquals("周二", stored.get("name").getAsString());
        // The back image is stored as a path under files/ from the upload.
        assertTrue(stored.get("card_back").getAsString().contains("files/"));
        // The form closes when the portrait step opens.
        assertTrue(form.isFinishing());
        return photo;
    }

    @Test
    public void identityAndPortraitAreSubmittedForPointsAndNotAskedForAgain() {
        Activity photo = photoStep();

        shoot(photo, R.id.tale_photo);
        AppRun.waitUntil(() -> server.records("made_pictures").size() == 1
                && photo.findViewById(R.id.cake).getVisibility() == View.VISIBLE);
        // tb is the agreement check; without it, next is refused, as the following test shows.
        Taps.tap(photo.findViewById(R.id.tb));
        Taps.tap(photo.findViewById(R.id.next));

        Activity points = Taps.awaitNext(photo);
        assertEquals(CommitSuccefulActivity.class, points.getClass());
        assertTrue(AppRun.texts(points).contains("恭喜您 获得 20 积分"));
        assertEquals(1, server.records("identity_photos").size());
        // Index 1 is the second user record, and its score is read after the 20-point award.
        assertEquals(320, server.records("users").get(1).get("user_score").getAsInt());
        Activity detail = MemberRun.detail(MemberRun.host(2), 1, "年度会员大会");
        // With the identity on file, the conference page hides the add-info control.
        assertEquals(View.GONE, detail.findViewById(R.id.add_infor).getVisibility());
    }

    @Test
    public void portraitWithoutAgreementShowsTheCodesMessage() {
        Activity photo = photoStep();

        Taps.tap(photo.findViewById(R.id.next));

        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("identity_photos").isEmpty());
    }

    @Test
    public void shootingGuideAndAgreementShowTheirTexts() {
        Activity photo = photoStep();

        Taps.tap(photo.findViewById(R.id.teach));
        Activity guide = AppRun.next(photo);
        assertEquals(PhotoTeaccheActicity.class, guide.getClass());
        Taps.waitFor(guide, "拍摄教程");
        AppRun.waitUntil(() -> AppRun.texts(guide).stream().anyMatch(t -> t.contains("正对镜头，露出双耳")));
        Taps.tap(photo.findViewById(R.id.xieyi));
        Activity agreement = AppRun.next(photo);
        AppRun.waitUntil(() -> AppRun.texts(agreement).stream().anyMatch(t -> t.contains("仅用于会务报名身份核验")));
        // When opened from the portrait step, the agreement page hides its ok button.
        assertEquals(View.GONE, agreement.findViewById(R.id.ok).getVisibility());
    }

    @Test
    public void identityFormAsksForWhatIsMissing() {
        Activity form = identityForm();

        Taps.tap(form.findViewById(R.id.next));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("周二");
        ((EditText) form.findViewById(R.id.et_phone)).setText("1380000");
        Taps.tap(form.findViewById(R.id.next));
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
        Taps.tap(form.findViewById(R.id.next));
        assertEquals("身份证正面还没有上传", ShadowToast.getTextOfLatestToast());
        // No check passed, so nothing was stored.
        assertTrue(server.records("identity_applies").isEmpty());
    }
}
