/*
 * Follows a VIP user from MainActivity's short-drama tab into ShortVideoDetailsActivity, copies
 * the task's netdisk text and hands a cut through to RenderVideoActivity. The editor is never run:
 * its for-result launch is answered with a made-up result that carries a cut path. The test then
 * checks that this path reaches the render screen. Intents are read from Robolectric's record of
 * started activities and used to build the next screen.
 */
package com.template.cut.ui.activity;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.activity.PadEditActivity;
import com.template.cut.AppTestSupport;
import com.template.cut.app.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

/** Short dramas: the home tab's list, a task's details, copying its netdisk text, cutting in the editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ShortVideoDetailsActivityTest {

    /** A VIP user opens a short-drama task from the home tab, copies its netdisk text and hands a cut to RenderVideo. */
    @Test
    public void shortDramaFromHomeCopiedAndCut() throws Exception {
        BackendServer server = backend();
        try {
            AppTestSupport.makeVip(server, AppTestSupport.login(server, "13800138017"));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View screen = main.getWindow().getDecorView();
            waitFor(() -> find(screen, "短剧达人") != null);
            find(screen, "短剧达人").performClick();
            waitFor(() -> find(screen, "短剧推广") != null);
            View row = find(screen, "短剧推广");
            // Climbs from the label to the RecyclerView's direct child, so the click reaches the
            // row.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            // MainActivity may have started activities during setup; clearing them makes the next
            // read return the intent that the row click starts.
            shadowOf(main).clearNextStartedActivities();
            row.performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(ShortVideoDetailsActivity.class.getName(), open.getComponent().getClassName());

            ShortVideoDetailsActivity details = Robolectric.buildActivity(ShortVideoDetailsActivity.class, open).setup().get();
            View page = details.getWindow().getDecorView();
            waitFor(() -> find(page, "用户付费7天后发放佣金") != null);
            find(page, "复制链接").performClick();
            ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copy button must put exactly this text on the clipboard.
            assertEquals("素材见网盘", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            find(page, "去剪辑").performClick();
            ShadowActivity.IntentForResult picker = shadowOf(details).getNextStartedActivityForResult();
            assertEquals(PadEditActivity.class.getName(), picker.intent.getComponent().getClassName());
            // The request code is CATEGORY_DUANJU, and the result below is delivered under that
            // same code.
            assertEquals(Constants.CATEGORY_DUANJU, picker.requestCode);
            // receiveResult delivers this result to the details screen as if the editor had
            // returned, and the screen then passes the cut path on.
            shadowOf(details).receiveResult(picker.intent, Activity.RESULT_OK,
                    new Intent().putExtra("shortVideoCutPath", "/sdcard/DCIM/ve/cut.mp4"));
            Intent render = shadowOf(details).getNextStartedActivity();
            assertEquals(RenderVideoActivity.class.getName(), render.getComponent().getClassName());
            // The path arrives unchanged as renderVideoPath.
            assertEquals("/sdcard/DCIM/ve/cut.mp4", render.getStringExtra("renderVideoPath"));
        } finally {
            AppTestSupport.logout();
            server.stop();
        }
    }
}
