/*
 * Drives the editor's watermark and transition tools in Robolectric against the stub backend. Each
 * step is checked by polling the EditDataHandler or the scene list, not the views. The order
 * matters: 位置 and 替换 act on the text watermark made first. Its media path is kept so the
 * replacement can be told apart from it. The picture replacement passes through two screens
 * started for a result, the album and the crop screen. started builds each one from the editor's
 * recorded intent, and returned feeds its result back, because Robolectric only records such
 * starts and never delivers results by itself.
 */
package com.pelvovik.activity;

import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.Scene;
import com.alvaza.models.Transition;
import com.alvaza.models.TransitionType;
import com.pelvovik.R;
import com.pelvovik.handler.edit.EditDataHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The editor's 水印 menu (a watermark over the video, and 去水印) and 转场 between its two scenes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityWatermarkTest {
    /**
     * Supplies the server the editor is opened against in this test.
     */
    @Rule
    public final Editor.Backend backend = new Editor.Backend();

    /**
     * 添加水印 puts a typed text over the video, 位置 moves it to the bottom left, 替换 puts the
     * device's picture (picked and cropped) in its place, 删除 takes it off and 去水印 covers a spot
     * of the video; 转场 puts a wipe from the resource server between the two scenes.
     */
    @Test
    public void watermarkAndTransitionChangeTheEdit() throws Exception {
        PadEditActivity editor = Editor.open(backend.server(), "13800138302");
        // The handler is read once, and every later wait polls its getters, so the editor must
        // keep this same handler for the whole test.
        EditDataHandler edit = editor.getParamHandler();

        Editor.menu(editor, R.id.rb_watermark);
        Editor.tool(editor, "添加水印");
        ((EditText) Editor.shown(editor, R.id.et_watermark)).setText("样片");
        Editor.shown(editor, R.id.btn_watermark_text).performClick();
        // The watermark is made after the click, not during it, so the test polls until it
        // appears.
        waitFor(() -> edit.getWatermark() != null);
        // The typed text is turned into a file. Its path is kept so the replacement wait below can
        // tell the new watermark from this one.
        String text = edit.getWatermark().getMediaObject().getMediaPath();
        assertTrue(new File(text).length() > 0);

        Editor.tool(editor, "位置");
        Editor.click("左下");
        // The rect is compared with 0.5, the middle of the frame. 左下 must move the top past it,
        // into the lower half, and keep left below it.
        waitFor(() -> edit.getWatermark().getMediaObject().getShowRectF().top > 0.5f);
        RectF place = edit.getWatermark().getMediaObject().getShowRectF();
        assertTrue(place.left < 0.5f);

        Editor.tool(editor, "替换");
        // 替换 starts the album for a result.
        Activity album = started(editor, SelectMediaActivity.class);
        RecyclerView pictures = album.findViewById(R.id.rv_media);
        waitFor(() -> find(pictures, "picture.png") != null);
        View picture = find(pictures, "picture.png");
        // The row that shows the file name may not take taps itself, so the loop climbs to the
        // first clickable ancestor, the list item.
        while (!picture.isClickable()) {
            picture = (View) picture.getParent();
        }
        picture.performClick();
        // The album's result must reach the editor first, because the crop screen is only expected
        // to start after that.
        returned(editor, album);
        Activity crop = started(editor, CropRotateMirrorActivity.class);
        crop.findViewById(R.id.tv_sure).performClick();
        returned(editor, crop);
        // The wait ends only when the watermark's path differs from the text file's path, so the
        // text watermark still present cannot satisfy it.
        waitFor(() -> edit.getWatermark() != null && !text.equals(edit.getWatermark().getMediaObject().getMediaPath()));
        assertTrue(new File(edit.getWatermark().getMediaObject().getMediaPath()).getName().startsWith("picture"));
        // The replaced watermark keeps the 左下 place set earlier.
        assertTrue(edit.getWatermark().getMediaObject().getShowRectF().top > 0.5f);

        Editor.tool(editor, "删除");
        waitFor(() -> edit.getWatermark() == null);

        Editor.tool(editor, "去水印");
        // 去水印 adds to the mask list rather than setting a watermark, so exactly one mask is
        // expected after the watermark was deleted.
        waitFor(() -> edit.getMaskList().size() == 1);

        Editor.menu(editor, R.id.rb_edit);
        Editor.tool(editor, "转场");
        Editor.click("擦除");
        // The transition lives on the first scene, which is the one before the cut between the two
        // scenes.
        Scene first = editor.getSceneList().get(0);
        waitFor(() -> first.getTransition() != null && first.getTransition().getType() == TransitionType.TRANSITION_GRAY);
        Transition wipe = first.getTransition();
        assertEquals("擦除", wipe.getTitle());
        assertFalse(wipe.isIsError());
        assertTrue(wipe.getDuration() > 0);
        // 确定 must keep the same Transition object on the scene, not swap or clear it.
        Editor.click("确定");
        assertEquals(wipe, first.getTransition());
    }

    /** The screen the editor started for a result, of that class, opened. */
    private static Activity started(PadEditActivity editor, Class<? extends Activity> type) {
        // Only the intent is recorded. This checks that it targets the expected class, then builds
        // that activity from the same intent so it receives the editor's extras.
        ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    /** The screen closed: its result goes back to the editor. */
    private static void returned(PadEditActivity editor, Activity activity) throws InterruptedException {
        // The result code and intent are read only once the screen is finishing. Passing the
        // screen's own intent, which is the one the editor started it with, lets receiveResult
        // match it to the editor's pending request.
        waitFor(activity::isFinishing);
        ShadowActivity screen = shadowOf(activity);
        shadowOf(editor).receiveResult(activity.getIntent(), screen.getResultCode(), screen.getResultIntent());
    }
}
