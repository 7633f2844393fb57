/*
 * A single Robolectric test on a 360×740 dp screen opens the editor through Editor.open, adds
 * sound with each 音频 tool, shapes it with the per-piece and per-clip tools and reorders
 * pictures-in-picture, checking both the editor's own lists and the engine video's musics. The
 * private helpers carry the panel flow: tool opens a grid item, slide and the clicks set values,
 * sure commits, select and tapScene pick timeline items, and pick answers the album activity the
 * editor starts. engineMusic ties an editor SoundInfo to its engine Music by path and timeline
 * span.
 */
package com.pelvovik.activity;

import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import com.alvaza.Music;
import com.alvaza.models.MediaObject;
import com.pelvovik.R;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.utils.EditValueUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/** The editor's audio menus (音频) at work on the edit and on the engine's video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityAudioTest {
    /**
     * A fresh backend for each test, handed to Editor.open.
     */
    @Rule
    public final Editor.Backend backend = new Editor.Backend();

    @Before
    public void start() {
        // The device plays the previewed music: a second long.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * 音频: 音乐 and 音效 from the resource server, 录音 from the microphone and 提取音乐 from a video of
     * the album join the edit and the engine's video; the music's 音量, 变声, 降噪, 均衡器, 人声淡化
     * and 卡点, the clip's 音量, 关闭原声 and 降噪, and a picture-in-picture's 层级 change them.
     */
    @Test
    public void audioMenusAddAndShapeTheSound() throws Exception {
        PadEditActivity editor = Editor.open(backend.server(), "13800138601");
        // The handler's lists are kept and polled for their size, so the test relies on them being
        // filled in place.
        List<SoundInfo> music = editor.getParamHandler().getMusicList();
        List<SoundInfo> audios = editor.getParamHandler().getAudios();

        // 音乐: the category's piece is downloaded, previewed and used from the play position.
        Editor.menu(editor, R.id.rb_audio);
        tool(editor, "音乐");
        // Taken before adding, to check that the piece starts at the play position.
        int at = editor.getCurrentPosition();
        useCloudSound("阳光");
        waitFor(() -> music.size() == 1);
        assertEquals(at, music.get(0).getStart());
        assertEquals(1f, music.get(0).getDuration(), 0.01f);
        // The engine's video is polled on its own, apart from the editor's list.
        waitFor(() -> engineMusic(editor, music.get(0)) != null);

        // 音效: likewise, as a sound effect.
        tool(editor, "音效");
        useCloudSound("掌声");
        waitFor(() -> audios.size() == 1);
        assertEquals(1f, audios.get(0).getDuration(), 0.01f);
        waitFor(() -> engineMusic(editor, audios.get(0)) != null);

        // 录音: two seconds from the microphone.
        tool(editor, "录音");
        Editor.click("开始录音");
        // Moves the main looper's clock on by two seconds between start and stop, giving a
        // recording of about 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Editor.click("停止录音");
        waitFor(() -> audios.size() == 2);
        assertEquals(2f, audios.get(1).getDuration(), 0.2f);
        // The recording panel is committed with its sure button before the engine is checked.
        sure(editor);
        waitFor(() -> engineMusic(editor, audios.get(1)) != null);

        // 提取音乐: the album's video, its sound as music.
        tool(editor, "提取音乐");
        pick(editor, "clip.mp4");
        waitFor(() -> music.size() == 2);
        // The extracted music runs to the clip's full length, 6000 ms, as Editor.media registered
        // it.
        assertEquals(Editor.VIDEO_MS, music.get(1).getTrimEnd());
        waitFor(() -> engineMusic(editor, music.get(1)) != null);
        // Two music pieces, the sound effect and the recording.
        assertEquals(4, editor.getEditorVideo().getMusics().size());

        // The music picked on the timeline: its own tools.
        SoundInfo song = music.get(0);
        audioTool(editor, song, "音量");
        slide(editor, 50);
        sure(editor);
        // The same volume is expected on the engine's music and on the editor's SoundInfo.
        waitFor(() -> engineMusic(editor, song).getMixFactor() == 50);
        assertEquals(50, song.getMixFactor());

        audioTool(editor, song, "变声");
        Editor.click("大叔");
        sure(editor);
        waitFor(() -> engineMusic(editor, song).getMusicFilterType() == 1);
        // The 大叔 preset is expected to set filter type 1 and pitch 0.8.
        assertEquals(0.8f, engineMusic(editor, song).getPitch(), 0.001f);

        audioTool(editor, song, "降噪");
        Editor.click("强");
        sure(editor);
        waitFor(() -> engineMusic(editor, song).getMusicNsLevel() == 3);

        // 均衡器: the server's preset 流行 (its config: +4 dB at 125 Hz).
        audioTool(editor, song, "均衡器");
        Editor.click("流行");
        sure(editor);
        waitFor(() -> engineMusic(editor, song).getEqualizer() != null);
        // Index 2 is the band the preset raises by 4 dB.
        assertEquals(4f, engineMusic(editor, song).getEqualizer()[2], 0.001f);

        audioTool(editor, song, "人声淡化");
        slide(editor, 60);
        sure(editor);
        waitFor(() -> engineMusic(editor, song).getDilute() == 60);

        audioTool(editor, song, "卡点");
        Editor.click("添加点");
        sure(editor);
        assertEquals(1, song.getTimeList().size());
        // The point is stored in seconds: a play position of 3000 ms is expected near 3.0.
        assertEquals(editor.getCurrentPosition() / 1000f, song.getTimeList().get(0), 0.1f);

        // The video clip's sound: 音量, then 关闭原声, then 降噪.
        Editor.menu(editor, R.id.rb_edit);
        // Back on the edit menu, the first scene is picked so the grid shows the clip's tools.
        tapScene(editor, 0);
        MediaObject clip = editor.getSceneList().get(0).getAllMedia().get(0);
        tool(editor, "音量");
        slide(editor, 30);
        sure(editor);
        assertEquals(30, clip.getMixFactor());
        tool(editor, "关闭原声");
        // Closing the original sound zeroes the clip's mix factor, and opening it again restores
        // the 30 set before.
        waitFor(() -> clip.getMixFactor() == 0);
        tool(editor, "开启原声");
        waitFor(() -> clip.getMixFactor() == 30);
        tool(editor, "降噪");
        Editor.click("中");
        sure(editor);
        assertEquals(2, clip.getMusicNsLevel());
        // The engine's copy of the clip gets the level too.
        waitFor(() -> editor.getEditorVideo().getAllScene().get(0).getAllMedia().get(0).getMusicNsLevel() == 2);

        // 层级: of two pictures-in-picture, the first goes to the top.
        Editor.menu(editor, R.id.rb_pip);
        List<CollageInfo> pips = editor.getParamHandler().getCollageList();
        for (int i = 1; i <= 2; i++) {
            tool(editor, "添加画中画");
            pick(editor, "picture.png");
            // Copied for the lambda, since i changes.
            int count = i;
            waitFor(() -> pips.size() == count);
        }
        CollageInfo first = pips.get(0);
        // A pip's timeline row is found by its id.
        select(editor, first, first.getId());
        tool(editor, "层级");
        Editor.click("置顶");
        sure(editor);
        // 置顶 moves the first pip to the end of the list, and the engine's list has it last, drawn
        // on top.
        assertEquals(first, pips.get(1));
        List<MediaObject> drawn = editor.getEditorVideo().getPIPMediaObjects();
        assertEquals(first.getMediaObject(), drawn.get(drawn.size() - 1));
    }

    /** Picks the named media in the album the editor opened, and hands the pick back to the editor. */
    private static void pick(PadEditActivity editor, String name) throws Exception {
        // The editor starts the album for a result; Robolectric only records it, so the album is
        // built from that intent.
        ShadowActivity.IntentForResult toAlbum = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(SelectMediaActivity.class.getName(), toAlbum.intent.getComponent().getClassName());
        SelectMediaActivity album = Robolectric.buildActivity(SelectMediaActivity.class, toAlbum.intent).setup().get();
        View grid = album.findViewById(R.id.rv_media);
        // Waits for the name in the grid; the name's parent is the tile that takes the tap.
        waitFor(() -> find(grid, name) != null);
        ((View) find(grid, name).getParent()).performClick();
        assertTrue(album.isFinishing());
        // The album's result is handed to the editor as the framework would, then the editor's
        // handling of it is run.
        shadowOf(editor).receiveResult(toAlbum.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the audio on the timeline (unless it is picked already) and taps one of its tools. */
    private static void audioTool(PadEditActivity editor, SoundInfo sound, String text) throws Exception {
        View grid = editor.findViewById(R.id.grid_menu);
        DataGroupView rows = editor.findViewById(R.id.data_group);
        // Reselects when nothing is picked, another item is, or the grid does not show this tool.
        if (rows.getCurrentData() == null || rows.getCurrentData().getData() != sound || find(grid, text) == null) {
            select(editor, sound, sound.getId());
        }
        tool(editor, text);
    }

    /** Taps the scene's thumbnails on the timeline, a second into the scene. */
    private static void tapScene(PadEditActivity editor, int index) {
        View thumbs = editor.findViewById(R.id.thumbnail);
        float start = 0;
        for (int i = 0; i < index; i++) {
            // Scene durations are in seconds; the sum gives the scene's start in ms, so index 1
            // after a 2 s scene starts at 2000.
            start += editor.getSceneList().get(i).getDuration() * 1000;
        }
        // The thumbnails are taken to begin half the timeline's width in; the position one second
        // into the scene (3000 ms in the example) is turned into pixels at THUMB_WIDTH per
        // ITEM_TIME seconds.
        float x = editor.findViewById(R.id.hsv_timeline).getWidth() / 2f
                + (start + 1000) * EditValueUtils.THUMB_WIDTH / (EditValueUtils.ITEM_TIME * 1000);
        Editor.tap(thumbs, x, thumbs.getHeight() / 2f);
    }

    /** Sets the open panel's bar to value as the user does (the bar's set-progress action). */
    private static void slide(Activity editor, int value) {
        ViewGroup panels = editor.findViewById(R.id.ll_menu_fragment);
        for (int i = 0; i < panels.getChildCount(); i++) {
            View panel = panels.getChildAt(i);
            if (panel.getVisibility() == View.VISIBLE && panel.findViewById(R.id.sb_value) != null) {
                Bundle args = new Bundle();
                // The bar is moved through its accessibility set-progress action; false means the
                // bar did not take it.
                args.putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, value);
                assertTrue(panel.findViewById(R.id.sb_value).performAccessibilityAction(
                        android.R.id.accessibilityActionSetProgress, args));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No visible panel holds a bar.
        throw new AssertionError("no bar open");
    }

    /** Taps a tool of the editor's menu panel, once it is there and enabled. */
    private static void tool(Activity editor, String text) throws Exception {
        View grid = editor.findViewById(R.id.grid_menu);
        // Disabled tools are waited out; the looper is idled so the tool's panel is open on
        // return.
        waitFor(() -> find(grid, text) != null && find(grid, text).isEnabled());
        find(grid, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the open music or sound panel: opens the piece (it downloads and plays), then uses it. */
    private static void useCloudSound(String name) throws Exception {
        Editor.click(name);
        // Editor.click waits until 使用 is present and enabled before tapping it.
        Editor.click("使用");
    }

    /** Taps the open panel's sure button. */
    private static void sure(Activity editor) {
        ViewGroup panels = editor.findViewById(R.id.ll_menu_fragment);
        for (int i = 0; i < panels.getChildCount(); i++) {
            View panel = panels.getChildAt(i);
            if (panel.getVisibility() == View.VISIBLE && panel.findViewById(R.id.btnSure) != null) {
                panel.findViewById(R.id.btnSure).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No visible panel holds a sure button.
        throw new AssertionError("no panel open");
    }

    /** Taps the item's row on the timeline (the row of its id). */
    private static void select(PadEditActivity editor, Object item, long id) {
        DataGroupView rows = editor.findViewById(R.id.data_group);
        // Rows are looked up by the item's id narrowed to int; the identity check makes sure the
        // row holds this item.
        TimeDataInfo<Object> row = rows.getCurrentData((int) id);
        assertTrue("not on the timeline: " + item, row != null && row.getData() == item);
        RectF rect = row.getShowRectF();
        // The rect is in content coordinates; subtracting the scroll gives the point within the
        // view.
        Editor.tap(rows, rect.centerX(), rect.centerY() - rows.getScrollY());
    }

    /** The engine's music playing the audio's file over the audio's place on the timeline. */
    private static Music engineMusic(PadEditActivity editor, SoundInfo sound) {
        for (Music music : editor.getEditorVideo().getMusics()) {
            // Engine times are in seconds and the editor's in ms: 1.5 s matches 1500 within 1 ms.
            if (music.getPath().equals(sound.getPath())
                    && Math.abs(music.getTimelineStart() * 1000 - sound.getStart()) < 1
                    && Math.abs(music.getTimelineEnd() * 1000 - sound.getEnd()) < 1) {
                return music;
            }
        }
        // Null while the engine has no match, which the waits poll on.
        return null;
    }
}
