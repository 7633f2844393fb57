/*
 * Exercises the auto-edit bench screen against a local backend. The picked-video test taps the
 * chooser until it issues a document-picker request, copies a sample clip into external storage,
 * returns that file's Uri as the picker result and waits for the log view to report that
 * generation ended. The other test generates with nothing picked and expects the not-chosen
 * message. Before each test the server starts, the video engine is initialised and read access to
 * storage is granted; afterwards the server stops.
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
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.template.cut.databinding.VideoTuningActivityBinding;
import com.template.cut.ve.VEinitKt;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** The auto-edit test bench ("clipTest"): pick a video through the document picker and export it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class VideoTuningActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = backend();
        // What App does at start for a user who accepted the terms.
        VEinitKt.VEinit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aPickedVideoIsExported() throws Exception {
        // The tap sits inside the wait because the chooser does nothing until the first resources
        // are in. The tap repeats until a for-result intent is pending, and peek leaves that
        // intent in place for the get that follows.
        VideoTuningActivity activity = Robolectric.buildActivity(VideoTuningActivity.class).setup().get();
        // The picker opens once the first random resources (canvas, music, sticker) are in.
        waitFor(() -> {
            find("选择视频").performClick();
            return shadowOf(activity).peekNextStartedActivityForResult() != null;
        });
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The request must be ACTION_OPEN_DOCUMENT, so the answer carries the chosen file as the
        // result's data Uri rather than as an extra.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // A real file is placed under Movies for the screen to read. mkdirs creates the folder on
        // an empty storage root, and REPLACE_EXISTING lets a rerun overwrite an earlier copy.
        File video = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        video.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/media/sample.mp4").toPath(), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        TextView log = ((VideoTuningActivityBinding) activity.getBinding()).videoLog;
        // Only the opening of the log is compared, so any text after the fixed finishing phrase
        // does not affect the check.
        waitFor(() -> log.getText().toString().startsWith("视频生成结束"));
    }

    @Test
    public void generatingWithoutAVideoSaysNoneIsChosen() throws Exception {
        VideoTuningActivity activity = Robolectric.buildActivity(VideoTuningActivity.class).setup().get();
        // Generation is tapped only once the canvas line reads downloaded, so the refusal comes
        // from the missing video and not from resources still loading.
        waitFor(() -> find("背景画布：已下载") != null);
        find("生成视频").performClick();
        TextView log = ((VideoTuningActivityBinding) activity.getBinding()).videoLog;
        waitFor(() -> log.getText().toString().equals("未选择视频"));
    }
}
