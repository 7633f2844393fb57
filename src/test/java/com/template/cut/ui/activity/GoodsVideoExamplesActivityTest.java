/*
 * A product that has more videos is picked from the home list and the examples screen is started
 * with the extras it reads: homeTask, event and category. The test waits for an example's title.
 * Within that example's row it copies the text, and then clicks the row to choose it.
 */
package com.template.cut.ui.activity;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.template.cut.AppTestSupport;
import com.template.cut.base.HomeTaskState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** A product's example videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class GoodsVideoExamplesActivityTest {

    /** The Kuaishou zone's product with more videos lists its examples; one is copied, then chosen. */
    @Test
    public void examplesListedCopiedAndChosen() throws Exception {
        BackendServer server = backend();
        try {
            // the Kuaishou zone's list (type 0, sales channel 1) of sub-category 2, as HomeFragmentDataView asks it
            HomeTaskState task = AppTestSupport.homeList(2, 0, 1).stream().filter(HomeTaskState::getMoreVideo).findFirst().get();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsVideoExamplesActivity.class)
                    .putExtra("homeTask", task).putExtra("event", "").putExtra("category", 2);
            GoodsVideoExamplesActivity activity = Robolectric.buildActivity(GoodsVideoExamplesActivity.class, intent).setup().get();
            View screen = activity.getWindow().getDecorView();
            // The examples arrive asynchronously; this title is the example the rest of the test
            // works with.
            waitFor(() -> find(screen, "零食示例视频") != null);
            // The title's parent is treated as the example's row, so the find below is limited to
            // that row's copy button.
            View row = (View) find(screen, "零食示例视频").getParent();

            find(row, "复制文案").performClick();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is the example's title.
            assertEquals("零食示例视频", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            row.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
            HomeTaskState chosen = next.getParcelableExtra("homeTask");
            assertEquals("零食示例视频", chosen.getTitle());
            // The chosen task carries the example's title but the product's id.
            assertEquals(task.getId(), chosen.getId());
        } finally {
            server.stop();
        }
    }
}
