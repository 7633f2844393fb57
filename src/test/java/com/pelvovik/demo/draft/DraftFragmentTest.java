/*
 * Saves a draft by closing the editor, then shows the SDK's DraftFragment in a host activity and
 * works its item menu. A tap opens the editor, 重命名 renames the draft and 删除 deletes it. A second
 * test stores a draft directly and checks that a name of only a space is refused. DraftManager
 * storage outlives each test, so start empties it, and each check compares what the list shows
 * with what DraftManager holds.
 */
package com.pelvovik.demo.draft;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.R;
import com.pelvovik.activity.Editor;
import com.pelvovik.activity.PadEditActivity;
import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.model.ShortVideoInfoImp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

/** The editor's drafts in a host app's draft list (the SDK's DraftFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class DraftFragmentTest {
    private BackendServer server;

    /**
     * Answers the fragment's DraftListener callbacks with no-ops.
     */
    public static class Host extends FragmentActivity implements DraftListener {
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
            getSupportFragmentManager().beginTransaction().add(root.getId(), DraftFragment.newInstance(-1)).commitNow();
        }

        public void onBackupList(List<IShortVideoInfo> list) { }
        public void onExport(String path) { }
        public void onMultiple(boolean multiple) { }
        public void onRefresh() { }
    }

    @Before
    public void start() throws Exception {
        server = backend();
        // Clears every stored draft so that list counts start from zero and get(0) below is the
        // only draft.
        DraftManager.getInstance().queryAll().forEach(draft -> DraftManager.getInstance().delete(draft.getId()));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The draft the editor keeps on leaving is listed; a tap edits it, 重命名 renames it, 删除 deletes it. */
    @Test
    public void savedDraftListedRenamedDeleted() throws Exception {
        PadEditActivity editor = Editor.open(server, "13800138901");
        // Closing the editor saves the draft, as the auto-save toast reports.
        editor.findViewById(R.id.rb_close).performClick();
        waitFor(editor::isFinishing);
        assertEquals("已自动保存草稿", ShadowToast.getTextOfLatestToast());
        int id = DraftManager.getInstance().queryAll().get(0).getId();
        FragmentActivity host = host();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);

        list.getChildAt(0).performClick();
        // A tap opens the editor with a plain start, not one for a result.
        Intent edit = shadowOf(host).getNextStartedActivity();
        assertEquals(PadEditActivity.class.getName(), edit.getComponent().getClassName());

        rename(list, "旅行");
        waitFor(() -> "旅行".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText()));
        assertEquals("旅行", DraftManager.getInstance().queryOne(id).getName());

        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        // The first 删除 is the menu entry. The second is the view with that text that appears after
        // it, and it completes the deletion.
        Editor.click("删除");
        Editor.click("删除");
        waitFor(() -> list.getChildCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(DraftManager.getInstance().queryOne(id));
        // SdkEntry reads the same storage, so its list must be empty too.
        assertTrue(SdkEntry.getDraftList(editor).isEmpty());
    }

    /** An empty name is refused: the rename dialog stays with its message, the draft keeps its name. */
    @Test
    public void emptyNameRefused() throws Exception {
        // Stored directly through DraftManager, with no editor involved.
        ShortVideoInfoImp draft = new ShortVideoInfoImp();
        draft.setName("周末");
        DraftManager.getInstance().update(draft);
        RecyclerView list = host().findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        // A name of one space counts as empty.
        Dialog dialog = rename(list, " ");
        waitFor(() -> "名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog stays open so the user can correct the name.
        assertTrue(dialog.isShowing());
        assertEquals("周末", DraftManager.getInstance().queryOne(draft.getId()).getName());
    }

    private static FragmentActivity host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** 重命名 from the first draft's menu, the name typed, 确定 tapped. */
    private static Dialog rename(RecyclerView list, String name) throws Exception {
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        Editor.click("重命名");
        // The dialog appears after the menu tap, so the test waits for the latest dialog to be a
        // rename dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DraftRenameDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.findViewById(R.id.btn_sure).performClick();
        return dialog;
    }
}
