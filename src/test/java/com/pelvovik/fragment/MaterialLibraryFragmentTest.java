/*
 * Shows the SDK's MaterialLibraryFragment in a host activity, fed the stub lists, and taps the
 * clip 海边. The listener must then report the local path that PathUtils.getMaterialPath gives for
 * the clip's server URL. The file at that path must be the same size as the stub clip, which shows
 * it was downloaded.
 */
package com.pelvovik.fragment;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.pelvovik.activity.Editor;
import com.pelvovik.utils.PathUtils;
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

import server.BackendServer;

/** The material library of a host app (the SDK's MaterialLibraryFragment): the resource server's clips, one picked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MaterialLibraryFragmentTest {
    private BackendServer server;

    /** A host app's screen with the material library; it keeps the path of the picked clip. */
    public static class Host extends FragmentActivity {
        /**
         * Set by the library's listener and null until a clip is picked.
         */
        String picked;

        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
            String files = UrlConstant.Companion.getBASE_URL() + "/filemanage/file/";
            // The appData URL comes first and typeData second, the reverse of the demo fragments'
            // order.
            MaterialLibraryFragment library = MaterialLibraryFragment.newInstance(files + "appData", files + "typeData");
            // The listener is set before the fragment is attached, so no pick can come before it.
            library.setLibraryListener(path -> picked = path);
            getSupportFragmentManager().beginTransaction().add(root.getId(), library).commitNow();
        }
    }

    @Before
    public void start() throws Exception {
        server = backend();
        VEinitKt.VEinit();
        VEinitKt.mainInitVE();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The clip 海边 of the category 风景 is listed; picking it downloads it and reports its file. */
    @Test
    public void clipListedAndPicked() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Editor.click("海边");
        waitFor(() -> host.picked != null);
        // The expected local path is derived from the clip's address on this server.
        String clip = server.baseUrl() + "/media/sample.mp4";
        assertEquals(PathUtils.getMaterialPath(clip), host.picked);
        // Only the sizes are compared, not the contents.
        assertEquals(new File("stubs/server/media/sample.mp4").length(), new File(host.picked).length());
    }
}
