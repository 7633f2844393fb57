/*
 * Opens the recorder through SdkEntry.record as the editor does, records about one second through
 * its buttons, and hands the recorder's result back to the editor by hand. The editor must then
 * list three scenes. The recorded scene is found by its first media path and must last one second,
 * within 0.15.
 */
package com.pelvovik.activity;

import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.api.SdkEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recorder as the editor opens it (SdkEntry.record): what it records joins the edit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RecorderNewActivityTest {
    @Rule
    public final Editor.Backend backend = new Editor.Backend();

    /** A one-second recording (录像, the shutter twice, 完成) becomes a one-second scene of the edit. */
    @Test
    public void recordingJoinsTheEdit() throws Exception {
        PadEditActivity editor = Editor.open(backend.server(), "13800138801");
        SdkEntry.record(editor, 601);
        // Robolectric only records the start, so the recorder is built from that recorded intent.
        Intent toRecorder = shadowOf(editor).getNextStartedActivityForResult().intent;
        RecorderNewActivity recorder = Robolectric.buildActivity(RecorderNewActivity.class, toRecorder).setup().get();
        Editor.click("录像");
        View shutter = recorder.findViewById(R.id.btnRecorder);
        shutter.performClick();
        TextView time = recorder.findViewById(R.id.tv_time);
        // The second shutter tap waits for the timer to read 00:01, which makes the take about one
        // second long.
        waitFor(() -> "00:01".contentEquals(time.getText()));
        shutter.performClick();
        View done = recorder.findViewById(R.id.btn_sure);
        // The done button is awaited because it only becomes visible after recording stops.
        waitFor(() -> done.getVisibility() == View.VISIBLE);
        done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        Intent result = shadowOf(recorder).getResultIntent();
        // The first recorded path is what identifies the new scene among the editor's scenes.
        String take = result.getStringArrayListExtra("media_path_list").get(0);

        shadowOf(editor).receiveResult(toRecorder, Activity.RESULT_OK, result);
        // Three scenes means the recording was added to the ones the editor already held.
        waitFor(() -> editor.getSceneList().size() == 3);
        Scene recorded = null;
        // If no scene's first media matches the take, recorded stays null and the duration check
        // fails with a NullPointerException.
        for (Scene scene : editor.getSceneList()) {
            if (take.equals(scene.getAllMedia().get(0).getMediaPath())) {
                recorded = scene;
            }
        }
        assertEquals(1f, recorded.getDuration(), 0.15f);
    }
}
