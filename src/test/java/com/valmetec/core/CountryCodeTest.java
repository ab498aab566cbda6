/*
 * Checks that a country chosen in CountryCityActivity flows back into BindPhoneActivity and into
 * the SMS request recorded by the StubServer. The picker is not launched by Robolectric. The test
 * takes the form's pending for-result intent, builds the picker from it and taps a country. It
 * then hands the picker's result back to the form by hand before sending the code.
 */
package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.study.AppRun;
import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.CountryCityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import stubserver.StubServer;

/**
 * The dial-code picker of the SMS form: it lists the stand-in's countries, and the one picked is
 * shown as "+code" and goes with the SMS code request.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryCodeTest {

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
    public void pickedCountryIsShownAndSentWithTheSmsRequest() {
        Activity form = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        form.findViewById(R.id.rl_get_city).performClick();
        AppRun.waitUntil(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        // getNextStartedActivityForResult consumes the pending request, and its intent is used
        // both to build the picker and to address the result.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(CountryCityActivity.class, request.intent).setup().get();
        assertTrue(AppRun.texts(picker).containsAll(Arrays.asList("中国", "日本", "香港", "新加坡")));

        AppRun.tap(picker.getWindow().getDecorView(), "日本");
        // The result must reach the form before sendbutton is clicked, otherwise the SMS request
        // would carry the form's earlier dial code.
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        form.findViewById(R.id.sendbutton).performClick();
        AppRun.waitUntil(() -> server.records("sms_codes").size() == 1);

        assertTrue(picker.isFinishing());
        assertEquals("+81", ((TextView) form.findViewById(R.id.rl_get_city)).getText().toString());
        // The server records the dial code without the plus sign that the form shows, as "81"
        // against "+81".
        assertEquals("81", server.records("sms_codes").get(0).get("country_code").getAsString());
    }
}
