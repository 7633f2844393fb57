/*
 * Runs the clip tools one after another on a single scene list, so each step's indices and times
 * depend on the steps before it. A scene is chosen by scrolling the timeline to a time inside it
 * and opening 编辑. The time is the sum of the earlier scenes' durations plus an offset. Tools are
 * tapped by their text in the menu grid. Panels are looked up by id among shown views only,
 * because panels reuse ids. The decoder shadow gets frames of the video first, so that panels
 * needing a still of it have one to show.
 */
package com.pelvovik.activity;

import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.FlipType;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.VideoObjectPack;
import com.pelvovik.ui.edit.ThumbHorizontalScrollView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.List;

/** The editor's clip menus (编辑) at work on the main track: each changes the edit as it says. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityClipsTest {
    /**
     * A new instance, and so a new backend, is made for each test method.
     */
    @Rule
    public final Editor.Backend backend = new Editor.Backend();

    /**
     * 编辑 on the clip under the play line: 分割, 复制 and 删除 from the timeline's top row, then the
     * clip's tools: 镜像, 翻转, 旋转, 裁剪, 定格, 变速 (常规变速, 曲线变速), 倒放, 反向分割, and on the
     * picture 照片时长 and 替换 from the editor's album.
     */
    @Test
    public void clipMenusChangeTheMainTrack() throws Exception {
        // The opened edit starts with two scenes, the video and then a picture, which the scene
        // counts below rely on.
        PadEditActivity editor = Editor.open(backend.server(), "13800138101");
        List<Scene> scenes = editor.getSceneList();
        String videoPath = media(scenes.get(0)).getMediaPath();
        // Frames are registered before any panel asks the decoder for a still of this path.
        frames(videoPath);

        // The play line at 3000 ms in the first scene makes 分割 cut it into a 3 s part and a part
        // whose trim starts at 3 s.
        select(editor, 0, 3000);
        editor.findViewById(R.id.btn_split).performClick();
        waitFor(() -> scenes.size() == 3);
        assertEquals(3f, scenes.get(0).getDuration(), 0.05f);
        assertEquals(3f, media(scenes.get(1)).getTrimStart(), 0.05f);

        // 复制 inserts a copy of the selected first part after it, with the same trim bounds.
        editor.findViewById(R.id.btn_copy).performClick();
        waitFor(() -> scenes.size() == 4);
        assertEquals(media(scenes.get(0)).getTrimStart(), media(scenes.get(1)).getTrimStart(), 0.01f);
        assertEquals(media(scenes.get(0)).getTrimEnd(), media(scenes.get(1)).getTrimEnd(), 0.01f);

        // The first part stays selected after copying, so 删除 removes it; its object is kept so the
        // removal can be checked by identity.
        Scene selected = scenes.get(0);
        editor.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> scenes.size() == 3);
        assertFalse(scenes.contains(selected));

        // The scenes are now the 0 to 3 s copy, the 3 to 6 s part and the picture.
        select(editor, 0, 1500);
        MediaObject clip = media(scenes.get(0));
        tool(editor, "镜像");
        // 镜像 and 翻转 change the same MediaObject in place and build on each other: horizontal
        // first, then vertical and horizontal together.
        waitFor(() -> clip.getFlipType() == FlipType.FLIP_TYPE_HORIZONTAL);
        tool(editor, "翻转");
        waitFor(() -> clip.getFlipType() == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL);
        tool(editor, "旋转");
        waitFor(() -> clip.getShowAngle() == 90);

        tool(editor, "裁剪");
        waitFor(() -> shown(editor, R.id.iv_frame) != null && ((ImageView) shown(editor, R.id.iv_frame)).getDrawable() != null);
        Editor.click("1:1");
        Editor.click("确定");
        // The crop puts a new MediaObject into scene 0, so the wait is for the old clip to be
        // gone, and the crop is read from the new one.
        waitFor(() -> scenes.get(0) != selected && media(scenes.get(0)) != clip);
        RectF crop = media(scenes.get(0)).getClipRectF();
        // A 1:1 crop must give a width-to-height ratio of 1, within 0.02.
        assertEquals(1f, crop.width() / crop.height(), 0.02f);

        // The crop replaced the media, so the scene is selected again before 定格.
        select(editor, 0, 1500);
        tool(editor, "定格");
        waitFor(() -> shown(editor, R.id.rv_freeze) != null && ((RecyclerView) shown(editor, R.id.rv_freeze)).getChildCount() > 2);
        ((RecyclerView) shown(editor, R.id.rv_freeze)).getChildAt(2).performClick();
        Editor.click("确定");
        // 定格 at 1.5 s cuts scene 0 and puts a still between its halves, so three scenes become
        // five.
        waitFor(() -> scenes.size() == 5);
        MediaObject still = media(scenes.get(1));
        assertEquals(MediaType.MEDIA_IMAGE_TYPE, still.getMediaType());
        assertEquals(3f, still.getDuration(), 0.05f);
        assertEquals(1, still.getEffectInfos().size());

        // The scenes now: 0-1.5 s of the video, the still, 1.5-3 s, 3-6 s, the picture.
        select(editor, 3, 500);
        tool(editor, "变速");
        tool(editor, "常规变速");
        waitFor(() -> shown(editor, R.id.sb_value) != null);
        // Progress 19 is expected to mean double speed, so the 3 s part shortens to 1.5 s.
        slide(shown(editor, R.id.sb_value), 19);
        Editor.click("确定");
        assertEquals(2f, media(scenes.get(3)).getSpeed(), 0.01f);
        assertEquals(1.5f, scenes.get(3).getDuration(), 0.05f);

        // Scene 2 is the 1.5 s part at normal speed, so any curve that changes its duration moves
        // it off 1.5 s.
        select(editor, 2, 500);
        tool(editor, "变速");
        tool(editor, "曲线变速");
        waitFor(() -> shown(editor, R.id.rv_curve) != null && ((RecyclerView) shown(editor, R.id.rv_curve)).getChildCount() > 1);
        ((RecyclerView) shown(editor, R.id.rv_curve)).getChildAt(1).performClick();
        Editor.click("确定");
        assertNotNull(media(scenes.get(2)).getSpeedCurvePoints());
        assertNotEquals(1.5f, scenes.get(2).getDuration(), 0.05f);

        select(editor, 0, 500);
        tool(editor, "倒放");
        // 倒放 points the media at a reversed file, while the VideoOb tag's pack keeps the first
        // video's path and the reverse flag.
        waitFor(() -> media(scenes.get(0)).getMediaPath().contains("reverse"));
        VideoObjectPack pack = ((VideoOb) media(scenes.get(0)).getTag()).getVideoObjectPack();
        assertTrue(pack.isReverse);
        assertEquals(videoPath, pack.mediaObject.getMediaPath());

        select(editor, 3, 500);
        tool(editor, "反向分割");
        // Scene 3 is the sped-up part; 反向分割 gives it a mask that is inverted.
        waitFor(() -> media(scenes.get(3)).getMaskObject() != null);
        assertTrue(media(scenes.get(3)).getMaskObject().isInvert());

        select(editor, 4, 500);
        tool(editor, "照片时长");
        waitFor(() -> shown(editor, R.id.sb_value) != null);
        // The bar's progress counts tenths of a second from one, so progress 49 would give 50
        // tenths, or 5 s. The progress actually reached is used, because a touch only lands to the
        // nearest pixel.
        int tenths = slide(shown(editor, R.id.sb_value), 49) + 1;
        Editor.click("确定");
        assertEquals(tenths / 10f, scenes.get(4).getDuration(), 0.05f);

        select(editor, 4, 500);
        tool(editor, "替换");
        // The album list shows two items; the first one's add button replaces the picture with the
        // video.
        waitFor(() -> shown(editor, R.id.rv_album) != null && ((RecyclerView) shown(editor, R.id.rv_album)).getChildCount() == 2);
        ((RecyclerView) shown(editor, R.id.rv_album)).getChildAt(0).findViewById(R.id.tv_media_add).performClick();
        waitFor(() -> media(scenes.get(4)).getMediaType() == MediaType.MEDIA_VIDEO_TYPE);
        assertEquals(videoPath, media(scenes.get(4)).getMediaPath());
    }

    /** The shown view with this id (the editor's panels share layouts). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shown(PadEditActivity editor, int id) {
        // The search starts at the decor view, so panels in any part of the window are found.
        return (T) shown(editor.getWindow().getDecorView(), id);
    }

    private static View shown(View view, int id) {
        // A hidden view is skipped with all its children, so only a shown copy of a reused id can
        // match; the first match in depth-first order wins.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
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

    /** Drags the play line into the scene at index, offset ms from its start, and opens 编辑 on it. */
    private static void select(PadEditActivity editor, int index, int offset) throws Exception {
        // Start is the sum of the earlier scenes' durations, each rounded to whole ms; for index 3
        // after the freeze it is 1500 + 3000 + 1500 = 6000.
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += Math.round(editor.getSceneList().get(i).getDuration() * 1000);
        }
        seek(editor, start + offset);
        // rb_edit opens 编辑 on the clip under the play line.
        editor.findViewById(R.id.rb_edit).performClick();
    }

    private static MediaObject media(Scene scene) {
        // Only the first media of a scene is looked at; every scene here holds one clip or
        // picture.
        return scene.getAllMedia().get(0);
    }

    /** The device's decoder: a frame of the video at every half second. */
    private static void frames(String path) {
        // Frames are keyed in microseconds, the decoder's unit, at 0, 500, and so on up to
        // VIDEO_MS inclusive.
        for (long ms = 0; ms <= Editor.VIDEO_MS; ms += 500) {
            ShadowMediaMetadataRetriever.addFrame(path, ms * 1000, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        }
    }

    /** After any preview has played, drags the timeline until the play line stands at ms. */
    private static void seek(PadEditActivity editor, int ms) throws Exception {
        // A seek while the preview plays would be overtaken by playback, so it waits for play to
        // stop.
        waitFor(() -> !editor.isPlaying());
        ThumbHorizontalScrollView timeline = editor.findViewById(R.id.hsv_timeline);
        // Until the track's content is wider than the target scroll, scrollTo would be cut short
        // at the end, so the wait holds until the target is reachable.
        waitFor(() -> timeline.getChildAt(0).getWidth() - timeline.getWidth() >= timeline.getScrollX(ms));
        // A drag passes through offsets on its way; the first scroll after the play ends only rewinds.
        timeline.scrollTo(timeline.getScrollX(ms) + 1, 0);
        // The second scroll then lands on the exact offset for ms.
        timeline.scrollTo(timeline.getScrollX(ms), 0);
        // The play position must come within 50 ms of the target before a tool is used.
        waitFor(() -> Math.abs(editor.getCurrentPosition() - ms) < 50);
    }

    /** Taps a tool of the editor's menu once it can be used. */
    private static void tool(PadEditActivity editor, String text) throws Exception {
        View grid = editor.findViewById(R.id.grid_menu);
        // find is called again on each poll, so a button that is rebuilt while waiting is still
        // seen.
        waitFor(() -> find(grid, text) != null && find(grid, text).isEnabled());
        find(grid, text).performClick();
    }

    /**
     * Slides a bar's thumb as a finger does, to the whole pixel nearest to progress, and gives the
     * progress that the bar then shows.
     */
    private static int slide(SeekBar bar, int progress) throws Exception {
        waitFor(() -> bar.getWidth() > 0);
        int available = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        int range = bar.getMax() - bar.getMin();
        // x is the nearest pixel on the track for the progress: with 300 px available, min 0, max
        // 99 and progress 19, 300 * 19 / 99 is about 57.6, which rounds to 58, plus the left
        // padding.
        int x = bar.getPaddingLeft() + Math.round(available * (progress - bar.getMin()) / (float) range);
        float y = bar.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Down, move and up at the same point make the bar jump its thumb there and report the
        // change.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
        // One pixel of track is worth range / available progress, so the tolerance is one pixel's
        // worth plus one; 99 / 300 + 1 is about 1.33.
        assertEquals(progress, bar.getProgress(), range / (float) available + 1);
        return bar.getProgress();
    }
}
