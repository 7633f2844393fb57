/*
 * Shows TemplateWebFragment for the category 旅行 and follows one template through its screens. The
 * detail page downloads and uses it, SelectMediaActivity fills its slots, and TemplateUseActivity
 * exports the video. Each screen started for a result is built from its recorded intent, and its
 * result is passed back by hand with receiveResult. start grants the storage and media permissions
 * and adds a picture and a clip as the user's media. The second test stops after a single pick.
 */
package com.pelvovik.fragment;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.pelvovik.activity.Editor;
import com.pelvovik.activity.SelectMediaActivity;
import com.pelvovik.activity.TemplateDetailActivity;
import com.pelvovik.activity.TemplateUseActivity;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.template.ReplaceMedia;
import com.template.cut.net.UrlConstant;
import com.template.cut.ve.VEinitKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import server.BackendServer;

/**
 * A host app's template list (the SDK's TemplateWebFragment, the resource server's "videoae"
 * templates), a template opened, its media replaced with the user's and the video exported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class TemplateWebFragmentTest {
    private BackendServer server;
    /**
     * The paths Editor.media returns, which the picker must put into the template's slots.
     */
    private String picture;
    private String clip;

    /** A host app's screen that shows the templates of the server's category 旅行. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
            getSupportFragmentManager().beginTransaction().add(root.getId(),
                    TemplateWebFragment.newInstance(UrlConstant.Companion.getBASE_URL() + "/filemanage/file/appData",
                            new ISortApi("26", "旅行", "videoae"), false, false)).commitNow();
        }
    }

    @Before
    public void start() throws Exception {
        server = backend();
        VEinitKt.VEinit();
        VEinitKt.mainInitVE();
        // The older storage permissions and the newer media permissions are all granted, so the
        // picker can read media at any SDK level.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        picture = Editor.media("picture.png", "stubs/server/media/cover.png", false);
        clip = Editor.media("clip.mp4", "stubs/server/media/sample.mp4", true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The template 旅行相册 (a picture slot, then a video slot) is downloaded and used with the
     * user's picture and video; the export is the user's video, and the template's page hands it back.
     */
    @Test
    public void templateWithTheUsersMediaExports() throws Exception {
        TemplateDetailActivity detail = openTemplate();
        Intent toPicker = shadowOf(detail).getNextStartedActivityForResult().intent;
        SelectMediaActivity picker = Robolectric.buildActivity(SelectMediaActivity.class, toPicker).setup().get();
        Editor.click("picture.png");
        // The selection counter shows "1", so the picture fills the first slot and the clip the
        // second.
        waitFor(() -> find("1") != null);
        Editor.click("clip.mp4");
        waitFor(() -> find("2") != null);
        Editor.click("确定");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<ReplaceMedia> slots = shadowOf(picker).getResultIntent()
                .getParcelableArrayListExtra("extra_media_list");
        // The slots keep the order of selection: picture first, clip second.
        assertEquals(picture, slots.get(0).getMediaObject().getMediaPath());
        assertEquals(clip, slots.get(1).getMediaObject().getMediaPath());
        // The picker's result goes back to the detail page, which then starts the use screen.
        shadowOf(detail).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        Intent toUse = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(TemplateUseActivity.class.getName(), toUse.getComponent().getClassName());
        TemplateUseActivity use = Robolectric.buildActivity(TemplateUseActivity.class, toUse).setup().get();
        Editor.click("导出");
        // The export finishes after the click, so the test polls for the result code.
        waitFor(() -> shadowOf(use).getResultCode() == Activity.RESULT_OK);
        Intent result = shadowOf(use).getResultIntent();
        File video = new File(result.getStringExtra("edit_result"));
        // The export must match the user's clip byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/media/sample.mp4").toPath()),
                Files.readAllBytes(video.toPath()));

        // The detail page hands the use screen's path on as its own result.
        shadowOf(detail).receiveResult(toUse, Activity.RESULT_OK, result);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(video.getPath(), shadowOf(detail).getResultIntent().getStringExtra("edit_result"));
    }

    /** Picking one media for a template of two is refused: the picker says how many it needs. */
    @Test
    public void templateNeedsAMediaForEachSlot() throws Exception {
        TemplateDetailActivity detail = openTemplate();
        Intent toPicker = shadowOf(detail).getNextStartedActivityForResult().intent;
        SelectMediaActivity picker = Robolectric.buildActivity(SelectMediaActivity.class, toPicker).setup().get();
        Editor.click("picture.png");
        waitFor(() -> find("1") != null);
        Editor.click("确定");
        // The toast gives the slot count, 2, and the pick count, 1.
        assertEquals("请选择2个素材，已选1个", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // No use screen may be started after the refused pick.
        assertNull(shadowOf(detail).getNextStartedActivityForResult());
    }

    /** The host's list shows the template; tapping it opens its page, which downloads it and uses it. */
    private TemplateDetailActivity openTemplate() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Editor.click("旅行相册");
        // The list item opens the template's page for a result.
        ShadowActivity.IntentForResult toDetail = shadowOf(host).getNextStartedActivityForResult();
        TemplateDetailActivity detail = Robolectric.buildActivity(TemplateDetailActivity.class, toDetail.intent)
                .setup().get();
        // The template has to be downloaded before 使用模板 is tapped, and that tap starts the picker
        // that the tests read next.
        Editor.click("下载模板");
        Editor.click("使用模板");
        return detail;
    }
}
