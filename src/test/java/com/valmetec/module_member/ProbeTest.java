package com.valmetec.module_member;

import android.app.Activity;

import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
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

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class ProbeTest {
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
    public void probe() {
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-2");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.tap(main.findViewById(com.valmetec.core.R.id.tab_member));
        try { Taps.waitFor(main, "年度会员大会"); } finally { System.out.println(AppRun.describe(main)); }
    }
}
