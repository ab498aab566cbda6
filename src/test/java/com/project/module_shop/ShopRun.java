/*
 * Static helpers that the shop tests share. signIn writes a sample user's token, id and info into
 * SPUtil storage, shop() looks up the shop provider through ARouter, and host() builds a running
 * plain Activity that provider methods can start screens from. row, tap, rows and texts read and
 * click RecyclerView rows by forcing a layout pass. dialogWith and utilDialog poll until a dialog
 * holding a given view id is showing. Screens read the stored values, so a test must sign in
 * before it opens any screen.
 */
package com.project.module_shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IShopProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/**
 * What the shop tests share: a signed-in sample user, the shop provider with a plain host activity,
 * list rows shown and tapped by position, and the dialogs a screen shows.
 */
final class ShopRun {

    /**
     * Private constructor: the class is used only through its static members.
     */
    private ShopRun() {
    }

    /**
     * Signs in the stand-in's first user: its token, id and the user info the main screen keeps.
     * Sticky events that earlier screens left behind are dropped, as a new app run has none.
     */
    static void signIn(StubServer server) {
        signIn(server, 0);
    }

    /**
     * The same for the stand-in's user at that position.
     */
    static void signIn(StubServer server, int position) {
        // Sticky events are cleared before the new user is written, so a screen opened after a
        // mid-test user switch does not pick up what the previous screens posted.
        EventBus.getDefault().removeAllStickyEvents();
        // The position indexes the server's users records; a position past the end throws from
        // List.get.
        JsonObject user = server.records("users").get(position);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, user.get("token").getAsString());
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, user.get("id").getAsInt());
        // Gson maps the whole user record onto UserInfoBean.DataBean, and any record fields the
        // bean has no matching name for are dropped.
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO,
                new Gson().fromJson(user, UserInfoBean.DataBean.class));
    }

    static IShopProvider shop() {
        // ARouter returns whatever is registered at ROUTER_PATH_TO_SHOP; the cast throws if that
        // is not an IShopProvider.
        return (IShopProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_SHOP).navigation();
    }

    static Activity host() {
        // setup() takes the activity through create, start and resume, so it can start the screens
        // under test.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Scrolls the list to the row and returns its view, laid out.
     */
    static View row(RecyclerView list, int position) {
        // Scrolling alone does not bind an off-screen row. Measuring and laying out at the list's
        // current size, then idling the main looper, makes the holder exist. For example, with
        // rows 0 to 4 on screen, asking for 7 binds row 7 so it can be found.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        shadowOf(Looper.getMainLooper()).idle();
        // If the row was still not laid out, the holder lookup returns null and this line throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the row and lets the click run.
     */
    static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        AppRun.waitUntil(() -> true);
    }

    /**
     * The texts of every row of the list, scrolling through it.
     */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Each row is scrolled into place in turn, so rows off screen are read as well. Every
        // row's text ends with a newline.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(texts(row(list, i))).append('\n');
        }
        return out.toString();
    }

    /**
     * Collects the texts of visible TextViews depth-first, each one followed by '|'. For example,
     * a row with a name and a price gives "name|price|". Only the TextView's own visibility is
     * checked, so a visible TextView inside a hidden parent is still collected.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Waits for a showing dialog that holds the view (the newest such), and returns it.
     */
    static Dialog dialogWith(int viewId) {
        // A one-element array lets the lambda hand the dialog out, since a lambda cannot assign a
        // local variable.
        Dialog[] found = new Dialog[1];
        AppRun.waitUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Walking from the end reaches the newest shown dialog first. An older dialog that is
            // still showing with the same id is therefore passed over.
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Waits for the shared DialogUtil dialog to show one that holds the view, and returns it.
     */
    static Dialog utilDialog(int viewId) {
        AppRun.waitUntil(() -> {
            // Polls the dialog DialogUtil currently holds until one containing the view shows, so
            // a different dialog DialogUtil showed first is skipped.
            Dialog dialog = DialogUtil.getInstance().getAlertDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null;
        });
        return DialogUtil.getInstance().getAlertDialog();
    }
}
