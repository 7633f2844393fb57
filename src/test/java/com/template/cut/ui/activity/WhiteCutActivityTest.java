/*
 * Opens the beginners' quick-cut screen as a logged-in user. Once the product list loads, it
 * checks that both zone headings, a category and a seeded product appear, then taps that product's
 * row. The started intent must target VideoActivity and carry the product as a parcelable homeTask
 * whose id and parent category match the seeded data.
 */
package com.template.cut.ui.activity;

import static com.template.cut.AppTestSupport.login;
import static com.template.cut.AppTestSupport.row;
import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.template.cut.base.HomeTaskState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** The beginners' quick cut ("小白剪辑"): the Douyin and Kuaishou zones, their products, a product opens to cut. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class WhiteCutActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void zonesShowProductsAndAProductOpensTheVideoScreen() throws Exception {
        login(server, "13800138026");
        WhiteCutActivity activity = Robolectric.buildActivity(WhiteCutActivity.class).setup().get();
        // The product name appearing shows that the list has loaded, so the zone and category
        // labels are checked only after it.
        waitFor(() -> find("保湿面霜") != null);
        assertNotNull(find("抖音专区"));
        assertNotNull(find("快手专区"));
        assertNotNull(find("美妆"));
        // The click goes to the row that holds the product name, not to the text view found by
        // find.
        row(find("保湿面霜")).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        HomeTaskState task = next.getParcelableExtra("homeTask");
        // 101 is the seeded product's id and 700 its parent category. Matching both shows that the
        // whole product object was passed on.
        assertEquals(101, task.getId());
        assertEquals(700, task.getMParentCId());
    }
}
