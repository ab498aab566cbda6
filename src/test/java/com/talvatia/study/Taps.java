package com.talvatia.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Taps on what a screen shows, found by its text: a button or label, a list row, a dialog's
 * button. Each tap runs the main looper afterwards, so ButterKnife takes the next click.
 */
public final class Taps {

    private Taps() {
    }

    /**
     * The first visible text view under the root whose text is exactly the given one, or null.
     */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView require(View root, String text) {
        TextView view = find(root, text);
        if (view == null) {
            throw new AssertionError("no visible text \"" + text + "\"");
        }
        return view;
    }

    /**
     * Waits until the activity shows the text.
     */
    public static void waitFor(Activity activity, String text) {
        AppRun.waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    /**
     * Taps the view that shows the text.
     */
    public static void tap(Activity activity, String text) {
        tap(require(activity.getWindow().getDecorView(), text));
    }

    /**
     * Taps the list row (the direct child of its RecyclerView) that holds the text.
     */
    public static void tapRow(Activity activity, String text) {
        tap(row(activity, text));
    }

    /**
     * Taps the view with the id in the list row that holds the text.
     */
    public static void tapIn(Activity activity, String rowText, int id) {
        View button = row(activity, rowText).findViewById(id);
        if (button == null) {
            throw new AssertionError("row \"" + rowText + "\" has no such view");
        }
        tap(button);
    }

    /**
     * The list row (the direct child of its RecyclerView) that holds the text.
     */
    public static View row(Activity activity, String rowText) {
        View view = require(activity.getWindow().getDecorView(), rowText);
        ViewParent parent = view.getParent();
        while (!(parent instanceof RecyclerView)) {
            view = (View) parent;
            parent = view.getParent();
        }
        return view;
    }

    /**
     * Taps the view that shows the text in the dialog open last.
     */
    public static void tapInDialog(String text) {
        tap(require(dialog().getWindow().getDecorView(), text));
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * The dialog open last (AlertDialog or DialogFragment).
     */
    public static Dialog dialog() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            throw new AssertionError("no dialog open");
        }
        return dialog;
    }

    /**
     * The texts of the dialog open last.
     */
    public static String dialogText() {
        StringBuilder out = new StringBuilder();
        collect(dialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Waits until the activity has started another screen (after a network answer), then opens it.
     */
    public static Activity awaitNext(Activity from) {
        AppRun.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppRun.next(from);
    }

    /**
     * Answers the system picker that the activity opened last (ACTION_GET_CONTENT) with a small
     * PNG file, as a user picking one photo would.
     */
    public static void pickPhoto(Activity activity) {
        Intent asked = shadowOf(activity).getNextStartedActivity();
        if (asked == null || !Intent.ACTION_GET_CONTENT.equals(asked.getAction())) {
            throw new AssertionError("no picker open: " + asked);
        }
        File file = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
