/*
 * Opens the editor and runs three menus in turn on the same edit, each checked through the param
 * handler and the editor video. The first lays a sticker from the sticker panel. The second
 * selects that sticker on the timeline and gives it an entrance animation. The third draws one
 * stroke on the doodle board and confirms it. The sticker must be laid and selected before its
 * animation menu can act on it.
 */
package com.pelvovik.activity;

import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelvovik.R;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.ui.DoodleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The editor's sticker (贴纸), sticker animation (动画) and doodle (涂鸦) menus at work on the edit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityStickerTest {
    @Rule
    public final Editor.Backend backend = new Editor.Backend();

    /**
     * 贴纸 → 贴纸: the picked sticker (downloaded and unpacked) lies on the timeline and its frames show
     * in the video; the sticker's 动画 gives it the picked entrance animation; 涂鸦: what the finger
     * draws is kept as a doodle of the timeline, a picture over the video.
     */
    @Test
    public void stickerItsAnimationAndDoodle() throws Exception {
        PadEditActivity editor = Editor.open(backend.server(), "13800138501");
        EditDataHandler edit = editor.getParamHandler();

        Editor.view(editor, R.id.rb_sticker).performClick();
        Editor.menu(editor, "贴纸");
        Editor.click("小猫");
        // The sticker counts as laid only when its lite objects are filled, so the wait also
        // covers its download and unpacking.
        waitFor(() -> edit.getStickerInfo().size() == 1 && !edit.getStickerInfo().get(0).getLiteObjects().isEmpty());
        StickerInfo sticker = edit.getStickerInfo().get(0);
        assertEquals("1005", sticker.getResourceId());
        // Every one of the sticker's frames must be among the editor video's caption overlays.
        assertTrue(editor.getEditorVideo().getCaptionLiteObjects().containsAll(sticker.getLiteObjects()));
        Editor.click("确定");

        // A tap beside the items clears the selection the panel left; a tap on the sticker selects it.
        Editor.tapTimeline(editor, 5);
        Editor.tapTimeline(editor, Editor.playhead(editor) + 10);
        Editor.menu(editor, "动画");
        Editor.click("渐显");
        waitFor(() -> edit.getStickerInfo().get(0).getInAnimInfo() != null);
        assertEquals("渐显", edit.getStickerInfo().get(0).getInAnimInfo().getName());
        // A positive animation id is required as well as the name, so the pick must have resolved
        // to an actual animation.
        assertTrue(edit.getStickerInfo().get(0).getInAnimInfo().getAnimId() > 0);
        Editor.click("确定");

        Editor.view(editor, R.id.rb_doodle).performClick();
        DoodleView board = editor.findViewById(R.id.doodleView);
        // The board is drawn on only once it is visible and laid out, since draw places its stroke
        // by the board's height.
        waitFor(() -> board.getVisibility() == View.VISIBLE && board.getWidth() > 0);
        draw(board);
        Editor.click("确定");
        waitFor(() -> edit.getGraffitiList().size() == 1);
        String picture = edit.getGraffitiList().get(0).getPath();
        // The doodle is saved as a picture file, which must not be empty.
        assertTrue(new File(picture).length() > 0);
        // The picture's path must show up among the frames of some overlay of the editor video.
        waitFor(() -> editor.getEditorVideo().getCaptionLiteObjects().stream()
                .anyMatch(overlay -> overlay.getFrames().contains(picture)));
    }

    /** A finger stroke across the board. */
    private static void draw(View board) {
        // The stroke starts at x 5 at mid-height and goes down and to the right in five moves of
        // 10 across and 5 down, 10 ms apart, then lifts at (60, y + 25), all under one down time.
        long down = SystemClock.uptimeMillis();
        float y = board.getHeight() / 2f;
        board.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 5; i++) {
            board.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 5 + i * 10, y + i * 5, 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, 60, y + 25, 0));
    }
}
