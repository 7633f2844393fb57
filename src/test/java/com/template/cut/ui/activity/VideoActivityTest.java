/*
 * Tests VideoActivity's download and one-click cut buttons for a product video taken from the home
 * list. @Before starts the backend, grants storage permissions and computes where a download would
 * land: Movies, named by the MD5 of the video URL plus ".mp4". Each test logs in with or without
 * VIP, then calls open, which waits for "仅下载" to appear. It then checks the file, the toasts and
 * the next started activity. @After logs out and stops the server, so the next test starts without
 * a session.
 */
package com.template.cut.ui.activity;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.alvaza.base.http.MD5;
import com.template.cut.AppTestSupport;
import com.template.cut.base.HomeTaskState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.BackendServer;

/** A product video's preview: download it, or start the one-click cut on it, behind the VIP gate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class VideoActivityTest {

    private BackendServer server;
    private HomeTaskState task;
    /**
     * The file name is derived from the MD5 of the task's video URL, so it must be recomputed
     * whenever that URL changes.
     */
    private File movie;

    @Before
    public void start() throws Exception {
        server = backend();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a Kuaishou-zone product without more videos (list type 0), as the home list hands it on
        task = AppTestSupport.homeList(1, 0, 1).get(0);
        movie = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES),
                MD5.getMD5(task.getVideo()) + ".mp4");
    }

    @After
    public void stop() {
        AppTestSupport.logout();
        server.stop();
    }

    private VideoActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("homeTask", task).putExtra("event", "").putExtra("category", 1);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        waitFor(() -> find("仅下载") != null);
        return activity;
    }

    /** A VIP user downloads the video to Movies/ under its MD5 name, then the one-click cut opens VideoGeneration. */
    @Test
    public void vipDownloadsVideoThenCutsIt() throws Exception {
        AppTestSupport.makeVip(server, AppTestSupport.login(server, "13800138013"));
        VideoActivity activity = open();
        find("仅下载").performClick();
        waitFor(() -> "视频已下载".equals(ShadowToast.getTextOfLatestToast()));
        // Comparing the length with the sample file checks that the whole body was written, not
        // only that the file exists.
        assertEquals(new File("stubs/server/media/sample.mp4").length(), movie.length());

        find("一键剪辑").performClick();
        // The intent is read right after the click without waiting, so the start must have been
        // recorded during the click itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the cut starts nothing", next);
        assertEquals(VideoGenerationActivity.class.getName(), next.getComponent().getClassName());
        // The id carried in "homeTaskStates" must equal the opened task's id, so the next screen
        // works on the same product.
        assertEquals(task.getId(), ((HomeTaskState) next.getParcelableExtra("homeTaskStates")).getId());
    }

    /** The VIP gate: a user without VIP gets the VIP dialog instead of a download. */
    @Test
    public void withoutVipDownloadShowsVipDialog() throws Exception {
        AppTestSupport.login(server, "13800138014");
        VideoActivity activity = open();
        find("仅下载").performClick();
        waitFor(() -> find("立即开通") != null);
        // The gate acts before any download starts, so the target file is absent.
        assertFalse(movie.exists());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** A failed download (the video is missing on the server): the loading ends, no file is left, nothing goes to the editor. */
    @Test
    public void failedDownloadLeavesNoFileAndStartsNothing() throws Exception {
        AppTestSupport.makeVip(server, AppTestSupport.login(server, "13800138113"));
        // Pointing the video at a path the server does not serve makes the download fail.
        task.setVideo(server.baseUrl() + "/media/missing.mp4");
        // The expected file is renamed for the new URL, so the absence checks look where this
        // download would have written.
        movie = new File(movie.getParentFile(), MD5.getMD5(task.getVideo()) + ".mp4");
        VideoActivity activity = open();
        find("一键剪辑").performClick();
        waitFor(() -> find("下载中...") != null);
        // Waiting for "下载中..." to appear and then vanish shows that the loading state both started
        // and ended.
        waitFor(() -> find("下载中...") == null);
        assertFalse(movie.exists());
        // The ".part" check covers a partly written file next to the target, which must also be
        // gone.
        assertFalse(new File(movie.getPath() + ".part").exists());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
