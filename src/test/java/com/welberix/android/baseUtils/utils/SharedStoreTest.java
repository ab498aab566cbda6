/*
 * Checks that SPUtil and SPUtils share one store under BaseApplication: values written by either,
 * as strings, ints, booleans or serialized objects, are read back through the other. Tests also
 * cover the defaults for missing keys, remove, and clear wiping the object written with
 * writeObject.
 */
package com.welberix.android.baseUtils.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welberix.android.libBaseCommon.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * SPUtil and SPUtils read and write one store: what one writes the other reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SharedStoreTest {

    /**
     * Serializable with a list field, so the round trip must carry nested data and not just a
     * primitive.
     */
    static class Profile implements Serializable {
        int groupId;
        List<String> tags = new ArrayList<>();
    }

    /**
     * The Robolectric application, which SPUtil takes as its Context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void spUtilWritesWhatSpUtilsReads() {
        SPUtil.put(context, SPKey.SP_DEVICES_ID, "token-1");
        SPUtil.put(context, SPKey.SP_USER_ID, 42);
        SPUtil.put(context, SPKey.SP_LOGIN_STATE, true);

        assertEquals("token-1", SPUtils.getInstance().getString(SPKey.SP_DEVICES_ID));
        assertEquals(42, SPUtils.getInstance().getInt(SPKey.SP_USER_ID, -1));
        assertTrue(SPUtils.getInstance().getBoolean(SPKey.SP_LOGIN_STATE));
    }

    @Test
    public void spUtilsWritesWhatSpUtilReads() {
        SPUtils.getInstance().put(SPKey.UERR_GROUP_ID, 3);
        SPUtils.getInstance().put("CODE", "STUB0001");

        assertEquals(3, SPUtil.get(context, SPKey.UERR_GROUP_ID, -1));
        assertEquals("STUB0001", SPUtil.get(context, "CODE", ""));
    }

    @Test
    public void missingKeysGiveTheDefaultAndRemoveClears() {
        String empty = "";
        // A missing key returns the given default object itself, not an equal one.
        assertSame(empty, SPUtil.get(context, SPKey.SP_SHOP_ID, empty));
        // A missing int key returns the int default passed in.
        assertEquals(-1, SPUtil.get(context, SPKey.SP_SPONSOR_ID, -1));

        SPUtils.getInstance().put(SPKey.SP_SHOP_ID, "shop-1");
        // A key written through SPUtils and removed through SPUtil reads through SPUtils as it
        // does when never set.
        SPUtil.remove(context, SPKey.SP_SHOP_ID);
        assertEquals("", SPUtils.getInstance().getString(SPKey.SP_SHOP_ID));
    }

    @Test
    public void objectsRoundTrip() {
        Profile profile = new Profile();
        profile.groupId = 2;
        profile.tags.add("sponsor");
        SPUtil.writeObject(context, SPKey.SP_PERSONAL_INFO, profile);

        Profile read = (Profile) SPUtil.readObject(context, SPKey.SP_PERSONAL_INFO);
        assertEquals(2, read.groupId);
        assertEquals("sponsor", read.tags.get(0));
        assertTrue(SPUtils.getInstance().contains(SPKey.SP_PERSONAL_INFO));

        // clear wipes the whole store, so the object written above reads back null.
        SPUtil.clear(context);
        assertNull(SPUtil.readObject(context, SPKey.SP_PERSONAL_INFO));
    }
}
