/*
 * Tests VideoCuttingResultActivity on the result of one cut. @Before starts the backend and runs
 * VEinit, because the screen exports through the editing engine. cut copies the sample clip to
 * DCIM/Camera, builds a MyVideoInfo for it, and waits until the first row's play icon is visible,
 * which marks the export as done. The VIP test opens the exported video and publishes it. The
 * non-VIP test shows that the publish button is gated and that the watch screen receives the trial
 * flag.
 */
package com.template.cut.ui.activity;

import static com.template.cut.AppTestSupport.login;
import static com.template.cut.AppTestSupport.loginVip;
import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.template.cut.base.MyVideoInfo;
import com.template.cut.databinding.ActivityVideoCuttingResultBinding;
import com.template.cut.databinding.ItemResultVideosBinding;
import com.template.cut.ve.VEinitKt;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The results of a one-click cut: the engine exports the video, it opens to watch, and is published. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class VideoCuttingResultActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = backend();
        // What App does at start for a user who accepted the terms.
        VEinitKt.VEinit();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the results for one cut of a local video, as VideoGenerationActivity hands it on, and waits for the export. */
    private VideoCuttingResultActivity cut() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4");
        video.getParentFile().mkdirs();
        // REPLACE_EXISTING lets a clip left by an earlier test be overwritten instead of making
        // Files.copy throw.
        Files.copy(new File("stubs/server/media/sample.mp4").toPath(), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The title "本地好物" and the next text "种草" are the two values whose joined form the
        // clipboard later holds.
        MyVideoInfo info = new MyVideoInfo(1, video.getAbsolutePath(), "本地好物", "种草", false, true, true, 1, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCuttingResultActivity.class).putExtra("mVideoInfo", info);
        VideoCuttingResultActivity activity = Robolectric.buildActivity(VideoCuttingResultActivity.class, intent).setup().get();
        waitFor(() -> play(activity).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The play icon of the first result, shown once its export is done. */
    private static View play(VideoCuttingResultActivity activity) {
        // getBinding returns the base type, so it is cast to the activity's generated binding to
        // reach rvVideoList.
        ViewGroup list = ((ActivityVideoCuttingResultBinding) activity.getBinding()).rvVideoList;
        View row = list.getChildAt(0);
        // DataBindingUtil.getBinding returns the binding attached to the inflated row, which is
        // cast to reach its play icon.
        return row == null ? new View(activity) : ((ItemResultVideosBinding) DataBindingUtil.getBinding(row)).playIcon;
    }

    @Test
    public void vipExportOpensToWatchAndPublishesToKuaishou() throws Exception {
        loginVip(server, "13800138021");
        VideoCuttingResultActivity activity = cut();
        play(activity).performClick();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(RenderVideoActivity.class.getName(), watch.getComponent().getClassName());
        // The default of true makes a missing extra fail, so only an explicit false passes.
        assertFalse(watch.getBooleanExtra("isProTem", true));
        // The path must name a non-empty file, so the export must have written output before the
        // watch screen opened.
        assertTrue(new File(watch.getStringExtra("renderVideoPath")).length() > 0);

        find("发布到快手").performClick();
        assertEquals("文案已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the two texts from MyVideoInfo joined with no separator: "本地好物" plus
        // "种草".
        assertEquals("本地好物种草", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void withoutVipTheTrialExportNeedsVipToPublish() throws Exception {
        login(server, "13800138022");
        VideoCuttingResultActivity activity = cut();
        // Tapping the publish button is what raises the gate, and the dialog must appear before
        // the row is opened.
        find("发布到抖音").performClick();
        waitFor(() -> find("立即开通") != null);
        play(activity).performClick();
        // The default is false here, so only an explicit true passes, marking the export as the
        // trial version.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isProTem", false));
    }
}
