/*
 * Drives the material screen for a VIP user against a local backend. It opens
 * VideoMaterialActivity with a product from the home list and taps the download button until both
 * materials are on disk. It taps the same button again to get the editor's picker request, then
 * delivers a made-up editor result and checks which screen that result is forwarded to and with
 * which path. The movie helper rebuilds the path the downloads are expected at, so the disk checks
 * and the made-up result point at the same files.
 */
package com.template.cut.ui.activity;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.alvaza.base.http.MD5;
import com.pelvovik.activity.PadEditActivity;
import com.template.cut.AppTestSupport;
import com.template.cut.app.Constants;
import com.template.cut.base.HomeTaskState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.BackendServer;

/**
 * A product's raw materials: downloaded, then cut in the editor; the test feeds the editor's result
 * back without running the editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class VideoMaterialActivityTest {

    /**
     * Gives the expected download location: the public Movies directory, with a file named by the
     * MD5 of the URL plus the URL's own extension, taken from its last dot. For example, a URL
     * ending in "/a.mp4" gives "<md5>.mp4". The URL must contain a dot, because lastIndexOf
     * returns -1 otherwise and substring then throws.
     */
    private static File movie(String url) {
        return new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES),
                MD5.getMD5(url) + url.substring(url.lastIndexOf('.')));
    }

    /** A VIP user downloads the video and audio materials, the editor's picker opens, its result goes to RenderVideo. */
    @Test
    public void vipDownloadsMaterialsAndHandsThemToTheEditor() throws Exception {
        BackendServer server = backend();
        try {
            // The freshly logged-in user is made VIP on the server before the screen is built,
            // because the test's premise is a VIP user downloading.
            AppTestSupport.makeVip(server, AppTestSupport.login(server, "13800138015"));
            // Both storage permissions are granted up front, so writing into the public Movies
            // directory does not stop at a permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // a Douyin-zone product (list type 1), as the home list hands it on
            HomeTaskState task = AppTestSupport.homeList(1, 1, 0).get(0);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMaterialActivity.class)
                    .putExtra("homeTask", task).putExtra("event", "").putExtra("category", 1);
            VideoMaterialActivity activity = Robolectric.buildActivity(VideoMaterialActivity.class, intent).setup().get();
            // The first entry of the audio list is the URL checked on disk below, so the button is
            // pressed only after that list has content.
            waitFor(() -> !activity.getMVM().getAudioList().get().isEmpty());

            find(activity.getWindow().getDecorView(), "下载视频").performClick();
            // The completion toast marks the end of the downloads. Each file is then looked up at
            // the path that movie derives from its URL.
            waitFor(() -> "素材下载完成".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(movie(task.getVideo()).isFile());
            assertTrue(movie(activity.getMVM().getAudioList().get().get(0)).isFile());

            // With the files already present, the same button opens the editor for a result
            // instead of downloading again.
            find(activity.getWindow().getDecorView(), "下载视频").performClick();
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(PadEditActivity.class.getName(), picker.intent.getComponent().getClassName());
            assertEquals(Constants.CODE_CUSTOM, picker.requestCode);

            // The editor never runs. Its result is delivered directly with the downloaded video's
            // path as videoPath, and the activity must pass that path on unchanged as
            // renderVideoPath.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                    new Intent().putExtra("videoPath", movie(task.getVideo()).getPath()));
            Intent render = shadowOf(activity).getNextStartedActivity();
            assertEquals(RenderVideoActivity.class.getName(), render.getComponent().getClassName());
            assertEquals(movie(task.getVideo()).getPath(), render.getStringExtra("renderVideoPath"));
        } finally {
            AppTestSupport.logout();
            server.stop();
        }
    }
}
