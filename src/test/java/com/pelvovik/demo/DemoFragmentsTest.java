/*
 * Hosts the SDK's demo fragments one at a time in a bare FragmentActivity, each fed the stub
 * backend's typeData and appData lists, and checks that each does its work. Host answers every
 * callback those fragments may make, mostly as no-ops. Only picked, refreshed and the real scene
 * list record anything, so the canvas fragment can swap the scene and the test can see it. The
 * fragment to show travels through the static Host.part, which host sets right before building the
 * activity, so hosts have to be built one after another. Each fragment's listener is set after it
 * is attached and before any tap.
 */
package com.pelvovik.demo;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.Transition;
import com.pelvovik.R;
import com.pelvovik.demo.live.LiveRoomViewModel;
import com.pelvovik.demo.live.fragment.MediaFragment;
import com.pelvovik.demo.live.fragment.StickerFragment;
import com.pelvovik.demo.live.fragment.SubtitleFragment;
import com.pelvovik.demo.musicvideo.fragemnt.edit.BackgroundFragment;
import com.pelvovik.demo.musicvideo.fragemnt.edit.ThemeFragment;
import com.pelvovik.fragment.recorder.OnRecorderFragmentListener;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.StyleInfo;
import com.template.cut.net.UrlConstant;
import com.template.cut.ve.VEinitKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** The SDK's demo parts (live room, music video) in a host app, with the resource server's lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class DemoFragmentsTest {
    /**
     * Started before each test and stopped after it.
     */
    private BackendServer server;

    /** A host app's screen with one demo part; its edit: one scene, a picture. */
    public static class Host extends FragmentActivity implements OnRecorderFragmentListener, VideoHandlerListener,
            StickerFragment.OnStickerListener, SubtitleFragment.BubbleListener, ThemeFragment.OnClickListener<Object> {
        /**
         * Static because Robolectric builds the activity from its class, so no constructor can
         * carry the fragment. onCreate reads whatever was set last.
         */
        static Fragment part;
        /**
         * getSceneList returns this very list, so a fragment that replaces scene 0 changes what
         * the test reads.
         */
        final List<Scene> scenes = new ArrayList<>();
        /**
         * The last pick reported: a StyleInfo from stickers or subtitles, or the Integer position
         * from themes.
         */
        Object picked;
        /**
         * Counts onRefresh calls; the canvas check waits for exactly one.
         */
        int refreshed;

        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            scenes.add(VirtualVideo.createScene());
            try {
                // The path is relative to the working directory. Any failure here becomes an
                // AssertionError, so setup fails rather than the test going on with an empty
                // scene.
                scenes.get(0).addMedia(new MediaObject(new File("stubs/server/media/cover.png").getAbsolutePath()));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            FrameLayout root = new FrameLayout(this);
            // The fragment transaction needs a container id, and generateViewId gives one no other
            // view in the app uses.
            root.setId(View.generateViewId());
            setContentView(root);
            // commitNow attaches the fragment at once, so its views exist by the time setup()
            // returns.
            getSupportFragmentManager().beginTransaction().add(root.getId(), part).commitNow();
        }

        public void onSure() { }
        public void selectedSticker(StyleInfo s) { picked = s; }
        public void onSelect(StyleInfo s) { picked = s; }
        public void onFailed() { }
        public void onSuccess() { }
        public void onThemeItem(int position, Object data) { picked = position; }
        public void onRecord(Object p, Object d) { }
        public void onVacuity(int p, Object d) { }
        public boolean isPlaying() { return false; }
        public void onVideoPause() { }
        public int getCurrentPosition() { return 0; }
        public void onSeekTo(int p, boolean s) { }
        public int getDuration() { return 3000; }
        public EditDataHandler getParamHandler() { return null; }
        public FrameLayout getContainer() { return null; }
        public VirtualVideoView getEditor() { return null; }
        public VirtualVideo getEditorVideo() { return new VirtualVideo(); }
        public List<Scene> getSceneList() { return scenes; }
        public int getSceneNum() { return 1; }
        public int getCurrentIndex() { return 0; }
        public Scene getCurrentScene() { return scenes.get(0); }
        public List<CollageInfo> getCollageList() { return new ArrayList<>(); }
        /**
         * The scene spans 0 to the same 3000 that getDuration reports.
         */
        public int[] getIndexTime() { return new int[]{0, 3000}; }
        public void setAsp(float a) { }
        public void addMedia(String p) { }
        public boolean isCanAdd(int t) { return true; }
        public boolean isBind() { return false; }
        public boolean isNoPreview() { return false; }
        public void onVideoStart() { }
        public void onPreview(int s, int p, int r) { }
        public void onRefresh(boolean u) { refreshed++; }
        public void onSure(boolean u) { }
        public void onSpeed(boolean p, int[] t) { }
        public void onTransition(ArrayList<Transition> l) { }
        public void onChangeEffectFilter() { }
        public void onEffect(EffectInfo e, String p, int i) { }
        public boolean onFreeze(EffectInfo e, String p, boolean b) { return false; }
        public void onSelectData(int id) { }
        public void onEditSelectData(int id) { }
        public void updateName(int id, String n) { }
        public void freshDataGroup() { }
        public void onKadian() { }
        public void onOriginalMixFactor() { }
        public void registerPositionListener(PreviewPositionListener l) { }
        public void unregisterPositionListener(PreviewPositionListener l) { }
    }

    @Before
    public void start() throws Exception {
        // The backend and the video engine are both started before any fragment is built.
        server = backend();
        VEinitKt.VEinit();
        VEinitKt.mainInitVE();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Live room: media adds the pick, stickers and subtitles report it; music video: themes report, canvas sets the scene. */
    @Test
    public void demoPartsDoTheirWork() throws Exception {
        // The live-room fragments and the stickers, subtitles and canvas checks all use these same
        // two list URLs.
        String files = UrlConstant.Companion.getBASE_URL() + "/filemanage/file/";
        String type = files + "typeData", data = files + "appData";
        Host live = host(MediaFragment.newInstance(type, data));
        live.findViewById(R.id.addMedia).performClick();
        tapFirst(live.findViewById(R.id.viewpager));
        // Scoped to the host activity, so this finds the view model the media fragment filled only
        // if the fragment uses the activity's scope too.
        LiveRoomViewModel room = new ViewModelProvider(live).get(LiveRoomViewModel.class);
        waitFor(() -> room.getLiveRoomData().getSceneList().size() == 1);
        // The picked media must exist as a non-empty file.
        assertTrue(new File(room.getLiveRoomData().getSceneList().get(0).getAllMedia().get(0).getMediaPath()).length() > 0);

        StickerFragment stickers = StickerFragment.newInstance(type, data, 0);
        Host sticker = host(stickers);
        stickers.setListener(sticker);
        tapFirst(sticker.findViewById(R.id.viewpager));
        waitFor(() -> sticker.picked != null);
        assertEquals("5", ((StyleInfo) sticker.picked).category);

        SubtitleFragment subtitles = SubtitleFragment.newInstance(type, data, 0);
        Host bubble = host(subtitles);
        subtitles.setListener(bubble);
        tapFirst(bubble.findViewById(R.id.vp_data));
        waitFor(() -> bubble.picked != null);
        assertEquals("2101", ((StyleInfo) bubble.picked).resourceId);

        ThemeFragment themes = ThemeFragment.newInstance();
        Host theme = host(themes);
        themes.setOnClickListener(theme);
        RecyclerView list = theme.findViewById(R.id.rvTheme);
        // All four themes must be laid out before a child can be tapped by index.
        waitFor(() -> list.getChildCount() == 4);
        list.getChildAt(1).performClick();
        // picked holds the boxed position, so it equals the Integer 1.
        assertEquals(1, theme.picked);

        Host canvas = host(BackgroundFragment.newInstance(data));
        Scene before = canvas.scenes.get(0);
        RecyclerView styles = canvas.findViewById(R.id.rv_style);
        waitFor(() -> styles.getChildCount() == 3);
        styles.getChildAt(1).performClick();
        // Identity comparison: the fragment must put a new Scene object in slot 0, and it must
        // refresh exactly once.
        waitFor(() -> canvas.scenes.get(0) != before && canvas.refreshed == 1);
        assertTrue(new File(canvas.scenes.get(0).getAllMedia().get(0).getMediaPath()).length() > 0);
    }

    private static Host host(Fragment part) {
        // Must be set before the build, because onCreate reads it.
        Host.part = part;
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** Taps the first item of the pager's page once listed. */
    private static void tapFirst(View pager) throws Exception {
        // The pager builds its page later, so the list is looked up inside the wait and again
        // afterwards, once it exists.
        waitFor(() -> {
            RecyclerView page = pager.findViewById(R.id.rv_data);
            return page != null && page.getChildCount() > 0;
        });
        ((RecyclerView) pager.findViewById(R.id.rv_data)).getChildAt(0).performClick();
    }
}
