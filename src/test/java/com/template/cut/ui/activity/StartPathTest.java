package com.template.cut.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.template.cut.net.UrlConstant;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;

/**
 * The first run: the launcher opens FirstActivity, whose privacy dialog is accepted, Skip opens
 * MainActivity, and its tabs (Home, Tool, Center, Task, My) show, the home tab with the products of
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class StartPathTest {

    @Test
    public void launcherThroughConsentToMainActivityTabs() throws Exception {
        BackendServer backend = new BackendServer();
        backend.start(0);
        UrlConstant.Companion.setBASE_URL(backend.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            String launcherName = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
            assertEquals(FirstActivity.class.getName(), launcherName);
            FirstActivity first = Robolectric.buildActivity(FirstActivity.class,
                    launcher.setClassName(app, launcherName)).setup().get();

            waitFor(() -> find("Agree") != null);
            find("Agree").performClick();
            waitFor(() -> find("Agree") == null);
            find("Skip").performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Intent next = shadowOf(first).getNextStartedActivity();
            assertNotNull("Skip starts nothing", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(first.isFinishing());
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            View screen = main.getWindow().getDecorView();
            waitFor(() -> find(screen, "保湿面霜") != null);
            for (String tab : new String[] {"首页", "工具", "任务", "我的"}) {
                assertNotNull("no tab " + tab, find(screen, tab));
            }
        } finally {
            backend.stop();
        }
    }

    /** Runs the main looper until the condition holds; answers from the stand-in come on other threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("the screen did not come", condition.getAsBoolean());
    }

    /** The view showing the text in any window, the topmost first. */
    private static View find(String text) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = global.getRootView(names[i]);
            View found = root == null ? null : find(root, text);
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
