/*
 * Follows a course from the home tab's video-material store into MaterialDetailActivity and on to
 * PaymentFinishActivity. Each started intent is built into a real activity with Robolectric, so
 * the next screen runs with the same extras. A second test starts the details screen directly with
 * a course fetched from DataRepository and checks that its resources are gated behind the VIP
 * dialog. Each test logs in its own phone number; stop logs out and stops the backend.
 */
package com.template.cut.ui.fragment.material;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.AppTestSupport;
import com.template.cut.base.MaterialCollegeCourseBean;
import com.template.cut.base.PageBean;
import com.template.cut.request.DataRepository;
import com.template.cut.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.BackendServer;

/** The video-material store: a course from the home tab, its resources and netdisk code; paid ones behind VIP. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MaterialDetailActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = backend();
    }

    @After
    public void stop() {
        AppTestSupport.logout();
        server.stop();
    }

    /** The store tab lists a free course, its details open its resources, and the netdisk code is copied. */
    @Test
    public void freeCourseFromStoreOpensResourcesAndCopiesCode() throws Exception {
        AppTestSupport.login(server, "13800138018");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        waitFor(() -> find(screen, "视频素材") != null);
        find(screen, "视频素材").performClick();
        waitFor(() -> find(screen, "带货素材包") != null);
        View row = find(screen, "带货素材包");
        // Climbs from the title text to the view directly inside the RecyclerView, which is the
        // list item view the click is performed on.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Clears the starts made during setup, so the next started activity is the one from the
        // row click.
        shadowOf(main).clearNextStartedActivities();
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MaterialDetailActivity.class.getName(), open.getComponent().getClassName());

        // Building from the captured intent carries the course extra along, just as a real start
        // would.
        MaterialDetailActivity details = Robolectric.buildActivity(MaterialDetailActivity.class, open).setup().get();
        waitFor(() -> find(details.getWindow().getDecorView(), "带货素材包详解") != null);
        find(details.getWindow().getDecorView(), "查看资源").performClick();
        Intent resources = shadowOf(details).getNextStartedActivity();
        // For a free course, the resources button goes straight to PaymentFinishActivity, the
        // screen that shows the resources.
        assertEquals(PaymentFinishActivity.class.getName(), resources.getComponent().getClassName());

        PaymentFinishActivity finish = Robolectric.buildActivity(PaymentFinishActivity.class, resources).setup().get();
        // The code is shown with the 提取码： label, but only abcd itself is expected on the clipboard
        // after the click.
        waitFor(() -> find(finish.getWindow().getDecorView(), "提取码：abcd") != null);
        find(finish.getWindow().getDecorView(), "提取码：abcd").performClick();
        ClipboardManager clipboard = (ClipboardManager) finish.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abcd", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The VIP gate: a paid course's resources give a user without VIP the VIP dialog, not the resources. */
    @Test
    public void paidCourseWithoutVipShowsVipDialog() throws Exception {
        AppTestSupport.login(server, "13800138019");
        // the store's second category (courseType 0), as MaterialResourceFragment asks it
        PageBean<ArrayList<MaterialCollegeCourseBean>> page = AppTestSupport.<PageBean<ArrayList<MaterialCollegeCourseBean>>>call((cb, k) ->
                DataRepository.Companion.getInstance().getMaterialOrCollegeCourses(2, 1, 0, cb, k)).getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialDetailActivity.class)
                .putExtra("materialDetails", page.getData().get(0));
        MaterialDetailActivity details = Robolectric.buildActivity(MaterialDetailActivity.class, intent).setup().get();
        waitFor(() -> find(details.getWindow().getDecorView(), "热卖素材合集详解") != null);
        find(details.getWindow().getDecorView(), "查看资源").performClick();
        // The dialog must appear and no activity may start, so the resources screen is never
        // reached.
        waitFor(() -> find("立即开通") != null);
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
