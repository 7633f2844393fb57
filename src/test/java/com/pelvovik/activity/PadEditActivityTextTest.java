/*
 * Runs the editor's text menus one after another on a single edit. The first step creates a
 * caption, and most later steps select it on the timeline, open a tool, change something and
 * confirm. Each step is then checked on the caption, its CaptionItem or the param handler's lists.
 * The helpers split the screen into the menu row (ll_menu) and the open panel (ll_menu_fragment),
 * and look for views only among those on show, because hidden panels keep views with the same ids.
 * The last two steps run speech recognition against the backend, on its own thread, and wait for
 * the toast it ends in.
 */
package com.pelvovik.activity;

import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.caption.CaptionItem;
import com.pelvovik.R;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.ui.edit.DataGroupView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The editor's text menus (文本) at work on the edit's captions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityTextTest {
    /**
     * The rule supplies the backend server that the editor is opened against; its base URL also
     * goes into the cut.asrUrl property.
     */
    @Rule
    public final Editor.Backend backend = new Editor.Backend();

    @Before
    public void start() {
        // The cut.asrUrl property is set to the backend's base URL before each test, and the
        // @After method clears it so that it does not carry over into other tests.
        System.setProperty("cut.asrUrl", backend.server().baseUrl());
    }

    @After
    public void stop() {
        System.clearProperty("cut.asrUrl");
    }

    @Test
    public void textMenusChangeTheCaptions() throws Exception {
        PadEditActivity editor = Editor.open(backend.server(), "13800138401");
        EditDataHandler data = editor.getParamHandler();

        // 文本 → 新建文本: the typed text is a new caption
        Editor.click("文本");
        tool(editor, "新建文本");
        // The input is taken once and used again under 编辑, so the check there depends on this same
        // view showing again.
        EditText input = shownView(editor, R.id.et_subtitle_new);
        input.setText("你好字幕");
        sure(editor);
        waitFor(() -> data.getWordNewList().size() == 1);
        WordInfoExt caption = data.getWordNewList().get(0);
        assertEquals("你好字幕", caption.getText());

        // the caption's 编辑: its text typed anew, and on the panel's 样式 page a preset style
        selectCaption(editor);
        tool(editor, "编辑");
        waitFor(input::isShown);
        assertEquals("你好字幕", input.getText().toString());
        input.setText("新的字幕");
        panel(editor, "样式");
        RecyclerView presets = shownView(editor, R.id.rv_preset);
        // More than one preset must be bound before the second one, at index 1, is clicked.
        waitFor(() -> presets.getChildCount() > 1);
        presets.getChildAt(1).performClick();
        sure(editor);
        CaptionItem item = caption.getCaptionItem();
        // The preset that was picked must leave black text, 0xFF000000, with a white outline,
        // 0xFFFFFFFF.
        waitFor(() -> "新的字幕".equals(caption.getText()) && item.getTextColor() == 0xFF000000);
        assertEquals(0xFFFFFFFF, item.getOutlineColor());

        // 样式: a colour of the strip is the text's colour
        selectCaption(editor);
        tool(editor, "样式");
        View colors = shownView(editor, R.id.color);
        // With the strip split into 21 equal parts, x = width / 21 × 4.5 lands in the middle of
        // the fifth part: a 420-wide strip gives 20 × 4.5 = 90, between 80 and 100.
        Editor.tap(colors, colors.getWidth() / 21f * 4.5f, colors.getHeight() / 2f); // the fifth of 21 swatches, red
        sure(editor);
        waitFor(() -> item.getTextColor() == 0xFFE53935);

        // 对齐: on the style page's 对齐 tab, the text aligned right
        selectCaption(editor);
        tool(editor, "对齐");
        shownView(editor, R.id.rb_align).performClick();
        shownView(editor, R.id.iv_align_right).performClick();
        sure(editor);
        // Right alignment must leave 2 in getAlignmentHor.
        waitFor(() -> item.getAlignmentHor() == 2);

        // 花字: the stand-in's word-art on the caption
        selectCaption(editor);
        tool(editor, "花字");
        RecyclerView flowers = shownView(editor, R.id.rv_subtitle_flower);
        // Exactly two word-art items must be listed; the second is picked, and it must be named
        // 描边.
        waitFor(() -> flowers.getChildCount() == 2);
        flowers.getChildAt(1).performClick();
        sure(editor);
        waitFor(() -> caption.getFlower() != null && "描边".equals(caption.getFlower().getName()));

        // 动画: the stand-in's entrance animation on the caption
        selectCaption(editor);
        tool(editor, "动画");
        RecyclerView anims = shownView(editor, R.id.rv_data);
        waitFor(() -> anims.getChildCount() == 2);
        anims.getChildAt(1).performClick();
        // The animation is applied on click, before sure, so the wait comes first.
        waitFor(() -> caption.getAnimIn() != null);
        sure(editor);
        assertEquals("渐显", caption.getAnimIn().getName());

        // 文字模板: the stand-in's template is a new template caption
        tool(editor, "文字模板");
        RecyclerView templates = shownView(editor, R.id.rv_data);
        waitFor(() -> templates.getChildCount() == 1);
        templates.getChildAt(0).performClick();
        waitFor(() -> data.getWordTemplateList().size() == 1);
        WordTemplateInfo template = data.getWordTemplateList().get(0);
        waitFor(() -> "标题文字".equals(template.getCaption().getText()));
        // its text typed in the editor's input bar, opened from the panel's text
        panel(editor, "标题文字");
        // The kind is given as EditText because views of other kinds carry the et_subtitle id too.
        EditText templateInput = shownView(editor, R.id.et_subtitle, EditText.class);
        templateInput.setText("模板字幕");
        sure(editor);
        // The template's text is checked right after sure, with no wait.
        assertEquals("模板字幕", template.getText());

        // 批量编辑: the caption's text changed in the list of the captions
        tool(editor, "批量编辑");
        RecyclerView batch = shownView(editor, R.id.rv_batch_edit);
        // The list must hold exactly one row, the single caption, whose text field is then set.
        waitFor(() -> batch.getChildCount() == 1);
        ((EditText) batch.getChildAt(0).findViewById(R.id.et_batch_text)).setText("批量字幕");
        sure(editor);
        assertEquals("批量字幕", caption.getText());

        // 文字转语音: the device's speech engine reads the caption into its dubbing
        selectCaption(editor);
        tool(editor, "文字转语音");
        panel(editor, "生成配音");
        // Robolectric's shadow records the last engine that was created; the file result is set
        // before the init callback is fired by hand, so the synthesis that follows init sees
        // SUCCESS.
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitFor(() -> data.getFictitiousCvList().size() == 1);
        SoundInfo dubbing = data.getFictitiousCvList().get(0);
        // The dubbing must carry the caption's id, and the text that was read must be the one set
        // through 批量编辑.
        assertEquals(caption.getId(), dubbing.getId());
        assertEquals("批量字幕", engine.getLastSynthesizeToFileText());
        assertTrue(new File(dubbing.getPath()).length() > 0);

        // 绑定: the caption bound to the scene under it
        selectCaption(editor);
        tool(editor, "绑定");
        // Binding takes effect before sure, so the wait comes first.
        waitFor(caption::isBindScene);
        sure(editor);

        // 识别字幕: the clips' sound goes to the speech service; the stand-in hears no speech, and the
        // user is told so once the recognition has asked for its result as often as it does
        tool(editor, "识别字幕");
        Editor.click("确定");
        View menu = Editor.view(editor, R.id.ll_menu);
        // The entry disappearing from the menu shows that the recognition has started.
        waitFor(() -> find(menu, "识别字幕") == null); // the entries hide while it runs
        waitForRecognition(() -> "没有可识别的片段".equals(ShadowToast.getTextOfLatestToast()));
        // With nothing recognised, the single caption is left as it was, with no captions added.
        assertEquals(1, data.getWordNewList().size());
        waitFor(() -> find(menu, "识别字幕") != null);

        // 识别歌词, with the video's sound picked as the music at the start (音频, the play head to the
        // start, 音乐 → 本地): its lyrics go to the speech service, which hears none
        Editor.click("音频");
        // The fast-start button puts the play head at the start, where the music is then laid.
        Editor.view(editor, R.id.btn_fast_start).performClick();
        tool(editor, "音乐");
        panel(editor, "clip.mp4");
        waitFor(() -> data.getMusicList().size() == 1);
        Editor.click("文本");
        tool(editor, "识别歌词");
        waitFor(() -> find(menu, "识别歌词") == null);
        waitForRecognition(() -> "未识别到歌词".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, data.getWordList().size());
        waitFor(() -> find(menu, "识别歌词") != null);
    }

    /**
     * Waits for what a speech recognition ends in: it asks the service for its result up to 30
     * times, 2.5 s apart (mvp/model/Audio2TextModel), on its own thread.
     */
    private static void waitForRecognition(BooleanSupplier done) throws Exception {
        // The deadline covers 30 polls 2.5 s apart, 75 000 ms, plus a margin of 30 000 ms, which
        // makes 105 s in all.
        long end = System.currentTimeMillis() + 30 * 2500 + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round advances the main looper's clock by 100 ms and sleeps 100 ms of real
            // time, so both the looper's queued work and the background thread move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // The condition is read once more after the loop, so a result that arrives right at the
        // deadline still passes.
        assertTrue("the recognition did not end", done.getAsBoolean());
    }

    /** Taps the edit's first caption on the timeline's rows: its tools show. */
    private static void selectCaption(PadEditActivity editor) throws Exception {
        DataGroupView rows = (DataGroupView) Editor.view(editor, R.id.data_group);
        // The id of the first new-text caption picks its row; the wait covers a row that is not
        // built yet.
        int id = editor.getParamHandler().getWordNewList().get(0).getId();
        waitFor(() -> rows.getCurrentData(id) != null);
        RectF rect = rows.getCurrentData(id).getShowRectF();
        // The rectangle is taken as including the rows' vertical scroll, so the scroll is
        // subtracted to tap the row where it sits in the view.
        Editor.tap(rows, rect.centerX(), rect.centerY() - rows.getScrollY());
    }

    /** The shown view with this id in the editor, once there is one. */
    private static <T extends View> T shownView(PadEditActivity editor, int id) throws Exception {
        // View.class matches any view, so only the id and being shown count here.
        return shownView(editor, id, View.class);
    }

    /**
     * The shown view of the kind with this id in the editor, once there is one (hidden panels, and
     * panels of other kinds, keep views of the same ids).
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shownView(PadEditActivity editor, int id, Class<? super T> kind) throws Exception {
        // The tree is walked once in the wait and again for the result; the cast to T is
        // unchecked, so a wrong T fails only where the caller uses the view.
        waitFor(() -> shownView(editor.getWindow().getDecorView(), id, kind) != null);
        return (T) shownView(editor.getWindow().getDecorView(), id, kind);
    }

    private static View shownView(View view, int id, Class<?> kind) {
        // isShown is false when this view or any of its ancestors is not visible, so a hidden
        // panel is skipped together with all of its children.
        if (!view.isShown()) {
            return null;
        }
        // Both the id and the kind must match; a view with the right id but the wrong kind lets
        // the search go on into its children and its siblings.
        if (view.getId() == id && kind.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), id, kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a tool of the editor's menu. */
    private static void tool(PadEditActivity editor, String text) throws Exception {
        // Only the menu row is searched, so the same text on an open panel is not hit.
        click(Editor.view(editor, R.id.ll_menu), text);
    }

    /** Taps a text on the open menu's panel. */
    private static void panel(PadEditActivity editor, String text) throws Exception {
        // Panel texts are searched under ll_menu_fragment only, which keeps them apart from menu
        // entries of the same name, such as 样式.
        click(Editor.view(editor, R.id.ll_menu_fragment), text);
    }

    /** The panel's 确定. */
    private static void sure(PadEditActivity editor) throws Exception {
        panel(editor, "确定");
    }

    /** Taps the view showing the text under root once it is enabled, the screen settled as before a finger's tap. */
    private static void click(View root, String text) throws Exception {
        // The looper is idled first so that what the previous step posted is done; the wait then
        // requires the text and an enabled clickable view for it.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> find(root, text) != null && Editor.clickable(find(root, text)).isEnabled());
        Editor.clickable(find(root, text)).performClick();
    }
}
