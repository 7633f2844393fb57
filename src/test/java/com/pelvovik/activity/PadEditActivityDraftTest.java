package com.pelvovik.activity;

import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.model.MOInfo;
import com.pelvovik.model.MediaCoverInfo;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.ui.edit.ThumbHorizontalScrollView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * The editor's cover, its undo and redo steps, its draft (kept while editing and on leaving, then
 * opened again from the draft list) and the export of the edited draft.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityDraftTest {
    @Rule
    public final Editor.Backend backend = new Editor.Backend();

    /**
     * 封面 takes the current frame, then a photo from the album, cropped again with 编辑; a split and
     * a delete go back and forth with 撤销 and 重做; leaving keeps the draft, which the draft list
     * opens again with its scenes; 导出视频 then exports the edited draft.
     */
    @Test
    public void coverStepsDraftAndExport() throws Exception {
        PadEditActivity editor = Editor.open(backend.server(), "13800138701");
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
        // The panel shows each cover as it comes.
        Editor.click("封面");
        waitFor(() -> find("相册") != null);
        ImageView shown = editor.findViewById(R.id.iv_cover);
        waitFor(() -> shown.getDrawable() != null);
        Drawable frame = shown.getDrawable();
        Editor.click("相册");
        RecyclerView album = editor.findViewById(R.id.rv_collage);
        waitFor(() -> album.getChildCount() == 1);
        album.getChildAt(0).performClick();
        cropSure(editor);
        waitFor(() -> shown.getDrawable() != null && shown.getDrawable() != frame && editor.findViewById(R.id.tv_cover_edit).isEnabled());
        Drawable cropped = shown.getDrawable();
        editor.findViewById(R.id.tv_cover_edit).performClick();
        cropSure(editor);
        waitFor(() -> shown.getDrawable() != null && shown.getDrawable() != cropped);
        editor.findViewById(R.id.tv_cover_sure).performClick();
        waitFor(() -> !video.equals(data.getCoverInfo().getPath()));
        MediaCoverInfo cover = data.getCoverInfo();
        assertFalse(cover.isCoverVideo());
        assertTrue(new File(cover.getPath()).length() > 0);
        assertEquals(newest(new File(cover.getPath()).getParentFile()), new File(cover.getPath()).getName());
        int id = DraftManager.getInstance().getShortVideoInfoImp().getId();

        // 编辑 → 分割 at 2 s, then 删除 the selected first part: the draft keeps each edit.
        List<Scene> scenes = editor.getSceneList();
        float picLength = scenes.get(1).getDuration();
        Editor.click("编辑");
        drag(editor, 2000);
        Editor.tool(editor, "分割");
        waitFor(() -> scenes.size() == 3);
        assertEquals(2f, scenes.get(0).getDuration(), 0.01f);
        assertEquals(4f, scenes.get(1).getDuration(), 0.01f);
        Editor.tool(editor, "删除");
        waitFor(() -> scenes.size() == 2);
        assertEquals(4f, scenes.get(0).getDuration(), 0.01f);
        waitFor(() -> stored(id).getSceneList().get(0).getDuration() == 4f);

        // 撤销 twice goes back to the whole video, 重做 twice to the edit again.
        Editor.click("撤销");
        waitFor(() -> editor.getSceneList().size() == 3);
        Editor.click("撤销");
        waitFor(() -> editor.getSceneList().size() == 2 && editor.getSceneList().get(0).getDuration() == 6f);
        waitFor(() -> editor.getEditor().getDuration() == 6f + picLength);
        Editor.click("重做");
        waitFor(() -> editor.getSceneList().size() == 3);
        Editor.click("重做");
        waitFor(() -> editor.getSceneList().size() == 2 && editor.getSceneList().get(0).getDuration() == 4f);
        waitFor(() -> editor.getEditor().getDuration() == 4f + picLength);

        // Leaving (保存并退出, once the menu has slid away) saves the draft; the draft list has it
        // with its length in seconds, its scenes and its cover.
        View menu = editor.findViewById(R.id.ll_menu);
        waitFor(() -> menu.getVisibility() != View.VISIBLE);
        Editor.click("保存并退出");
        waitFor(editor::isFinishing);
        assertEquals("已自动保存草稿", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        List<IShortVideoInfo> drafts = SdkEntry.getDraftList(editor);
        IShortVideoInfo draft = drafts.get(0);
        assertEquals(id, draft.getId());
        assertEquals(4f + picLength, draft.getDuration(), 0.01f);
        assertEquals(cover.getPath(), stored(id).getCoverInfo().getPath());

        // The draft opens again with its scenes, its cover and the engine's video of the edit.
        assertTrue(SdkEntry.onEditDraft(RuntimeEnvironment.getApplication(), draft, true, 0));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PadEditActivity reopened = Robolectric.buildActivity(PadEditActivity.class, intent).setup().get();
        waitFor(() -> reopened.getEditor().getDuration() == 4f + picLength);
        assertEquals(2, reopened.getSceneList().size());
        assertEquals(4f, reopened.getSceneList().get(0).getDuration(), 0.01f);
        assertEquals(video, reopened.getSceneList().get(0).getAllMedia().get(0).getMediaPath());
        assertEquals(picture, reopened.getSceneList().get(1).getAllMedia().get(0).getMediaPath());
        assertEquals(cover.getPath(), reopened.getParamHandler().getCoverInfo().getPath());

        // There the picture is deleted (编辑 on it, 删除); 导出 → 导出视频 then exports the edit into
        // the export folder for the app, and the draft kept with the export has its length.
        drag(reopened, 5000);
        Editor.click("编辑");
        Editor.tool(reopened, "删除");
        waitFor(() -> reopened.getEditor().getDuration() == 4f);
        Editor.click("导出");
        Editor.click("导出视频");
        waitFor(() -> shadowOf(reopened).getResultCode() == Activity.RESULT_OK);
        File exported = new File(shadowOf(reopened).getResultIntent().getStringExtra("videoPath"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/ve"), exported.getParentFile());
        assertTrue(exported.length() > 0);
        assertEquals(drafts.size(), SdkEntry.getDraftList(reopened).size());
        assertEquals(1, stored(id).getSceneList().size());
        assertEquals(4f, stored(id).getDuration(), 0.01f);
    }

    /** 分割 too near the end of a clip is refused with the editor's message; the edit stays as it was. */
    @Test
    public void splitNearTheClipEndIsRefused() throws Exception {
        PadEditActivity editor = Editor.open(backend.server(), "13800138702");
        float length = editor.getEditor().getDuration();
        drag(editor, Editor.VIDEO_MS - 50);
        Editor.click("编辑");
        Editor.tool(editor, "分割");
        waitFor(() -> "当前位置无法分割".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, editor.getSceneList().size());
        assertEquals(Editor.VIDEO_MS / 1000f, editor.getSceneList().get(0).getDuration(), 0.01f);
        assertEquals(length, editor.getEditor().getDuration(), 0.01f);
    }

    /** 撤销 of a 删除 that moved a 去水印 area on the timeline puts the area back at its time. */
    @Test
    public void undoPutsAMovedAreaBack() throws Exception {
        PadEditActivity editor = Editor.open(backend.server(), "13800138703");
        List<MOInfo> areas = editor.getParamHandler().getMaskList();
        Editor.menu(editor, R.id.rb_watermark);
        drag(editor, Editor.VIDEO_MS + 1000);
        Editor.tool(editor, "去水印");
        waitFor(() -> areas.size() == 1);
        int start = areas.get(0).getStart();
        drag(editor, 1000);
        Editor.click("编辑");
        Editor.tool(editor, "删除");
        waitFor(() -> editor.getSceneList().size() == 1);
        assertEquals(start - Editor.VIDEO_MS, areas.get(0).getStart());
        Editor.click("撤销");
        waitFor(() -> editor.getSceneList().size() == 2);
        assertEquals(start, areas.get(0).getStart());
    }

    /** The name of the newest of the cropped covers (cover_<time>.jpg) in the folder. */
    private static String newest(File folder) {
        File[] crops = folder.listFiles((dir, name) -> name.startsWith("cover_"));
        assertEquals(2, crops.length);
        long time = 0;
        for (File crop : crops) {
            time = Math.max(time, Long.parseLong(crop.getName().replaceAll("\\D", "")));
        }
        return "cover_" + time + ".jpg";
    }

    /** The stored draft with this id. */
    private static ShortVideoInfoImp stored(int id) {
        return DraftManager.getInstance().queryOne(id);
    }

    /** The user drags the timeline to the time (ms) and lets go. */
    private static void drag(PadEditActivity editor, int ms) throws Exception {
        ThumbHorizontalScrollView timeline = editor.findViewById(R.id.hsv_timeline);
        long now = SystemClock.uptimeMillis();
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        timeline.scrollTo(timeline.getScrollX(ms), 0);
        timeline.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> Math.abs(editor.getCurrentPosition() - ms) < 50);
    }

    /** The crop panel's 确定, once its still shows. */
    private static void cropSure(PadEditActivity editor) throws Exception {
        View crop = editor.findViewById(R.id.ll_crop);
        waitFor(() -> crop != null && crop.isShown() && crop.findViewById(R.id.iv_frame) != null
                && ((ImageView) crop.findViewById(R.id.iv_frame)).getDrawable() != null);
        crop.findViewById(R.id.btnSure).performClick();
        waitFor(() -> !crop.isShown());
    }
}
