/*
 * Opens the tool tab of MainActivity and clicks its free edit entry twice. Logged out, the click
 * must start LoginActivity; after logging in without VIP, it must show the VIP dialog and start
 * nothing. openToolTab waits first for the tab title and then for the entry, since both appear
 * only after loading. The VE setup runs in start, before any activity is built.
 */
package com.template.cut.ui.fragment;

import static com.template.cut.AppTestSupport.login;
import static com.template.cut.AppTestSupport.logout;
import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.template.cut.ui.activity.LoginActivity;
import com.template.cut.ui.activity.MainActivity;
import com.template.cut.ve.VEinitKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** The login and VIP gates of the tool tab's free edit ("自定义剪辑"; the editor's own test is PadEditActivityTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ToolFragmentTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = backend();
        // What App does at start for a user who accepted the terms.
        VEinitKt.VEinit();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Activity openToolTab() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> find("工具") != null);
        find("工具").performClick();
        waitFor(() -> find("自定义剪辑") != null);
        return main;
    }

    @Test
    public void customCutNeedsLoginThenVip() throws Exception {
        logout();
        Activity main = openToolTab();
        find("自定义剪辑").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login(server, "13800138029");
        find("自定义剪辑").performClick();
        waitFor(() -> find("立即开通") != null);
        // The LoginActivity start from the first click was already taken off the queue, so null
        // here means the second click started nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
