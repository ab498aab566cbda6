/*
 * Static helpers the home tests call between starting their server and asserting. Screens are
 * opened either by building MainActivity or through the home provider from ARouter, with a bare
 * Activity as the host. Each screen is then awaited by its texts. Sign-in writes preferences only,
 * so it must come before the screen that reads them is built. Dialog helpers read DialogUtil's
 * shared dialog or Robolectric's latest dialog.
 */
package com.valmetec.module_home;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvatia.study.AppRun;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.core.view.MainActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the home tests share besides AppRun and Taps: the home provider and a plain host activity
 * for its calls, the main screen with its home tab, a signed-in user, waiting for texts, a list row
 * by position, and the dialogs that DialogUtil and the share sheet show.
 */
final class HomeScreens {

    /** The tall screen the home tests run on, so that whole lists are laid out. */
    static final String TALL = "w360dp-h2400dp";

    /**
     * No instances are made; every member is static.
     */
    private HomeScreens() {
    }

    static IHomeProvider home() {
        // ARouter resolves the main route path to a provider object. The cast fails if that path
        // maps to anything else.
        return (IHomeProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MAIN).navigation();
    }

    static Activity host() {
        // setup() takes the activity through create, start and resume, so it is ready to start
        // other activities.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The main screen, once its home tab shows the feed. */
    static Activity mainScreen() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed's title block text marks the home tab as loaded.
        waitFor(main, "精选课程");
        return main;
    }

    /** A user who has logged in, as the login screen leaves it (sample user 1). */
    static void signIn() {
        signIn("stub-token-1", 1);
    }

    /** The user with this token and id, logged in. */
    static void signIn(String token, int userId) {
        // The token goes under SP_DEVICES_ID and the id under SP_USER_ID; nothing is sent to the
        // server.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, token);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, userId);
    }

    /** Runs the main looper until the screen shows every text. */
    static void waitFor(Activity activity, String... texts) {
        try {
            // A timeout's AssertionError is replaced by one naming the awaited texts and the
            // screen AppRun.describe prints, so a failure shows what was there.
            AppRun.waitUntil(() -> AppRun.texts(activity).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError("waiting for " + Arrays.toString(texts) + " on\n" + AppRun.describe(activity));
        }
    }

    /** Taps the row at a position of a list. */
    static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out. The TALL
        // qualifier keeps whole lists laid out so that this does not happen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Call right after a tap that sends a request: waits until the loading dialog it put up is
     * gone, that is, until the screen has handled the answer.
     */
    static void waitForTheAnswer() {
        // The dialog is captured before waiting, so the wait follows this loading dialog even if
        // another is shown later.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppRun.waitUntil(() -> !loading.isShowing());
    }

    /** The dialog that DialogUtil shows, or null. */
    static Dialog dialog() {
        Dialog dialog = DialogUtil.getInstance().getAlertDialog();
        // A dialog that was created and then dismissed counts as none, so callers can wait for a
        // non-null result.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the share sheet, once it is up. */
    static List<String> shareSheet() {
        // Both checks are needed: an older dialog may still be the latest, or the sheet may exist
        // but not be shown yet.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return texts(ShadowDialog.getLatestDialog());
    }

    /** The texts of a dialog, trimmed. */
    static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        // Starting at the decor view collects the titles and buttons as well as the content.
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view ends the walk for its whole subtree, even for children that
        // are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts that are empty or only whitespace are skipped. The rest are added depth-first, in
        // child order.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
