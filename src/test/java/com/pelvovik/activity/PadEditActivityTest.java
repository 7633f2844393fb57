/*
 * Opens the editor and checks that its first scene lasts as long as the test video. It then runs
 * the export through the 导出 menu and reads the result that the activity set: RESULT_OK, with a
 * videoPath extra that names a non-empty file in DCIM/ve under external storage.
 */
package com.pelvovik.activity;

import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The editor (PadEditActivity) as the app opens it, and its menus at work on the edit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityTest {
    @Rule
    public final Editor.Backend backend = new Editor.Backend();

    /**
     * 自定义剪辑 opens the editor on its album; the picked video and picture are its two scenes,
     * and 导出 → 导出视频 writes the video into the export folder and hands it back.
     */
    @Test
    public void customCutEditsThePickedMediaAndExports() throws Exception {
        PadEditActivity editor = Editor.open(backend.server(), "13800138061");
        // VIDEO_MS is in milliseconds and scene durations are in seconds, hence the division.
        assertEquals(Editor.VIDEO_MS / 1000f, editor.getSceneList().get(0).getDuration(), 0.01f);
        Editor.click("导出");
        Editor.click("导出视频");
        // The wait polls the shadow's result code until the activity has set RESULT_OK.
        waitFor(() -> shadowOf(editor).getResultCode() == Activity.RESULT_OK);
        File video = new File(shadowOf(editor).getResultIntent().getStringExtra("videoPath"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/ve"), video.getParentFile());
        assertTrue(video.length() > 0);
    }
}
