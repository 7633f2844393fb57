/*
 * Records two cut products for a logged-in user through DataRepository, each with a different
 * sales channel. It then checks that MyTaskListActivity shows each product only under its own tab.
 * Clicking a row must start VideoActivity with the product as its homeTask extra. A second
 * instance started with selectIndex 1 must open straight on the second tab. The finally block logs
 * out and stops the server whatever the outcome.
 */
package com.template.cut.ui.activity;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.template.cut.AppTestSupport;
import com.template.cut.app.Constants;
import com.template.cut.base.HomeTaskState;
import com.template.cut.request.DataRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** My goods: the products I have cut, by platform. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MyTaskListActivityTest {

    /** A Douyin and a Kuaishou product recorded as cut are listed under their platform; one opens its video. */
    @Test
    public void cutProductsListedByPlatformAndOpened() throws Exception {
        BackendServer server = backend();
        try {
            AppTestSupport.login(server, "13800138016");
            // recorded as TaskDetailsActivity records a cut: product id and sales channel
            AppTestSupport.call((cb, k) -> DataRepository.Companion.getInstance().recordTask(101, 0, cb, k));
            // Product 101 went in with channel 0 above and 103 goes in with channel 1 here, so 103
            // must appear only after the second tab is chosen.
            AppTestSupport.call((cb, k) -> DataRepository.Companion.getInstance().recordTask(103, 1, cb, k));
            MyTaskListActivity activity = Robolectric.buildActivity(MyTaskListActivity.class).setup().get();
            View screen = activity.getWindow().getDecorView();
            waitFor(() -> find(screen, "保湿面霜") != null);
            assertNull(find(screen, "口红套装"));

            find(screen, "快手").performClick();
            // Once the name appears, its parent view, the row, is clicked rather than the text
            // itself.
            waitFor(() -> find(screen, "口红套装") != null);
            ((View) find(screen, "口红套装").getParent()).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
            HomeTaskState task = next.getParcelableExtra("homeTask");
            assertEquals(103, task.getId());
            // The opened task belongs to CATEGORY_KUAISHOU, the category recorded here as channel
            // 1.
            assertEquals(Constants.CATEGORY_KUAISHOU, task.getMParentCId());

            // opened on the Kuaishou tab, as the home page's Kuaishou list does
            Intent kuaishou = new Intent(activity, MyTaskListActivity.class).putExtra("selectIndex", 1);
            View second = Robolectric.buildActivity(MyTaskListActivity.class, kuaishou).setup().get().getWindow().getDecorView();
            waitFor(() -> find(second, "口红套装") != null);
        } finally {
            AppTestSupport.logout();
            server.stop();
        }
    }
}
