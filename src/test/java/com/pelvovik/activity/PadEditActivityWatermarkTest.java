package com.pelvovik.activity;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.Scene;
import com.alvaza.models.Transition;
import com.alvaza.models.TransitionType;
import com.pelvovik.R;
import com.pelvovik.handler.edit.EditDataHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import server.BackendServer;

/** The editor's 水印 menu (a watermark over the video, and 去水印) and 转场 between its two scenes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityWatermarkTest {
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
     * 添加水印 puts a typed text over the video, 位置 moves it to the bottom left, 替换 puts the
     * device's picture (picked and cropped) in its place, 删除 takes it off and 去水印 covers a spot
     * of the video; 转场 puts a wipe from the resource server between the two scenes.
     */
    @Test
    public void watermarkAndTransitionChangeTheEdit() throws Exception {
        PadEditActivity editor = Editor.open(server, "13800138302");
        EditDataHandler edit = editor.getParamHandler();

        menu(editor, R.id.rb_watermark);
        tool(editor, "添加水印");
        ((EditText) shown(editor, R.id.et_watermark)).setText("样片");
        shown(editor, R.id.btn_watermark_text).performClick();
        waitFor(() -> edit.getWatermark() != null);
        String text = edit.getWatermark().getMediaObject().getMediaPath();
        assertTrue(new File(text).length() > 0);

        tool(editor, "位置");
        Editor.click("左下");
        waitFor(() -> edit.getWatermark().getMediaObject().getShowRectF().top > 0.5f);
        RectF place = edit.getWatermark().getMediaObject().getShowRectF();
        assertTrue(place.left < 0.5f);

        tool(editor, "替换");
        Activity album = started(editor, SelectMediaActivity.class);
        RecyclerView pictures = album.findViewById(R.id.rv_media);
        waitFor(() -> find(pictures, "picture.png") != null);
        View picture = find(pictures, "picture.png");
        while (!picture.isClickable()) {
            picture = (View) picture.getParent();
        }
        picture.performClick();
        returned(editor, album);
        Activity crop = started(editor, CropRotateMirrorActivity.class);
        crop.findViewById(R.id.tv_sure).performClick();
        returned(editor, crop);
        waitFor(() -> edit.getWatermark() != null && !text.equals(edit.getWatermark().getMediaObject().getMediaPath()));
        assertTrue(new File(edit.getWatermark().getMediaObject().getMediaPath()).getName().startsWith("picture"));
        assertTrue(edit.getWatermark().getMediaObject().getShowRectF().top > 0.5f);

        tool(editor, "删除");
        waitFor(() -> edit.getWatermark() == null);

        tool(editor, "去水印");
        waitFor(() -> edit.getMaskList().size() == 1);

        menu(editor, R.id.rb_edit);
        tool(editor, "转场");
        Editor.click("擦除");
        Scene first = editor.getSceneList().get(0);
        waitFor(() -> first.getTransition() != null && first.getTransition().getType() == TransitionType.TRANSITION_GRAY);
        Transition wipe = first.getTransition();
        assertEquals("擦除", wipe.getTitle());
        assertFalse(wipe.isIsError());
        assertTrue(wipe.getDuration() > 0);
        Editor.click("确定");
        assertEquals(wipe, first.getTransition());
    }

    /** Taps a tool of the editor's main menu (the panel beside the preview). */
    private static void tool(PadEditActivity editor, String text) throws InterruptedException {
        View menu = Editor.view(editor, R.id.ll_menu);
        waitFor(() -> find(menu, text) != null);
        View view = find(menu, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps an item of the editor's bottom menu once the editor has enabled it. */
    private static void menu(PadEditActivity editor, int id) throws InterruptedException {
        waitFor(() -> Editor.view(editor, id).isEnabled());
        Editor.view(editor, id).performClick();
    }

    /** The screen the editor started for a result, of that class, opened. */
    private static Activity started(PadEditActivity editor, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    /** The screen closed: its result goes back to the editor. */
    private static void returned(PadEditActivity editor, Activity activity) throws InterruptedException {
        waitFor(activity::isFinishing);
        ShadowActivity screen = shadowOf(activity);
        shadowOf(editor).receiveResult(activity.getIntent(), screen.getResultCode(), screen.getResultIntent());
    }

    /** The view with this id that the editor shows laid out (each panel has its own), once it does. */
    private static View shown(PadEditActivity editor, int id) throws InterruptedException {
        waitFor(() -> shown(editor.getWindow().getDecorView(), id) != null);
        return shown(editor.getWindow().getDecorView(), id);
    }

    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown() && view.getWidth() > 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
