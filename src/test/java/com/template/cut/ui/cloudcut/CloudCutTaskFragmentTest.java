/*
 * Checks the task tab of MainActivity. openTaskTab builds the main screen, taps the task tab once
 * its label exists and waits until a category and the seeded task title are shown. It returns the
 * activity so the test can read what it starts. A logged-in user's tap on the task row opens its
 * details for task 201; after logout, the same tap opens login.
 */
package com.template.cut.ui.cloudcut;

import static com.template.cut.AppTestSupport.login;
import static com.template.cut.AppTestSupport.logout;
import static com.template.cut.AppTestSupport.row;
import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.template.cut.ui.activity.LoginActivity;
import com.template.cut.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** Tab 3 of MainActivity: the cloud-cut task categories and lists, and opening a task. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CloudCutTaskFragmentTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Activity openTaskTab() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        // The tab label is searched only within this activity's decor view, so other windows
        // cannot match.
        waitFor(() -> find(screen, "任务") != null);
        find(screen, "任务").performClick();
        // Waiting for both a category and a task means the categories and the task list have each
        // loaded before any tap.
        waitFor(() -> find(screen, "美妆") != null && find(screen, "面霜种草视频") != null);
        return main;
    }

    @Test
    public void categoriesAndTasksShowAndATaskOpensItsDetails() throws Exception {
        login(server, "13800138041");
        Activity main = openTaskTab();
        View screen = main.getWindow().getDecorView();
        assertNotNull(find(screen, "食品"));
        row(find(screen, "面霜种草视频")).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CloudCutTaskDetailsActivity.class.getName(), next.getComponent().getClassName());
        // 201 is the seeded task. A default of 0 makes a missing extra fail the check.
        assertEquals(201, next.getIntExtra("cloudCutTaskId", 0));
    }

    @Test
    public void withoutLoginATaskOpensLogin() throws Exception {
        // Logout happens before the main screen is built, so the tab loads for a guest.
        logout();
        Activity main = openTaskTab();
        View screen = main.getWindow().getDecorView();
        row(find(screen, "面霜种草视频")).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
