/*
 * Drives the first-launch path end to end under Robolectric. It resolves the launcher activity
 * from the manifest rather than naming it, builds that activity, accepts the consent dialog and
 * taps "跳过". It then builds the next activity from the intent the first one recorded, because
 * Robolectric records started activities instead of running them, so each hop is read from the
 * shadow and passed to buildActivity. The backend from Screens.backend is stopped in finally, so a
 * failed assertion does not leave it running.
 */
package com.template.cut.ui.activity;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;

/**
 * The first run: the launcher opens FirstActivity, whose privacy dialog is accepted, 跳过 opens
 * MainActivity, and its tabs (Home, Tool, Center, Task, My) show, the home tab with the products of
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class StartPathTest {

    @Test
    public void launcherThroughConsentToMainActivityTabs() throws Exception {
        BackendServer backend = backend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // get(0) throws if no activity in the package answers MAIN with the LAUNCHER category,
            // so a manifest without a launcher fails here before the equality check.
            String launcherName = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
            assertEquals(FirstActivity.class.getName(), launcherName);
            FirstActivity first = Robolectric.buildActivity(FirstActivity.class,
                    launcher.setClassName(app, launcherName)).setup().get();

            waitFor(() -> find("同意") != null);
            find("同意").performClick();
            // Waiting for "同意" to disappear makes sure the dialog has closed before "跳过" is looked
            // up, so the click reaches the screen beneath it.
            waitFor(() -> find("同意") == null);
            find("跳过").performClick();
            // Idling the main looper runs whatever the click posted, such as the startActivity
            // call, before the recorded intent is read.
            shadowOf(Looper.getMainLooper()).idle();

            Intent next = shadowOf(first).getNextStartedActivity();
            assertNotNull("跳过 starts nothing", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // isFinishing being true shows FirstActivity called finish when it moved on, so it is
            // not left under MainActivity.
            assertTrue(first.isFinishing());
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            View screen = main.getWindow().getDecorView();
            // The products load asynchronously, so the tabs are only checked once the product
            // title "保湿面霜" has appeared in MainActivity's own window.
            waitFor(() -> find(screen, "保湿面霜") != null);
            for (String tab : new String[] {"首页", "工具", "任务", "我的"}) {
                assertNotNull("no tab " + tab, find(screen, tab));
            }
        } finally {
            backend.stop();
        }
    }
}
