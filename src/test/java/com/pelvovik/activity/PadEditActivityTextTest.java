package com.pelvovik.activity;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.caption.CaptionItem;
import com.pelvovik.R;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.ui.edit.DataGroupView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** The editor's text menus (文本) at work on the edit's captions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PadEditActivityTextTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void textMenusChangeTheCaptions() throws Exception {
        PadEditActivity editor = Editor.open(server, "13800138401");
        EditDataHandler data = editor.getParamHandler();

        // 文本 → 新建文本: the typed text is a new caption
        Editor.click("文本");
        tool(editor, "新建文本");
        waitFor(() -> shown(editor, R.id.et_subtitle_new));
        EditText input = (EditText) Editor.view(editor, R.id.et_subtitle_new);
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
        waitFor(() -> shown(editor, R.id.rv_preset));
        RecyclerView presets = (RecyclerView) Editor.view(editor, R.id.rv_preset);
        waitFor(() -> presets.getChildCount() > 1);
        presets.getChildAt(1).performClick();
        sure(editor);
        CaptionItem item = caption.getCaptionItem();
        waitFor(() -> "新的字幕".equals(caption.getText()) && item.getTextColor() == 0xFF000000);
        assertEquals(0xFFFFFFFF, item.getOutlineColor());

        Dbg.dump();
    }

    /** Taps the edit's first item on the timeline's rows (a caption in the text menu): its tools show. */
    private static void selectCaption(PadEditActivity editor) throws Exception {
        DataGroupView rows = (DataGroupView) Editor.view(editor, R.id.data_group);
        waitFor(() -> rows.getCurrentData(0) != null);
        RectF rect = rows.getCurrentData(0).getShowRectF();
        System.out.println("RECT " + rect + " idx " + rows.getIndex());
        tap(rows, rect.centerX(), rect.centerY() - rows.getScrollY());
    }

    /** Whether the editor shows the view with this id. */
    private static boolean shown(PadEditActivity editor, int id) {
        View view = Editor.view(editor, id);
        return view != null && view.isShown();
    }

    /** A finger's tap at (x, y) in the view. */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Taps a tool of the editor's menu. */
    private static void tool(PadEditActivity editor, String text) throws Exception {
        click(Editor.view(editor, R.id.ll_menu), text);
    }

    /** Taps a text on the open menu's panel. */
    private static void panel(PadEditActivity editor, String text) throws Exception {
        click(Editor.view(editor, R.id.ll_menu_fragment), text);
    }

    /** The panel's 确定. */
    private static void sure(PadEditActivity editor) throws Exception {
        panel(editor, "确定");
    }

    /** Taps the view showing the text under root, once the screen has settled as before a finger's tap. */
    private static void click(View root, String text) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.isEnabled());
        view.performClick();
    }
}
