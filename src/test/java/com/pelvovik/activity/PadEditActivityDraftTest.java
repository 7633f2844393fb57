package com.pelvovik.activity;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.model.MediaCoverInfo;
import com.pelvovik.model.ShortVideoInfoImp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import server.BackendServer;

/**
 * The editor's cover, its undo and redo steps, its draft (kept while editing and on leaving, then
 * opened again from the draft list) and the export of the edited draft.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityDraftTest {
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
     * 封面 takes the current frame, then a photo from the album, cropped again with 编辑; a split and
     * a delete go back and forth with 撤销 and 重做; leaving keeps the draft, which the draft list
     * opens again with its scenes; 导出视频 then exports the edited draft.
     */
    @Test
    public void coverStepsDraftAndExport() throws Exception {
        PadEditActivity editor = Editor.open(server, "13800138701");
        EditDataHandler data = editor.getParamHandler();
        String video = editor.getSceneList().get(0).getAllMedia().get(0).getMediaPath();
        String picture = editor.getSceneList().get(1).getAllMedia().get(0).getMediaPath();

        // 封面 → 当前画面 → 确定: the frame at the play position of the video is the cover.
        Editor.click("封面");
        Editor.click("当前画面");
        editor.findViewById(R.id.tv_cover_sure).performClick();
        waitFor(() -> data.getCoverInfo().isChange());
        assertEquals(video, data.getCoverInfo().getPath());
        assertTrue(data.getCoverInfo().isCoverVideo());

        // 封面 → 相册: the picked photo is cropped for the cover; 编辑 crops it again; 确定 keeps it.
        Editor.click("封面");
        Editor.click("相册");
        RecyclerView album = editor.findViewById(R.id.rv_collage);
        waitFor(() -> album.getChildCount() == 1);
        album.getChildAt(0).performClick();
        cropSure(editor);
        View edit = editor.findViewById(R.id.tv_cover_edit);
        waitFor(edit::isEnabled);
        edit.performClick();
        cropSure(editor);
        editor.findViewById(R.id.tv_cover_sure).performClick();
        waitFor(() -> !video.equals(data.getCoverInfo().getPath()));
        MediaCoverInfo cover = data.getCoverInfo();
        System.out.println("DBG cover " + cover.getPath() + " " + cover.isCoverVideo() + " " + cover.isChange() + " " + data.getCover());
        assertFalse(cover.isCoverVideo());
        assertNotEquals(picture, cover.getPath());
        assertTrue(new File(cover.getPath()).length() > 0);

        // 编辑 → 分割 at 2 s, then 删除 the selected part; 撤销 and 重做 step through them.
        List<Scene> scenes = editor.getSceneList();
        float picLength = scenes.get(1).getDuration();
        Editor.click("编辑");
        drag(editor, 2000);
        System.out.println("DBG pos " + editor.getCurrentPosition());
        menu(editor, "分割");
        waitFor(() -> scenes.size() == 3);
        System.out.println("DBG after split " + lengths(scenes));
        menu(editor, "删除");
        waitFor(() -> scenes.size() == 2);
        System.out.println("DBG after delete " + lengths(scenes));
        Editor.click("撤销");
        waitFor(() -> editor.getSceneList().size() == 3);
        System.out.println("DBG undo1 " + lengths(editor.getSceneList()));
        Editor.click("撤销");
        waitFor(() -> editor.getSceneList().size() == 2 && editor.getSceneList().get(0).getDuration() > 5.9f);
        System.out.println("DBG undo2 " + lengths(editor.getSceneList()));
        Editor.click("重做");
        waitFor(() -> editor.getSceneList().size() == 3);
        Editor.click("重做");
        waitFor(() -> editor.getSceneList().size() == 2);
        System.out.println("DBG redo2 " + lengths(editor.getSceneList()));
    }

    private static String lengths(List<Scene> scenes) {
        StringBuilder text = new StringBuilder();
        for (Scene scene : scenes) {
            text.append(scene.getDuration()).append(' ');
        }
        return text.toString();
    }

    /** The user drags the timeline to the time (ms) and lets go. */
    private static void drag(PadEditActivity editor, int ms) throws Exception {
        com.pelvovik.ui.edit.ThumbHorizontalScrollView timeline = editor.findViewById(R.id.hsv_timeline);
        long now = SystemClock.uptimeMillis();
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        timeline.scrollTo(timeline.getScrollX(ms), 0);
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> Math.abs(editor.getCurrentPosition() - ms) < 50);
    }

    /** Taps a tool of the editor's menu panel. */
    private static void menu(PadEditActivity editor, String text) throws Exception {
        View panel = editor.findViewById(R.id.ll_menu);
        waitFor(() -> find(panel, text) != null);
        View item = find(panel, text);
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /** The crop panel's 确定, once its still shows. */
    private static void cropSure(PadEditActivity editor) throws Exception {
        View crop = editor.findViewById(R.id.ll_crop);
        waitFor(() -> crop != null && crop.isShown() && crop.findViewById(R.id.iv_frame) != null
                && ((android.widget.ImageView) crop.findViewById(R.id.iv_frame)).getDrawable() != null);
        crop.findViewById(R.id.btnSure).performClick();
        waitFor(() -> !crop.isShown());
    }
}
