/*
 * Exercises a sponsor's setup screens under Robolectric with the sample server: company
 * certification, the sponsor's check-in venues (list, edit, delete, and add with a map spot) and
 * the checkers (list, add by searching a mobile number together with a venue, edit and delete).
 * setUp logs the sponsor in by storing a token and user id, then opens the main screen's my tab
 * and waits for the sponsor's name, because that tab stores the sponsor id that the later saves
 * carry. Tests then open screens through the provider from a blank host. Results are checked on
 * the server's records and on the lists opened again afterwards.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.common.bean.MapBean;
import com.valmetec.core.view.MainActivity;
import com.valmetec.module_my.view.activity.AddCheckAddressActivity;
import com.valmetec.module_my.view.activity.AddCheckPersonalActivity;
import com.valmetec.module_my.view.activity.ApplyCompanyActivity;
import com.valmetec.module_my.view.activity.CheckAddressActivity;
import com.valmetec.module_my.view.activity.CheckAddressEditActivity;
import com.valmetec.module_my.view.activity.CheckAddressSelectActivity;
import com.valmetec.module_my.view.activity.CheckPersonEditActivity;
import com.valmetec.module_my.view.activity.CheckPersonalActivity;
import com.valmetec.module_my.view.activity.CheckPersonalSelectActivity;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * A sponsor's setup: enterprise certification, the check-in venues and the checkers, opened from
 * the sponsor's service screen through the module's provider.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInSetupTest {

    private StubServer server;
    private Activity host;
    private IMyProvider my;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
        // the sponsor 周二 signs in; the my tab stores the sponsor's id from the user info
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-2");
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, 2);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.valmetec.core.R.id.tab_my).performClick();
        MyScreens.waitForText(main, "my_info_name: 周二");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        my = MyScreens.provider();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The sponsor's venue list, once it shows the venue. */
    private Activity venues(String shown) {
        my.gotoCheckAddressActivity(host);
        Activity venues = AppRun.next(host);
        assertEquals(CheckAddressActivity.class, venues.getClass());
        // Waiting on a venue's name means the list has loaded before callers read it.
        MyScreens.waitForText(venues, "tv_address_name: " + shown);
        return venues;
    }

    private Activity venueEdit() {
        Activity venues = venues("朝阳会议中心");
        Taps.tapRow(venues, "朝阳会议中心");
        Activity edit = AppRun.next(venues);
        assertEquals(CheckAddressEditActivity.class, edit.getClass());
        return edit;
    }

    /** The sponsor's checker list, once it shows the checker. */
    private Activity checkers(String shown) {
        my.gotoCheckPersonalActivity(host);
        Activity checkers = AppRun.next(host);
        assertEquals(CheckPersonalActivity.class, checkers.getClass());
        MyScreens.waitForText(checkers, "check_man_name: " + shown);
        return checkers;
    }

    @Test
    public void companyCertificationWithoutNameAsksForIt() {
        my.goMyApplyCompanyActivity(host);
        Activity apply = AppRun.next(host);
        assertEquals(ApplyCompanyActivity.class, apply.getClass());
        // Only the code is filled in, so the empty name is reported and nothing is stored.
        type(apply, R.id.et_company_code, "91110105MA00000001");

        apply.findViewById(R.id.btn_save).performClick();

        assertEquals("企业名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("sponsor_certifications").isEmpty());
    }

    @Test
    public void companyCertificationWithLicenceIsStored() {
        my.goMyApplyCompanyActivity(host);
        Activity apply = AppRun.next(host);
        type(apply, R.id.et_company_name, "康养科技有限公司");
        type(apply, R.id.et_company_code, "91110105MA00000001");
        type(apply, R.id.et_boss_name, "林一");
        Taps.tap(apply.findViewById(R.id.btn_upload_up));
        // The licence photo is uploaded as soon as it is picked. Waiting for the upload record and
        // idling lets the answer be handled before saving, so business_license_img is non-empty.
        Taps.pickPhoto(apply);
        AppRun.waitUntil(() -> server.records("uploads").size() == 1);
        Taps.idle();

        apply.findViewById(R.id.btn_save).performClick();

        AppRun.waitUntil(() -> server.records("sponsor_certifications").size() == 1);
        JsonObject stored = server.records("sponsor_certifications").get(0);
        assertEquals("康养科技有限公司", stored.get("full_name").getAsString());
        assertEquals("林一", stored.get("legal_representative").getAsString());
        assertTrue(stored.get("business_license_img").getAsString().length() > 0);
        AppRun.waitUntil(apply::isFinishing);
    }

    @Test
    public void venueListOpensTheEditorWhichSavesTheVenue() {
        Activity edit = venueEdit();
        assertEquals("朝阳会议中心", ((TextView) edit.findViewById(R.id.et_address_name)).getText().toString());
        type(edit, R.id.et_address_name, "朝阳会议中心二号厅");

        edit.findViewById(R.id.btn_add_address).performClick();

        // Index 0 is the edited venue. Its detail must stay unchanged after the name is saved.
        AppRun.waitUntil(() -> server.records("check_places").get(0).get("name").getAsString().equals("朝阳会议中心二号厅"));
        assertEquals("北京市朝阳区建国路1号", server.records("check_places").get(0).get("detail").getAsString());
    }

    @Test
    public void venueEditorDeletesTheVenue() {
        Activity edit = venueEdit();

        // No confirmation is tapped; the click deletes and the editor finishes.
        edit.findViewById(R.id.btn_del_address).performClick();

        AppRun.waitUntil(edit::isFinishing);
        Activity venues = venues("海淀培训基地");
        assertFalse(AppRun.texts(venues).contains("朝阳会议中心"));
        // One of the sample's two venues remains.
        assertEquals(1, server.records("check_places").size());
    }

    @Test
    public void venueListShowsItsTipOnceEveryVenueIsDeleted() {
        // Built with a controller instead of through the provider, so the test can pause and
        // resume the list itself.
        ActivityController<CheckAddressActivity> list = Robolectric.buildActivity(CheckAddressActivity.class).setup();
        Activity venues = list.get();
        MyScreens.waitForText(venues, "tv_address_name: 海淀培训基地");
        for (String venue : new String[]{"朝阳会议中心", "海淀培训基地"}) {
            Taps.tapRow(venues, venue);
            // Each editor is built from the intent the list started and destroyed once finished,
            // before the next venue's editor is built.
            ActivityController<CheckAddressEditActivity> edit = Robolectric.buildActivity(CheckAddressEditActivity.class,
                    shadowOf(venues).getNextStartedActivity()).setup();
            edit.get().findViewById(R.id.btn_del_address).performClick();
            AppRun.waitUntil(edit.get()::isFinishing);
            edit.destroy();
        }

        // back on the list, which loads again as it resumes
        list.pause().resume();

        AppRun.waitUntil(() -> venues.findViewById(R.id.tv_check_tip).getVisibility() == View.VISIBLE);
        assertFalse(AppRun.texts(venues).contains("海淀培训基地"));
    }

    @Test
    public void newVenueWithItsMapPositionIsStored() {
        // Both location permissions are granted before the add screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity venues = venues("朝阳会议中心");
        venues.findViewById(R.id.btn_add_address).performClick();
        Activity add = AppRun.next(venues);
        assertEquals(AddCheckAddressActivity.class, add.getClass());
        type(add, R.id.et_address_name, "通州分会场");
        type(add, R.id.et_address_phone, "01088880003");
        // what the map page posts when the user picks a spot
        MapBean spot = new MapBean();
        spot.setActualLat(39.9);
        spot.setActualLon(116.65);
        spot.setAddress("北京市通州区新华大街3号");
        // Posted on the event bus as map_location; Taps.idle lets it be delivered before the save
        // reads the spot.
        EventBusUtil.sendEvent(new MessageEvent<>("map_location", spot));
        Taps.idle();

        add.findViewById(R.id.btn_add_address).performClick();

        AppRun.waitUntil(add::isFinishing);
        venues("通州分会场");
        // Index 2 comes after the sample's two venues. sponsor_id is 1, the sponsor id the my tab
        // stored, not user id 2.
        JsonObject stored = server.records("check_places").get(2);
        assertEquals("北京市通州区新华大街3号", stored.get("detail").getAsString());
        assertEquals("1", stored.get("sponsor_id").getAsString());
    }

    @Test
    public void newCheckerIsFoundByMobileGivenAVenueAndStored() {
        Activity checkers = checkers("吴三");
        checkers.findViewById(R.id.btn_add_man).performClick();
        Activity add = AppRun.next(checkers);
        assertEquals(AddCheckPersonalActivity.class, add.getClass());

        add.findViewById(R.id.add_check_man).performClick();
        Activity pick = AppRun.next(add);
        assertEquals(CheckPersonalSelectActivity.class, pick.getClass());
        // Searching by the mobile number must list user 2 alone. Tapping the row picks that user
        // and finishes the picker at once.
        type(pick, R.id.et_man_name, "00000002");
        pick.findViewById(R.id.tv_btn_search).performClick();
        MyScreens.waitForText(pick, "check_man_name: 周二");
        assertFalse(AppRun.texts(pick).contains("林一"));
        Taps.tapRow(pick, "周二");
        assertTrue(pick.isFinishing());

        add.findViewById(R.id.rl_into_address).performClick();
        Activity venues = AppRun.next(add);
        assertEquals(CheckAddressSelectActivity.class, venues.getClass());
        MyScreens.waitForText(venues, "海淀培训基地");
        Taps.tapRow(venues, "海淀培训基地");
        // 海淀培训基地 is not enabled, so picking it is refused with a toast and the picker stays open.
        // The enabled 朝阳会议中心 then fills the add screen's address.
        assertEquals("当前该地址未启用", ShadowToast.getTextOfLatestToast());
        Taps.tapRow(venues, "朝阳会议中心");
        assertEquals("北京市朝阳区建国路1号", ((TextView) add.findViewById(R.id.tv_add_address)).getText().toString());

        add.findViewById(R.id.btn_add_man).performClick();

        AppRun.waitUntil(add::isFinishing);
        checkers("周二");
        // Index 2 comes after the sample's two checkers; the venue is stored as a nested place
        // object.
        JsonObject stored = server.records("checkers").get(2);
        assertEquals("1", stored.get("sponsor_id").getAsString());
        assertEquals("北京市朝阳区建国路1号", stored.getAsJsonObject("place").get("detail").getAsString());
    }

    @Test
    public void checkerEditChangesThatChecker() throws Exception {
        // This test needs its own seed, so the shared server is stopped and replaced; tearDown
        // then stops the new one.
        server.stop();
        server = AppRun.startServer("own-staff.json");
        Activity checkers = checkers("钱小七");
        assertEquals("已禁用", ((TextView) Taps.row(checkers, "钱小七").findViewById(R.id.check_man_state)).getText().toString());
        Taps.tapRow(checkers, "钱小七");
        Activity edit = AppRun.next(checkers);
        ((Switch) edit.findViewById(R.id.switch_action)).setChecked(true);
        edit.findViewById(R.id.rl_into_address).performClick();
        Activity venues = AppRun.next(edit);
        MyScreens.waitForText(venues, "西城分会场");
        Taps.tapRow(venues, "西城分会场");

        edit.findViewById(R.id.btn_add_man).performClick();

        AppRun.waitUntil(edit::isFinishing);
        Activity after = checkers("钱小七");
        // Exactly one row and 3 records: editing must change that checker rather than add another.
        assertEquals(1, AppRun.texts(after).stream().filter("钱小七"::equals).count());
        assertEquals("已启用", ((TextView) Taps.row(after, "钱小七").findViewById(R.id.check_man_state)).getText().toString());
        Taps.tapRow(after, "钱小七");
        Activity again = AppRun.next(after);
        assertEquals("北京市西城区金融街7号", ((TextView) again.findViewById(R.id.tv_edit_address)).getText().toString());
        assertEquals(3, server.records("checkers").size());
    }

    @Test
    public void checkerEditorDeletesTheChecker() {
        Activity checkers = checkers("吴三");
        Taps.tapRow(checkers, "吴三");
        Activity edit = AppRun.next(checkers);
        assertEquals(CheckPersonEditActivity.class, edit.getClass());
        // The editor opens with the checker's current venue address filled in.
        assertEquals("北京市海淀区中关村大街2号", ((TextView) edit.findViewById(R.id.tv_edit_address)).getText().toString());

        edit.findViewById(R.id.btn_edit_del).performClick();

        AppRun.waitUntil(edit::isFinishing);
        // The list is waited on for a checker that remains, and must then not contain the deleted
        // one.
        Activity after = checkers("林一");
        assertFalse(AppRun.texts(after).contains("吴三"));
    }
}
