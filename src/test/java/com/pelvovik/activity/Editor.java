/*
 * Test helpers for the editor under Robolectric: media seeds the device's media store and
 * retriever, open drives the app from the main screen into PadEditActivity with two scenes, and
 * the rest find and tap views by shown text, id or coordinates, idling the main looper where the
 * result must be settled before returning. open needs a running backend, which the Backend rule
 * starts before each test and stops after it; playhead gives an x in the timeline row's own
 * coordinates, which is what tapTimeline takes.
 */
package com.pelvovik.activity;

import static com.template.cut.AppTestSupport.loginVip;
import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.R;
import com.template.cut.ui.activity.MainActivity;
import com.template.cut.ve.VEinitKt;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import server.BackendServer;

/**
 * What the editor tests share: the device's media, and the editor opened as the app opens it (the
 * tool tab's 自定义剪辑, a VIP user) with media picked from its album.
 */
public final class Editor {
    /** Length of the test video, in milliseconds, as the device's media retriever reports it. */
    public static final int VIDEO_MS = 6000;

    private Editor() {
    }

    /**
     * Puts a file into the device's media store as the camera would, and tells the media retriever
     * what the device would read from a video: its length and size. Returns the file's path.
     */
    public static String media(String name, String source, boolean video) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        // The display name set here is what tests later look for in the album's grid; the flag
        // picks the MIME type and the collection.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/png");
        Uri uri = resolver.insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Files.copy(new File(source).toPath(), out);
        }
        String path;
        // The store assigns the file path, which is read back from the DATA column because the
        // retriever's metadata is keyed by that path.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        if (video) {
            // The shadow retriever decodes nothing, so the editor sees only what is registered
            // here: 6000 ms, 720×1280, with sound. Pictures get no entries.
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(VIDEO_MS));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        }
        return path;
    }

    /**
     * A VIP user opens 工具 → 自定义剪辑 with a video and a picture on the device, and picks both from
     * the editor's album: the editor with two scenes, video first.
     */
    public static PadEditActivity open(BackendServer server, String phone) throws Exception {
        // The video engine is set up before any screen that uses it is built.
        VEinitKt.VEinit();
        VEinitKt.mainInitVE();
        // Granted up front on the shadow application, so the app's checks for storage, media and
        // recording permissions pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.RECORD_AUDIO);
        loginVip(server, phone);
        // Seeded before the main screen starts, so the album can list both files.
        media("picture.png", "stubs/server/media/cover.png", false);
        media("clip.mp4", "stubs/server/media/sample.mp4", true);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> find("工具") != null);
        find("工具").performClick();
        waitFor(() -> find("自定义剪辑") != null);
        find("自定义剪辑").performClick();
        // Robolectric records the next activity but does not start it, so the editor is built by
        // hand from the intent the tap sent.
        ShadowActivity.IntentForResult toEditor = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PadEditActivity.class.getName(), toEditor.intent.getComponent().getClassName());
        PadEditActivity editor = Robolectric.buildActivity(PadEditActivity.class, toEditor.intent).setup().get();
        RecyclerView album = editor.findViewById(R.id.rv_album);
        // Both album items, the picture and the clip, must be laid out before they can be tapped.
        waitFor(() -> album.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            // An effectively final copy for the lambda, since i changes.
            int count = i + 1;
            // Each pick waits for its scene before the next tap, so the second pick reaches an
            // editor that has taken the first.
            album.getChildAt(i).findViewById(R.id.tv_media_add).performClick();
            // The pick is done when the engine's video of the edit holds it: the screen is set up.
            waitFor(() -> editor.getEditor().getVirtualVideo() != null
                    && editor.getEditor().getVirtualVideo().getAllScene().size() == count);
        }
        // The editor sets itself up after its first media, off the main thread; its menu is enabled then.
        waitFor(() -> editor.findViewById(R.id.rb_edit).isEnabled());
        return editor;
    }

    /**
     * Taps the shown text in any of the editor's windows: the tap goes to the clickable view under it,
     * once that is enabled.
     */
    public static void click(String text) throws Exception {
        // The view is looked up again for the tap rather than reused from the wait.
        waitFor(() -> find(text) != null && clickable(find(text)).isEnabled());
        clickable(find(text)).performClick();
    }

    /** The view itself, or its nearest parent that takes taps. */
    public static View clickable(View view) {
        // Stops at the root, whose parent is not a View, and returns it even if it does not take
        // taps.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The shown view with this id in the editor. */
    public static View view(Activity editor, int id) {
        return editor.findViewById(id);
    }

    /** Taps an item of the editor's bottom menu once the editor has enabled it. */
    public static void menu(Activity editor, int id) throws Exception {
        waitFor(() -> editor.findViewById(id).isEnabled());
        editor.findViewById(id).performClick();
        // Runs the tasks the click posted, so its effects are done on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tool of the editor's main menu. */
    public static void menu(PadEditActivity editor, String text) throws Exception {
        View grid = editor.findViewById(R.id.grid_menu);
        // Searched only inside the grid, so the same text elsewhere in the window does not match.
        waitFor(() -> find(grid, text) != null);
        find(grid, text).performClick();
    }

    /** Taps a tool of the editor's main menu (the panel beside the preview). */
    public static void tool(PadEditActivity editor, String text) throws InterruptedException {
        View menu = view(editor, R.id.ll_menu);
        waitFor(() -> find(menu, text) != null);
        View view = find(menu, text);
        // Climbs from the text to the ancestor that handles taps; unlike menu by id, it does not
        // idle the looper afterwards.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The view with this id that the editor shows laid out (each panel has its own), once it does. */
    public static View shown(PadEditActivity editor, int id) throws InterruptedException {
        // The whole window is searched because each panel has a view with this id; the first one
        // in depth-first order that is shown and laid out wins.
        waitFor(() -> shown(editor.getWindow().getDecorView(), id) != null);
        return shown(editor.getWindow().getDecorView(), id);
    }

    private static View shown(View view, int id) {
        // isShown needs the view and every ancestor visible; a width above zero leaves out views
        // not yet laid out.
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

    /** Where the play position's line crosses the timeline's item row, in the row. */
    public static float playhead(PadEditActivity editor) {
        View row = editor.findViewById(R.id.data_group);
        View line = editor.findViewById(R.id.center_line);
        int[] rowAt = new int[2];
        int[] lineAt = new int[2];
        row.getLocationOnScreen(rowAt);
        line.getLocationOnScreen(lineAt);
        // Line centre minus row left, both on screen: a line at 170 px that is 2 px wide, over a
        // row at 10 px, gives 161.
        return lineAt[0] + line.getWidth() / 2f - rowAt[0];
    }

    /** Taps the timeline's item row at x. */
    public static void tapTimeline(PadEditActivity editor, float x) {
        View row = editor.findViewById(R.id.data_group);
        // Taps the row's vertical middle; down and up share a down time and are 50 ms apart, a
        // short tap rather than a long press.
        float y = row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger's tap on the view at (x, y). */
    public static void tap(View view, float x, float y) {
        // Like tapTimeline, but the looper is idled afterwards so the tap's posted work has run.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The backend stand-in, started before each test and stopped after it:
     * {@code @Rule public final Editor.Backend backend = new Editor.Backend();}
     */
    public static final class Backend extends ExternalResource {
        private BackendServer server;

        @Override
        protected void before() throws Exception {
            // Starts the server that tests hand to open; a new one is made for every test.
            server = backend();
        }

        @Override
        protected void after() {
            // Runs even when the test fails, as ExternalResource calls after in a finally block.
            server.stop();
        }

        /** The started stand-in. */
        public BackendServer server() {
            // Null until before has run.
            return server;
        }
    }
}
