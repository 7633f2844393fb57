/*
 * Checks RenderVideoActivity's publish buttons on a trial export, once for a VIP user and once
 * not. openTrialExport copies the sample video into external storage and starts the activity with
 * the extras an exporting screen passes. Each test gets its own server from @Before and loses it
 * in @After, so the field is only valid between them.
 */
package com.template.cut.ui.activity;

import static com.template.cut.AppTestSupport.login;
import static com.template.cut.AppTestSupport.loginVip;
import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.template.cut.base.MyVideoInfo;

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

/** Watching a finished video, saving it to the gallery and publishing it to Douyin. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RenderVideoActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens a trial (isProTem) export as VideoCuttingResultActivity hands it on. */
    private RenderVideoActivity openTrialExport() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/ve/export.mp4");
        video.getParentFile().mkdirs();
        // REPLACE_EXISTING lets the copy succeed when a file is already at this fixed path.
        Files.copy(new File("stubs/server/media/sample.mp4").toPath(), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        MyVideoInfo info = new MyVideoInfo(1, video.getAbsolutePath(), "本地好物", "种草", false, true, true, 1, 0);
        // isProTem marks the export as a trial, which is the case where publishing depends on VIP.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenderVideoActivity.class)
                .putExtra("isProTem", true).putExtra("renderVideoPath", video.getAbsolutePath()).putExtra("mVideoInfo", info);
        return Robolectric.buildActivity(RenderVideoActivity.class, intent).setup().get();
    }

    @Test
    public void vipSavesToTheGalleryAndHandsTheVideoToDouyin() throws Exception {
        loginVip(server, "13800138023");
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        // Installing a package under that name makes the app see the target app as present, so the
        // click can start it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(douyin);
        RenderVideoActivity activity = openTrialExport();
        find("抖音").performClick();
        // The save toast is already shown when the click returns, so only the hand-off has to be
        // awaited.
        assertEquals("视频保存成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.ss.android.ugc.aweme", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void withoutVipTheTrialExportOpensTheVipDialog() throws Exception {
        login(server, "13800138024");
        RenderVideoActivity activity = openTrialExport();
        find("快手").performClick();
        waitFor(() -> find("立即开通") != null);
        // No activity may start while the dialog is shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
