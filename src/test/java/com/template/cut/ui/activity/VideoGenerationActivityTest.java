/*
 * Tests VideoGenerationActivity, whose pages are fragments found by tag: "f0" holds the link field
 * and "f1" the local-video page. pickLocalVideo opens the local page, answers the GET_CONTENT
 * picker with a file URI to a copy of the sample clip, and fills the title. The tests then start
 * the cut and check the MyVideoInfo handed to VideoCuttingResultActivity, the MMKV switches, the
 * picture-in-picture round trip through EditActivity, the server's cut quota and the VIP dialog.
 * Each hop is read from the activity's shadow and replayed with buildActivity or receiveResult.
 */
package com.template.cut.ui.activity;

import static com.template.cut.AppTestSupport.login;
import static com.template.cut.AppTestSupport.loginVip;
import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvovik.activity.EditActivity;
import com.template.cut.base.MyVideoInfo;
import com.template.cut.databinding.FragmentVideoGenerationBinding;
import com.template.cut.ui.fragment.VideoGenerationFragment;
import com.tencent.mmkv.MMKV;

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

/** One-click cut ("AI批量剪辑") from a local video or a share link, and with a picture in picture, up to the results screen; the VIP gate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class VideoGenerationActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = backend();
        // Both storage permissions are granted before any activity is built, so the screens find
        // them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the screen on its local-video page and picks a video file through the content picker. */
    private VideoGenerationActivity pickLocalVideo() throws Exception {
        VideoGenerationActivity activity = Robolectric.buildActivity(VideoGenerationActivity.class).setup().get();
        find("本地视频").performClick();
        waitFor(() -> find("点击选择本地视频") != null);
        ((android.view.View) find("点击选择本地视频").getParent()).performClick();
        // startActivityForResult is recorded in both of the shadow's lists. The for-result entry
        // keeps the intent that receiveResult must answer, and the plain list is read to check the
        // action.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4");
        video.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/media/sample.mp4").toPath(), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Uri.fromFile gives a file URI pointing at the copy made just above.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // Waiting for "已选择视频" shows the picked result was accepted before the title is filled in.
        waitFor(() -> find("已选择视频") != null);
        // The local-video page is found by the tag "f1"; any other tag would return null, and
        // getBinding would then throw.
        VideoGenerationFragment page = (VideoGenerationFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        ((FragmentVideoGenerationBinding) page.getBinding()).etTitle.setText("本地好物");
        return activity;
    }

    @Test
    public void vipCutsALocalVideoAndOpensTheResults() throws Exception {
        loginVip(server, "13800138019");
        VideoGenerationActivity activity = pickLocalVideo();
        find("自动添加贴纸").performClick();
        find("开始剪辑").performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCuttingResultActivity.class.getName(), next.getComponent().getClassName());
        MyVideoInfo info = next.getParcelableExtra("mVideoInfo");
        assertEquals("本地好物", info.getTitle());
        assertTrue(info.getPath().endsWith("clip.mp4"));
        // The defaults passed to decodeBool are the opposite of the expected values, so a key that
        // was never written fails. "cutMusic" must be stored true, and "cutSticker" false after
        // "自动添加贴纸" was tapped.
        assertTrue(MMKV.defaultMMKV().decodeBool("cutMusic", false));
        assertTrue(!MMKV.defaultMMKV().decodeBool("cutSticker", true));
    }

    @Test
    public void vipCutsAParsedShareLinkOnceItsVideoIsDownloaded() throws Exception {
        loginVip(server, "13800138031");
        VideoGenerationActivity activity = Robolectric.buildActivity(VideoGenerationActivity.class).setup().get();
        // The first page is created asynchronously, so the test waits for its fragment before
        // reaching into its binding.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        FragmentVideoGenerationBinding page = (FragmentVideoGenerationBinding) ((VideoGenerationFragment) activity
                .getSupportFragmentManager().findFragmentByTag("f0")).getBinding();
        // The URL sits inside surrounding share text, so "解析链接" has to pick it out of a pasted
        // message.
        page.etLink.setText("好物分享 https://v.douyin.com/abc123/ 复制打开");
        find("解析链接").performClick();
        // the parsed video's title fills the title fields
        waitFor(() -> page.etTitle.getText().length() > 0);
        find("开始剪辑").performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCuttingResultActivity.class.getName(), next.getComponent().getClassName());
        MyVideoInfo info = next.getParcelableExtra("mVideoInfo");
        // The path doubles as the failure message, and a positive length shows the shared video
        // was downloaded before the cut started.
        assertTrue(info.getPath(), new File(info.getPath()).length() > 0);
    }

    @Test
    public void vipAddsAPictureInPictureInTheEditorAndOpensTheResults() throws Exception {
        loginVip(server, "13800138027");
        VideoGenerationActivity activity = pickLocalVideo();
        find("画中画").performClick();
        // The editor is opened for a result, so the wait polls the for-result list rather than the
        // plain one.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent toEditor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditActivity.class.getName(), toEditor.getComponent().getClassName());

        // The editor is built from the recorded intent, so it receives exactly the extras the
        // activity sent.
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, toEditor).setup().get();
        find("添加画中画").performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        File overlay = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4");
        // The overlay is the same clip, which exists because pickLocalVideo copied it there.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(overlay)));
        // The editor's status line counts scenes and pictures in picture once the import is done.
        TextView status = (TextView) ((ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The status view was found by position, the first child of the content view's first
        // child, so a change in the editor's layout breaks that lookup.
        waitFor(() -> status.getText().toString().startsWith("1 / 1"));
        find("完成").performClick();
        // RESULT_PIP is the editor's own result code, which the activity must handle when it is
        // replayed below.
        assertEquals(EditActivity.RESULT_PIP, shadowOf(editor).getResultCode());

        // Clearing the recorded starts drops the editor and picker intents, so the next peek sees
        // only what the result handling starts.
        shadowOf(activity).clearNextStartedActivities();
        // The editor's result intent is delivered under the original request intent, as the system
        // does after the editor finishes.
        shadowOf(activity).receiveResult(toEditor, EditActivity.RESULT_PIP, shadowOf(editor).getResultIntent());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCuttingResultActivity.class.getName(), next.getComponent().getClassName());
        // The whole JSON is the failure message, and it must mention the overlay's file name.
        assertTrue(next.getStringExtra("pipJson"), next.getStringExtra("pipJson").contains("clip.mp4"));
    }

    @Test
    public void cutsBeyondTheServerQuotaAreRefused() throws Exception {
        loginVip(server, "13800138030");
        VideoGenerationActivity activity = pickLocalVideo();
        TextView count = ((FragmentVideoGenerationBinding) ((VideoGenerationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("f1")).getBinding()).tvCount;
        ViewGroup row = (ViewGroup) count.getParent();
        // The view right after the count is tapped eight times, taking the batch from 1 to 9, as
        // the "9" assert confirms.
        for (int i = 0; i < 8; i++) {
            row.getChildAt(row.indexOfChild(count) + 1).performClick();
        }
        assertEquals("9", count.getText().toString());
        // The stand-in grants 20 cuts: two batches of 9 go through, the third is refused.
        for (int i = 0; i < 2; i++) {
            find("开始剪辑").performClick();
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // Clearing after each start lets the next wait detect a fresh start rather than the
            // previous one.
            shadowOf(activity).clearNextStartedActivities();
        }
        // After two batches, 18 of the 20 cuts are spent, leaving 2, fewer than the 9 this third
        // batch asks for.
        find("开始剪辑").performClick();
        waitFor(() -> "视频剩余剪辑次数不足".equals(ShadowToast.getTextOfLatestToast()));
        // No start may be recorded after the refusal toast.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutVipStartCuttingOpensTheVipDialog() throws Exception {
        login(server, "13800138020");
        VideoGenerationActivity activity = pickLocalVideo();
        find("开始剪辑").performClick();
        waitFor(() -> find("立即开通") != null);
        // The VIP dialog replaces the cut, so nothing is started for the user without VIP.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
