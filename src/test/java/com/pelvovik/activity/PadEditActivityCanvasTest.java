/*
 * Drives the editor's frame menus in a Robolectric run on a fixed 360 by 740 dp screen, on an edit
 * whose first scene is a video. It sets the ratio, then the canvas colour, blur and style picture,
 * then the canvas's own ratio, using clicks or synthetic touches on the shown views. Each step
 * waits for the editor's state to change before asserting. The steps build on one another: the
 * blur and style checks read the same first Scene and its ExtSceneParam tag that the colour step
 * changed.
 */
package com.pelvovik.activity;

import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.model.ExtSceneParam;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The editor's frame: 比例 (its ratio) and 画布 (the canvas behind the media: colour, blur, picture). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityCanvasTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own backend,
     * and its server is what Editor.open is given.
     */
    @Rule
    public final Editor.Backend backend = new Editor.Backend();

    /**
     * 比例 1:1 makes the frame square; 画布's 背景色 paints the first scene's canvas red, 背景模糊
     * puts a blurred copy of its video behind it, 背景样式 a picture from the resource server, and
     * its 16:9 makes the frame wide.
     */
    @Test
    public void proportionAndCanvasChangeTheFrame() throws Exception {
        PadEditActivity editor = Editor.open(backend.server(), "13800138301");
        Scene scene = editor.getSceneList().get(0);
        // The path of the first media is read before any change, so the blurred background can
        // later be checked against the scene's own video.
        String video = scene.getAllMedia().get(0).getMediaPath();

        Editor.menu(editor, R.id.rb_proportion);
        Editor.click("1:1");
        Editor.click("确定");
        // getAsp is compared exactly with 1f, so the wait ends only once the square ratio has been
        // applied.
        waitFor(() -> editor.getParamHandler().getAsp() == 1f);
        // The menu's 比例 then names the frame's ratio.
        waitFor(() -> "1:1".contentEquals(((TextView) Editor.view(editor, R.id.rb_proportion)).getText()));

        Editor.menu(editor, R.id.rb_background);
        Editor.tool(editor, "背景色");
        View colors = Editor.shown(editor, R.id.color);
        // The fifth swatch of the row is red.
        float swatch = colors.getWidth() / 21f;
        touch(colors, MotionEvent.ACTION_DOWN, swatch * 4.5f);
        touch(colors, MotionEvent.ACTION_UP, swatch * 4.5f);
        Editor.click("确定");
        waitFor(() -> scene.getBackgroundColor() == 0xFFE53935);
        // The tag cast relies on the editor having put an ExtSceneParam on the scene; the colour
        // must be in both places.
        assertEquals(0xFFE53935, ((ExtSceneParam) scene.getTag()).getColor());

        Editor.tool(editor, "背景模糊");
        View blur = Editor.shown(editor, R.id.sb_blur);
        // The track runs between the paddings; a 300 px bar with 20 px on each side gives 20 + 260
        // / 2 = 150.
        float middle = blur.getPaddingLeft() + (blur.getWidth() - blur.getPaddingLeft() - blur.getPaddingRight()) / 2f;
        touch(blur, MotionEvent.ACTION_DOWN, middle);
        touch(blur, MotionEvent.ACTION_MOVE, middle);
        touch(blur, MotionEvent.ACTION_UP, middle);
        Editor.click("确定");
        waitFor(() -> scene.getBackground() != null);
        assertEquals(video, scene.getBackground().getMediaPath());
        // A touch at the track's centre sets about half, and the 0.05 tolerance allows for
        // rounding to the bar's steps.
        assertEquals(0.5f, ((ExtSceneParam) scene.getTag()).getBgBlur(), 0.05f);

        Editor.tool(editor, "背景样式");
        RecyclerView styles = (RecyclerView) Editor.shown(editor, R.id.rv_style);
        // The first two are 无 and the device's album; the server's pictures follow.
        waitFor(() -> styles.getChildCount() > 2);
        styles.getChildAt(2).performClick();
        // The background is already set by the blur, so the wait is for it to stop being the
        // video.
        waitFor(() -> scene.getBackground() != null && !video.equals(scene.getBackground().getMediaPath()));
        MediaObject picture = scene.getBackground();
        // The picture has been fetched into a local, non-empty file whose path the tag also keeps.
        assertTrue(new File(picture.getMediaPath()).length() > 0);
        assertEquals(picture.getMediaPath(), ((ExtSceneParam) scene.getTag()).getBgPath());
        Editor.click("确定");

        // 画布's own ratios: 16:9 makes the frame wide.
        Editor.tool(editor, "16:9");
        // 16/9 has no exact float form, so the ratio is compared within 0.001.
        waitFor(() -> Math.abs(editor.getParamHandler().getAsp() - 16f / 9) < 0.001f);
    }

    /** A finger on the view at x, halfway down it. */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down and event times are equal, y is the view's vertical middle, and the event goes back
        // to the pool once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
