/*
 * Drives the app in Robolectric tests against a StubServer. startServer first clears process-wide
 * state left by earlier tests: ButterKnife's click gate, the default EventBus and DialogUtil's
 * held dialog. It then starts the server and publishes its address in the system properties
 * "study.base_url" and "study.map_url", so it has to run before a test builds any screen. Network
 * answers reach the screen only when the main looper runs, so waitUntil and settle idle it in a
 * loop, and next turns an intent recorded by Robolectric into a resumed activity. withText and
 * collect walk a view tree depth first and skip any view that is not VISIBLE, together with its
 * children.
 */
package com.talvatia.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.valmetec.common.weight.DialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the backend stand-in: starts the stand-in with a data file,
 * points the app's base URL setting at it, follows the screens that the app starts, waits for answers
 * and describes what is on screen. Shared by the tests and the start command.
 */
public final class AppRun {

    /**
     * The path is relative to the working directory; the sibling directory "sample" holds the
     * module files that the second startServer copies along with it.
     */
    public static final Path SAMPLE = Paths.get("stubs/server/sample.json");

    private AppRun() {
    }

    /**
     * Starts the stand-in on a free port and points the app at it.
     */
    public static StubServer startServer(Path data) throws IOException {
        // The resets run first, so that screens built after this call see a new bus and an open
        // click gate.
        allowClicks();
        freshEventBus();
        // DialogUtil keeps one dialog for the whole process: a dialog an earlier test left open
        // (the home page's notice) is closed, so that no test starts with one held.
        DialogUtil.getInstance().cancelSureDialog();
        StubServer server = StubServer.start(data, 0);
        // "v3/" is appended directly, so the map URL is a sub-path of the server only if baseUrl()
        // ends in a slash.
        System.setProperty("study.base_url", server.baseUrl());
        System.setProperty("study.map_url", server.baseUrl() + "v3/");
        return server;
    }

    /**
     * Starts the stand-in with the sample data and a data file of the test's own in
     * src/test/resources/stub (its records join the sample's, one with the id of a record there
     * replacing it).
     */
    public static StubServer startServer(String own) throws IOException {
        // Everything is copied into a new temporary directory, so the shared sample files are
        // never changed and each call gets its own set.
        Path dir = Files.createTempDirectory("stub-data");
        Path modules = Files.createDirectory(dir.resolve("sample"));
        Files.copy(SAMPLE, dir.resolve("sample.json"));
        try (Stream<Path> files = Files.list(SAMPLE.resolveSibling("sample"))) {
            // Files.list keeps the directory open until the stream is closed, which the try block
            // does; the cast lets a for-each loop run over the stream's iterator.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, modules.resolve(file.getFileName().toString()));
            }
        }
        // The "zz-" prefix puts the test's file after the sample's module files in name order, as
        // long as their names sort before "zz-".
        Files.copy(Paths.get("src/test/resources/stub", own), modules.resolve("zz-" + own));
        return startServer(dir.resolve("sample.json"));
    }

    /**
     * ButterKnife's click listeners ignore clicks until a runnable posted after the last click has
     * run; a test that ends right after a click leaves that runnable behind in its main looper, so
     * each test starts with clicks allowed again.
     */
    private static void allowClicks() {
        try {
            // "enabled" is static, so it is set with a null receiver; if the field is absent,
            // getDeclaredField throws and the test fails with an AssertionError.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets answers still on their way reach the screen: runs the main looper until nothing has
     * been handed to it for 80 ms.
     */
    private static void settle() {
        // The timer restarts every time the looper had work, so the loop ends only after 80 ms in
        // a row with nothing queued. For example, work found at 30 ms and again at 60 ms makes it
        // return no earlier than about 140 ms.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 80) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
        }
    }

    /**
     * A private field of a screen or of what it keeps (a popup, a dialog, a pending flag).
     */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField sees only fields declared by the runtime class itself, so a field
            // inherited from a superclass raises NoSuchFieldException, which is reported as an
            // AssertionError.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Screens stay on the app-wide event bus until they are destroyed, and a test's screens are
     * never destroyed: each test starts with a new default bus, so that no screen of an earlier
     * test takes its events.
     */
    private static void freshEventBus() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            // Clearing the static makes the next EventBus.getDefault() build a new bus;
            // subscribers registered on the old bus stay there and receive nothing posted later.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds: network answers arrive on other threads and
     * are handed to the main looper. It waits up to 30 s: a class's first use under Robolectric
     * can take seconds on a loaded machine.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Idling before the check lets answers already handed to the looper update the screen
            // first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                // Even once the condition holds, settle keeps running the looper until it stays
                // quiet, so answers arriving just afterwards are on screen too.
                settle();
                return;
            }
            // The deadline is checked after the condition, so a condition that turns true on the
            // last pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * On a month table (its label reads "2030-5" between two arrows): taps the arrow towards the
     * month until the label shows it, each time waiting until the table has its rows again.
     */
    public static void stepToMonth(Activity screen, int label, int back, int forward, int table, String month) {
        TextView shown = screen.findViewById(label);
        String[] to = month.split("-");
        // The month has to be written exactly as the label writes it: parseInt reads "2030-05" and
        // "2030-5" alike, but the loop ends only on an exact text match.
        while (!month.contentEquals(shown.getText())) {
            String[] at = shown.getText().toString().split("-");
            // This is the signed distance in months. From "2030-5" to "2029-11" it is (2029 −
            // 2030) × 12 + 11 − 5 = −6, so the back arrow is tapped; a positive distance taps
            // forward.
            int ahead = (Integer.parseInt(to[0]) - Integer.parseInt(at[0])) * 12 + Integer.parseInt(to[1]) - Integer.parseInt(at[1]);
            screen.findViewById(ahead > 0 ? forward : back).performClick();
            RecyclerView rows = screen.findViewById(table);
            // After each tap the table must get at least one row, so stepping through a month with
            // no rows ends in the 30 s timeout.
            waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        }
    }

    /**
     * Creates, starts and resumes the activity that the given one started last, or returns null.
     */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen is opened
        // once. Activities started from the application context are recorded on the application,
        // hence the second lookup.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // setup() takes the activity from create through resume and makes it visible.
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * On the first-run guide: turns to the last page, taps the enter button and returns the screen
     * that opens.
     */
    public static Activity enterFromGuide(Activity guide) {
        ViewPager pager = find(guide.getWindow().getDecorView(), ViewPager.class);
        // This jumps straight to the last page without the scroll animation; idling then lets the
        // page change run before the button is looked up.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(com.valmetec.core.R.id.rtv_btn_into).performClick();
        return next(guide);
    }

    /**
     * The first view of the type in the tree, depth first.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        // The root itself is checked first. Unlike withText and collect, invisible views are
        // searched too; the result is null when nothing in the tree matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The visible texts of a screen, in layout order.
     */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * The visible texts of a view tree (a dialog's decor view, say), in layout order.
     */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, false);
        return out;
    }

    /**
     * Taps the visible text as a person would: clicks the nearest clickable view that holds it (a
     * list row, a button). Fails when the text is not on screen.
     */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("not on screen: " + text + " in " + texts(root));
        }
        // The climb stops at the nearest clickable ancestor; when none is clickable, it ends at
        // the topmost View and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View withText(View view, String text) {
        // INVISIBLE and GONE views are skipped along with everything under them, so a text hidden
        // by a parent cannot be tapped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The activity, then each visible view with an id or a text: "id: text".
     */
    public static String describe(Activity activity) {
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lines, true);
        return "== " + activity.getClass().getName() + "\n  " + String.join("\n  ", lines);
    }

    private static void collect(View view, List<String> out, boolean withIds) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Only ids in the app's own resource package, whose top byte is 0x7f, get a name;
        // framework ids and NO_ID (whose top byte is 0xff) stay unnamed.
        if (view.getId() >>> 24 == 0x7f) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
                // an id made at run time
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // With ids, a view is listed when it has an id or a text; without ids, only when it has a
        // text. For example, an id "commit" with text "确认" gives "commit: 确认", the same text with
        // no id gives "-: 确认", and the id with no text gives just "commit".
        if (withIds ? !(id.isEmpty() && text.isEmpty()) : !text.isEmpty()) {
            out.add(withIds ? (id.isEmpty() ? "-" : id) + (text.isEmpty() ? "" : ": " + text) : text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, withIds);
            }
        }
    }
}
