/*
 * Drives the editor through its look tools the way a finger would, then checks the edit's model
 * after each one. Every step taps a menu tool, picks an item or drags a bar, waits until the media
 * object, the param handler's lists or the editor video show the change, and confirms with the
 * panel's sure button. The helpers share one pattern: views are looked up across all of the app's
 * windows through shown, so panels and dialogs in their own windows are found too. Each tap is
 * followed by idling the main looper, so that posted work runs before the next check. All steps
 * run in one order on one video, so a later step sees what an earlier one left, as when the
 * portrait mask takes the place of the round one.
 */
package com.pelvovik.activity;

import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.DewatermarkObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.VisualFilterConfig;
import com.pelvovik.R;
import com.pelvovik.manager.MaskManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.MOInfo;
import com.pelvovik.model.ParticleInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.edit.DataGroupView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.List;

/**
 * The editor's look menus: filter, adjustment, effect, opacity, blur, mosaic, beauty,
 * mask, mixed mode, cutout, person segmentation, in/out/group animation and particles, each run on
 * the edit as a user runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityLookTest {
    /**
     * The rule supplies the backend server that the editor is opened against; the test reaches it
     * through backend.server().
     */
    @Rule
    public final Editor.Backend backend = new Editor.Backend();

    /**
     * The clip's tools (编辑) change its media: filter, adjustment, beauty, opacity, blur, mask,
     * cutout, person segmentation and the three animations; 滤镜 adds a filter and an adjustment to
     * the timeline, 特效 an effect and a particle, 水印 → 马赛克 a mosaic area, and a new
     * picture-in-picture's 混合模式 blends it.
     */
    @Test
    public void lookMenusChangeTheEdit() throws Exception {
        PadEditActivity editor = Editor.open(backend.server(), "13800138201");
        // The first media of the first scene is the clip that every tool of the 编辑 menu acts on;
        // all the waits of that menu read this one object.
        MediaObject video = editor.getSceneList().get(0).getAllMedia().get(0);
        // One solid green frame serves for every time point of the video.
        Bitmap frame = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GREEN);
        // The device's retriever reads the video's frames, here every 0.1 s.
        for (long us = 0; us <= Editor.VIDEO_MS * 1000L; us += 100_000) {
            ShadowMediaMetadataRetriever.addFrame(video.getMediaPath(), us, frame);
        }

        Editor.menu(editor, R.id.rb_edit);
        tool("滤镜");
        pick(R.id.viewpager, "清新");
        // has compares exact classes, so only a plain VisualFilterConfig satisfies this wait; a
        // ColorAdjust or SkinBeauty entry does not.
        waitFor(() -> has(video.getFilterList(), VisualFilterConfig.class));
        sure();

        tool("调节");
        drag(R.id.sb_toning, 0.8f);
        waitFor(() -> has(video.getFilterList(), VisualFilterConfig.ColorAdjust.class));
        sure();

        tool("美颜");
        drag(R.id.sb_first, 0.6f);
        waitFor(() -> has(video.getFilterList(), VisualFilterConfig.SkinBeauty.class));
        sure();

        tool("透明度");
        drag(R.id.sb_value, 0.5f);
        // The bar is dragged to half its track, so alpha is expected near 0.5; the 0.05 margin
        // allows for the bar not mapping the touch point exactly.
        waitFor(() -> Math.abs(video.getAlpha() - 0.5f) < 0.05f);
        sure();

        tool("模糊");
        drag(R.id.sb_value, 0.4f);
        waitFor(() -> video.getBlurConfig() != null);
        sure();

        tool("遮罩");
        pick(R.id.mask_type, editor.getString(R.string.mask_circle));
        // The circle mask counts only when it is named Round and already carries at least one
        // frame.
        waitFor(() -> video.getMaskObject() != null && "Round".equals(video.getMaskObject().getName())
                && !video.getMaskObject().getFrameList().isEmpty());
        sure();

        tool("抠图");
        // The colour picker is waited for because it shows only once the cutout panel is up; it is
        // then tapped in its middle.
        waitFor(() -> shown(R.id.color_picker) != null);
        tap(shown(R.id.color_picker));
        waitFor(() -> video.getChromaKey() != null);
        sure();

        tool("人像分割");
        // No sure follows person segmentation; the check is only that the mask object now carries
        // MaskManager.PORTRAIT's name in place of the round mask set above.
        waitFor(() -> video.getMaskObject() != null && MaskManager.PORTRAIT.equals(video.getMaskObject().getName()));

        // Each animation kind is opened through 动画 again after the previous kind's sure.
        tool("动画");
        tool("入场动画");
        pick(R.id.rv_anim, "渐显");
        waitFor(() -> anim(video).getInAnimInfo() != null);
        sure();
        tool("动画");
        tool("出场动画");
        pick(R.id.rv_anim, "渐隐");
        waitFor(() -> anim(video).getOutAnimInfo() != null);
        sure();
        tool("动画");
        tool("组合动画");
        pick(R.id.rv_anim, "旋转");
        // Picking a group animation must also drop the entrance animation set before, so the wait
        // requires getInAnimInfo to be null again.
        waitFor(() -> anim(video).getGroupAnimInfo() != null && anim(video).getInAnimInfo() == null);
        sure();

        // The list is read once and the waits below poll it, so they depend on the handler adding
        // to this same list object.
        List<FilterInfo> filters = editor.getParamHandler().getFilterList();
        Editor.menu(editor, R.id.rb_filter);
        tool("新增滤镜");
        pick(R.id.viewpager, "清新");
        // The counts are absolute: the filter is the list's first entry and the adjustment must
        // land at index 1.
        waitFor(() -> filters.size() == 1);
        sure();
        tool("新增调节");
        drag(R.id.sb_toning, 0.3f);
        waitFor(() -> filters.size() == 2
                && filters.get(1).getLookupConfig() instanceof VisualFilterConfig.ColorAdjust);
        sure();

        Editor.menu(editor, R.id.rb_effect);
        pick(R.id.viewpager, "闪光");
        waitFor(() -> !editor.getEditorVideo().getEffects().isEmpty());
        sure();
        // The effect is first waited for in the editor video, and only then is the handler's list
        // required to hold exactly one.
        waitFor(() -> editor.getParamHandler().getEffectList().size() == 1);
        tool("粒子");
        pick(R.id.viewpager, "星星");
        // The canvas is touched only once the 星星 item counts as local, with neither a download
        // mark nor progress on it.
        waitFor(() -> local(R.id.viewpager, "星星"));
        // The particle is laid by holding a finger on the canvas while playback advances: down at
        // the middle, a wait until the play position is at least 500 past where it started, then a
        // move and a lift at 60% of the width.
        View canvas = editor.getContainer();
        touch(canvas, MotionEvent.ACTION_DOWN, 0.5f);
        int from = editor.getCurrentPosition();
        waitFor(() -> editor.getCurrentPosition() >= from + 500);
        touch(canvas, MotionEvent.ACTION_MOVE, 0.6f);
        touch(canvas, MotionEvent.ACTION_UP, 0.6f);
        // The laid particle's duration must reach 0.1, so a press that was released at once would
        // not pass.
        waitFor(() -> editor.getEditorVideo().getEffects().stream().anyMatch(e -> e instanceof ParticleInfo.Particle
                && ((ParticleInfo.Particle) e).getDuration() >= 0.1f));
        sure();

        List<MOInfo> areas = editor.getParamHandler().getMaskList();
        Editor.menu(editor, R.id.rb_watermark);
        tool("马赛克");
        waitFor(() -> areas.size() == 1);
        sure();
        // The mosaic area is told apart by its style id, which must equal the ordinal of
        // DewatermarkObject.Type.mosaic.
        assertEquals(DewatermarkObject.Type.mosaic.ordinal(), areas.get(0).getStyleId());

        List<CollageInfo> pips = editor.getParamHandler().getCollageList();
        Editor.menu(editor, R.id.rb_pip);
        // The wait needs both the list shown and at least one child in it, because the first child
        // is clicked straight after.
        waitFor(() -> shown(R.id.rv_collage) != null && ((ViewGroup) shown(R.id.rv_collage)).getChildCount() > 0);
        ((ViewGroup) shown(R.id.rv_collage)).getChildAt(0).performClick();
        waitFor(() -> pips.size() == 1);
        // The new picture-in-picture is marked on its track; a tap beside it lets it go, a tap on
        // it opens its tools.
        DataGroupView track = editor.findViewById(R.id.data_group);
        waitFor(() -> track.getCurrentData() != null);
        // The rectangle is copied, so the tap points below stay fixed even if the track changes
        // the item's own rectangle later.
        RectF item = new RectF(track.getCurrentData().getShowRectF());
        // A point 40 to the right of the item's right edge lies outside it, so the tap clears the
        // selection and the index becomes -1; the next tap at the item's centre selects it again.
        Editor.tap(track, item.right + 40, item.centerY());
        waitFor(() -> track.getIndex() == -1);
        Editor.tap(track, item.centerX(), item.centerY());
        tool("混合模式");
        pick(R.id.ll_choices, "叠加");
        waitFor(() -> pips.get(0).getMediaObject().getBlendParameters() != null);
        sure();
        // 叠加 must store exactly 3 as the first blend parameter, so the delta is 0.
        assertEquals(3f, pips.get(0).getMediaObject().getBlendParameters()[0], 0f);
    }

    /** Whether the item showing the text in the shown list is local: no download mark or progress on it. */
    private static boolean local(int id, String text) {
        // shown returns null while the list is hidden, so the text is only searched for in a list
        // that is on screen.
        View item = shown(id) == null ? null : find(shown(id), text);
        if (item == null) {
            return false;
        }
        // The marks are looked for under what Editor.clickable returns for the text, not under the
        // text view alone.
        item = Editor.clickable(item);
        // A mark that is not VISIBLE counts as absent, because shown skips such views.
        return shown(item, R.id.pb_down) == null && shown(item, R.id.iv_down) == null;
    }

    /**
     * The exact runtime class must match rather than instanceof, so a subclass of kind does not
     * count; an empty list gives false.
     */
    private static boolean has(List<VisualFilterConfig> filters, Class<?> kind) {
        for (VisualFilterConfig filter : filters) {
            if (filter.getClass() == kind) {
                return true;
            }
        }
        return false;
    }

    /**
     * The animations are kept on the media's tag; the assertion fails the test with a plain
     * message when the tag is missing or of another type, before the cast can throw.
     */
    private static VideoOb anim(MediaObject media) {
        assertTrue(media.getTag() instanceof VideoOb);
        return (VideoOb) media.getTag();
    }

    /** Taps the tool of the editor's menu panel. */
    private static void tool(String text) throws Exception {
        // The wait needs the grid shown and the text in it; find runs again afterwards on the
        // current grid, since the view found during the wait is not kept.
        waitFor(() -> shown(R.id.grid_menu) != null && find(shown(R.id.grid_menu), text) != null);
        Editor.clickable(find(shown(R.id.grid_menu), text)).performClick();
        // Idling the main looper runs what the click posted, so the next wait starts from a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the shown text inside the shown view with this id (a panel's list or pager); a list is
     * swiped on until the text shows.
     */
    private static void pick(int id, String text) throws Exception {
        // Each poll scrolls a RecyclerView by half its width while the text is missing, so
        // repeated polls page through a long list; a pager is never scrolled and must already show
        // the item.
        waitFor(() -> {
            View list = shown(id);
            if (list instanceof RecyclerView && find(list, text) == null) {
                list.scrollBy(list.getWidth() / 2, 0);
            }
            return list != null && find(list, text) != null;
        });
        Editor.clickable(find(shown(id), text)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown panel's sure button. */
    private static void sure() throws Exception {
        waitFor(() -> shown(R.id.btnSure) != null);
        shown(R.id.btnSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the shown bar with this id to the fraction of its length, as a finger does. */
    private static void drag(int id, float fraction) throws Exception {
        // A bar that is not yet laid out has width 0, which would put x at the left padding
        // whatever the fraction.
        waitFor(() -> shown(id) instanceof SeekBar && shown(id).getWidth() > 0);
        SeekBar bar = (SeekBar) shown(id);
        float y = bar.getHeight() / 2f;
        // x is measured along the track between the paddings: with a width of 300 and paddings of
        // 20 and 20, fraction 0.8 gives 20 + 260 × 0.8 = 228.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        long down = SystemClock.uptimeMillis();
        // The finger goes down at the track's left end, moves to x and lifts there 10 ms apart,
        // all three events sharing one down time as a single gesture.
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger on the view at the fraction of its width, half way down. */
    private static void touch(View view, int action, float fraction) {
        long now = SystemClock.uptimeMillis();
        // A ViewGroup with children gets the event on its last child, so that child receives the
        // touch directly instead of through the group's own dispatch.
        View target = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                ? ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1) : view;
        // Each event takes the current time as both its down time and its event time; y is half
        // the target's height.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, action, target.getWidth() * fraction,
                target.getHeight() / 2f, 0));
    }

    /** A tap in the middle of the view. */
    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 0.5f);
        touch(view, MotionEvent.ACTION_UP, 0.5f);
    }

    /** The shown view with this id in any of the app's windows, the topmost first. */
    private static View shown(int id) {
        // The global window manager holds the root of every window that the app has added; names
        // are walked from the last to the first, so a later window wins over the activity behind
        // it.
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View found = shown(global.getRootView(names[i]), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View shown(View view, int id) {
        // A view that is not VISIBLE ends the search for its whole subtree; INVISIBLE and GONE are
        // treated alike, and children are searched depth first in order.
        if (view == null || view.getVisibility() != View.VISIBLE) {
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
}
