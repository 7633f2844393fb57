/*
 * A walkthrough that asserts nothing: it starts a BackendServer, points the app and the speech
 * service at it, resolves and launches the LAUNCHER activity, then clicks the texts given in a
 * system property. The started list serves as its own back stack: launch adds a controller and
 * drops finishing ones, and settle pumps the looper and launches any activity the app asks for,
 * which settles again in turn. print, find and screenshot read the topmost controller and all
 * windows; the finally block clears the property and stops the server whatever happened.
 */
package com.template.cut;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.template.cut.net.UrlConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/**
 * The start: boots the app as Android does (the manifest's Application, then its LAUNCHER activity)
 * against the backend stand-in on localhost (the app's UrlConstant.BASE_URL and the editor's speech
 * service, cut.asrUrl), lets the main looper run, prints the texts on screen
 * and writes a PNG of it to target/start.png. The texts given in -Dstart.click (comma-separated) are
 * clicked one after the other, the screen printed after each; activities the app starts are started
 * in turn, as Android would.
 *
 *   mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dstart.click=同意,跳过
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Start {

    /**
     * Controllers in start order; the last is the top activity, and the list holds at least one
     * after the first launch, which print, windows and screenshot rely on.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer();
        // Port 0 here, and the returned port is not kept as Screens.backend keeps it.
        backend.start(0);
        UrlConstant.Companion.setBASE_URL(backend.baseUrl());
        // Set before launch and cleared in finally, so the address does not carry over to other
        // tests in the same JVM.
        System.setProperty("cut.asrUrl", backend.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // get(0) throws if the package has no LAUNCHER activity; with several, the first match
            // is used.
            ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
            // setClassName makes the intent explicit, so launch can load the activity class by
            // name.
            launcher.setClassName(app, info.activityInfo.name);
            launch(launcher);
            print("start");
            String clicks = System.getProperty("start.click", "");
            // An empty property splits to one empty string, which the blank check skips; e.g. "a,
            // ,b" clicks a, then b.
            for (String text : clicks.split(",")) {
                if (text.trim().isEmpty()) {
                    continue;
                }
                View view = find(text.trim());
                if (view == null) {
                    System.out.println("== no view shows \"" + text.trim() + "\"");
                    // The run stops at the first text that is not shown, so later texts are not
                    // tried on a screen that did not change.
                    break;
                }
                view.performClick();
                settle();
                print("after clicking \"" + text.trim() + "\"");
            }
            // Taken after all clicks, so the PNG shows the last screen.
            screenshot(new File("target/start.png"));
        } finally {
            System.clearProperty("cut.asrUrl");
            backend.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup carries the activity through create, start, postCreate, resume and visible, as the
        // first entry into the screen would.
        started.add(Robolectric.buildActivity(type, intent).setup());
        // Loops over a copy, so removing controllers does not disturb the iteration; a finishing
        // activity, such as one that closes as it starts the next, is paused, stopped and
        // destroyed.
        for (ActivityController<? extends Activity> c : new ArrayList<>(started)) {
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                started.remove(c);
            }
        }
        // settle may call launch again, so a chain of activities each starting the next is
        // followed until one stays quiet.
        settle();
    }

    /** Runs the main looper until the app is quiet (network answers arrive on other threads). */
    private void settle() throws Exception {
        // At most 60 rounds: each runs due main-looper tasks, sleeps 50 ms of real time and moves
        // the clock 100 ms, 6 s of app time and about 3 s of sleep in all.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            looper.idleFor(java.time.Duration.ofMillis(100));
            // The application's started intent comes first, and failing that the first activity's
            // in start order.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (ActivityController<? extends Activity> c : started) {
                // Every activity's queue is still read, which takes its intent off the queue even
                // when an earlier one is used.
                Intent fromActivity = shadowOf(c.get()).getNextStartedActivity();
                if (next == null) {
                    next = fromActivity;
                }
            }
            // An intent without a component, an implicit one, is not launched and the rounds go
            // on.
            if (next != null && next.getComponent() != null) {
                System.out.println("== started " + next.getComponent().getShortClassName());
                launch(next);
                // Returns right after launch, whose own settle has already run for the new
                // activity.
                return;
            }
        }
    }

    /** The top activity's window first, then the other windows (dialogs, pop-ups) in order. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        // The top activity's decor view goes first whether or not it is the latest root; the
        // contains check below keeps it from appearing twice.
        roots.add(started.get(started.size() - 1).get().getWindow().getDecorView());
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View v = global.getRootView(name);
            // Invisible windows are left out of both the printout and the screenshot.
            if (v != null && v.getVisibility() == View.VISIBLE && !roots.contains(v)) {
                roots.add(v);
            }
        }
        return roots;
    }

    private void print(String when) {
        // The top is the last controller even while it is finishing, which the printout marks.
        Activity top = started.get(started.size() - 1).get();
        System.out.println("== screen " + when + ": " + top.getClass().getSimpleName()
                + (top.isFinishing() ? " (finishing)" : ""));
        for (View root : windows()) {
            StringBuilder out = new StringBuilder();
            texts(root, out);
            System.out.println("-- window " + root.getClass().getSimpleName() + ":" + out);
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; the walk stops at the first hidden view, as in find.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private View find(String text) {
        List<View> roots = windows();
        // Backwards: the window added last, a dialog or pop-up, is searched before the activity
        // below it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws every window, bottom first, each centred on the first one. */
    private void screenshot(File file) throws Exception {
        List<View> roots = windows();
        // The first root, the top activity, sets the picture's size; Math.max(1, ...) keeps
        // createBitmap from being given a zero size, which it rejects, when the view was never
        // laid out.
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            // save and restoreToCount undo each window's translate, so the offsets do not add up.
            int save = canvas.save();
            // Example: a base 720 px wide and a dialog 600 px wide shift the dialog 60 px right;
            // only windows other than the base are also centred vertically.
            canvas.translate((base.getWidth() - root.getWidth()) / 2f,
                    root == base ? 0 : (base.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        // mkdirs creates target when it is missing; PNG is lossless, so the quality 100 has no
        // effect.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote " + file.getAbsolutePath());
    }
}
