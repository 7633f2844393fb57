package com.pelvovik.activity;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.MediaObject;
import com.pelvovik.R;
import com.pelvovik.handler.edit.EditDataHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** The editor's picture-in-picture (画中画) menus at work on the edit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityPipTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * 画中画 opens the media picker: the picked video lies over the main track from the play position
     * to its end, in the video. 切主轨 makes it a clip of the main track; 切画中画 turns that clip back
     * into a picture-in-picture.
     */
    @Test
    public void newPipAndSwitchingTracks() throws Exception {
        PadEditActivity editor = Editor.open(server, "13800138502");
        EditDataHandler edit = editor.getParamHandler();

        Editor.view(editor, R.id.rb_pip).performClick();
        RecyclerView picker = editor.findViewById(R.id.rv_collage);
        waitFor(() -> picker.isShown() && picker.getChildCount() == 2);
        int at = editor.getCurrentPosition();
        picker.getChildAt(0).performClick();
        waitFor(() -> edit.getCollageList().size() == 1);
        MediaObject pip = edit.getCollageList().get(0).getMediaObject();
        assertEquals(at / 1000f, pip.getTimelineFrom(), 0.01f);
        assertEquals(editor.getDuration() / 1000f, pip.getTimelineTo(), 0.01f);
        assertTrue(editor.getEditorVideo().getPIPMediaObjects().contains(pip));

        // A tap beside the items clears the selection the picker left; a tap on the item selects it.
        tapTimeline(editor, 5);
        tapTimeline(editor, playhead(editor) + 10);
        menu(editor, "切主轨");
        waitFor(() -> editor.getSceneList().size() == 3);
        assertEquals(0, edit.getCollageList().size());
        waitFor(() -> editor.getEditorVideo().getAllScene().size() == 3);
        assertTrue(editor.getEditorVideo().getPIPMediaObjects().isEmpty());

        Editor.view(editor, R.id.rb_edit).performClick();
        menu(editor, "切画中画");
        waitFor(() -> editor.getSceneList().size() == 2);
        assertEquals(1, edit.getCollageList().size());
        waitFor(() -> editor.getEditorVideo().getAllScene().size() == 2);
        assertEquals(1, editor.getEditorVideo().getPIPMediaObjects().size());
    }

    /** Taps a tool of the editor's main menu. */
    private static void menu(PadEditActivity editor, String text) throws Exception {
        View grid = editor.findViewById(R.id.grid_menu);
        waitFor(() -> find(grid, text) != null);
        find(grid, text).performClick();
    }

    /** Where the play position's line crosses the timeline's item row, in the row. */
    private static float playhead(PadEditActivity editor) {
        View row = editor.findViewById(R.id.data_group);
        View line = editor.findViewById(R.id.center_line);
        int[] rowAt = new int[2];
        int[] lineAt = new int[2];
        row.getLocationOnScreen(rowAt);
        line.getLocationOnScreen(lineAt);
        return lineAt[0] + line.getWidth() / 2f - rowAt[0];
    }

    /** Taps the timeline's item row at x. */
    private static void tapTimeline(PadEditActivity editor, float x) {
        View row = editor.findViewById(R.id.data_group);
        float y = row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
