/*
 * Opens the editor, adds a picture-in-picture from the picker and moves it between the main track
 * and the picture-in-picture track. After each move it checks both the param handler's lists and
 * the editor video's scenes and picture-in-picture objects. The steps share one edit, so their
 * order matters: the main track goes to three scenes when the item joins it and back to two when
 * it leaves.
 */
package com.pelvovik.activity;

import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.MediaObject;
import com.pelvovik.R;
import com.pelvovik.handler.edit.EditDataHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The editor's picture-in-picture (画中画) menus at work on the edit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityPipTest {
    @Rule
    public final Editor.Backend backend = new Editor.Backend();

    /**
     * 画中画 opens the media picker: the picked video lies over the main track from the play position
     * to its end, in the video. 切主轨 makes it a clip of the main track; 切画中画 turns that clip back
     * into a picture-in-picture.
     */
    @Test
    public void newPipAndSwitchingTracks() throws Exception {
        PadEditActivity editor = Editor.open(backend.server(), "13800138502");
        EditDataHandler edit = editor.getParamHandler();

        Editor.view(editor, R.id.rb_pip).performClick();
        RecyclerView picker = editor.findViewById(R.id.rv_collage);
        // The picker must show exactly two items before the first one is picked.
        waitFor(() -> picker.isShown() && picker.getChildCount() == 2);
        // The play position is read before the click, because the new item starts there; the
        // asserts divide by 1000, so positions are in milliseconds while the media's timeline is
        // in seconds.
        int at = editor.getCurrentPosition();
        picker.getChildAt(0).performClick();
        waitFor(() -> edit.getCollageList().size() == 1);
        MediaObject pip = edit.getCollageList().get(0).getMediaObject();
        // A play position of 1500, for example, must give a timeline start of 1.5, within 0.01.
        assertEquals(at / 1000f, pip.getTimelineFrom(), 0.01f);
        assertEquals(editor.getDuration() / 1000f, pip.getTimelineTo(), 0.01f);
        assertTrue(editor.getEditorVideo().getPIPMediaObjects().contains(pip));

        // A tap beside the items clears the selection the picker left; a tap on the item selects it.
        Editor.tapTimeline(editor, 5);
        Editor.tapTimeline(editor, Editor.playhead(editor) + 10);
        Editor.menu(editor, "切主轨");
        // Each move is checked twice, each time with its own wait: first in the editor's scene
        // list, then in the editor video's scenes.
        waitFor(() -> editor.getSceneList().size() == 3);
        assertEquals(0, edit.getCollageList().size());
        waitFor(() -> editor.getEditorVideo().getAllScene().size() == 3);
        assertTrue(editor.getEditorVideo().getPIPMediaObjects().isEmpty());

        Editor.view(editor, R.id.rb_edit).performClick();
        Editor.menu(editor, "切画中画");
        waitFor(() -> editor.getSceneList().size() == 2);
        assertEquals(1, edit.getCollageList().size());
        waitFor(() -> editor.getEditorVideo().getAllScene().size() == 2);
        assertEquals(1, editor.getEditorVideo().getPIPMediaObjects().size());
    }
}
