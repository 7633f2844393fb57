/*
 * Shared by the screen tests: backend starts a BackendServer and points UrlConstant at it, waitFor
 * pumps the main looper until a condition holds, and find searches every window for a view with
 * exactly a given text. The static port ties all tests of one JVM to the first server's port, so
 * each test calls backend before any request and stops its server afterwards, freeing the port for
 * the next start.
 */
package com.template.cut;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.template.cut.net.UrlConstant;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** What the screen tests share: the backend stand-in, waiting for the screen, finding shown texts. */
public final class Screens {

    private Screens() {
    }

    /** The stand-in's port: the first test of a run takes a free one, the others the same. */
    private static int port;

    /**
     * Starts the backend stand-in and points the app at it; stop it after the test. Every test of a
     * run gets the same port, as the app keeps addresses made from the first in static fields
     * (ConfigData's, the editor's settings in VEinit).
     */
    public static BackendServer backend() throws Exception {
        BackendServer backend = new BackendServer();
        // port is 0 only the first time; the port start returns is kept and asked for by every
        // later call.
        port = backend.start(port);
        UrlConstant.Companion.setBASE_URL(backend.baseUrl());
        return backend;
    }

    /**
     * Runs the main looper until the condition holds; answers from the stand-in come on other threads.
     * The app's clock moves on by up to 10 s, then the wait goes on for a slow machine's threads.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds: the first 100 move the looper's clock 100 ms each, 10 s in all, and
        // the next 200 only run tasks already due; with the 50 ms sleeps that is about 15 s of
        // real time at most.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            if (i < 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The sleep gives threads other than the main one time to post their answers to the
            // looper.
            Thread.sleep(50);
        }
        // The condition is checked once more after the last round, so it may still come true on
        // that final pass.
        assertTrue("the screen did not come", condition.getAsBoolean());
    }

    /** The view showing the text in any window (activities, dialogs, pop-ups), the topmost first. */
    public static View find(String text) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        // Roots come in the order their windows were added, so walking backwards searches a dialog
        // before the activity beneath it.
        for (int i = names.length - 1; i >= 0; i--) {
            View root = global.getRootView(names[i]);
            // A name for which getRootView gives no view is skipped.
            View found = root == null ? null : find(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view under view whose text is text. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text with any CharSequence, spanned text included; a
        // partial match is not found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
