/*
 * Tests the cloud-cut details screen for task 201, with a fresh backend per test. open builds the
 * screen and waits until the task title shows and the view model holds the Douyin info, so every
 * test starts from a loaded screen. The tests check four things: a tapped tag is copied and a
 * tapped work opens view-only; without VIP, netdisk and sign-up each raise a VIP dialog; a Douyin
 * sign-in answer leads to verification; and a verified VIP user's submitted link joins the task's
 * works. works, vipDialogs and clip read the view tree, every window root and the clipboard.
 */
package com.template.cut.ui.cloudcut;

import static com.template.cut.AppTestSupport.editText;
import static com.template.cut.AppTestSupport.login;
import static com.template.cut.AppTestSupport.loginVip;
import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.template.cut.databinding.CloudCutVerityActivityBinding;
import com.template.cut.douyinapi.DouYinEntryActivity;
import com.template.cut.ui.activity.RenderVideoActivity;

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

/** A cloud-cut task: its materials, Douyin authorisation, applying and submitting the video link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CloudCutTaskDetailsActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    private CloudCutTaskDetailsActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudCutTaskDetailsActivity.class)
                .putExtra("cloudCutTaskId", 201);
        CloudCutTaskDetailsActivity activity = Robolectric.buildActivity(CloudCutTaskDetailsActivity.class, intent).setup().get();
        // Waiting for the Douyin info as well as the title keeps taps from landing before the view
        // model has that answer.
        waitFor(() -> find("面霜种草视频") != null && activity.getMVM().getDyInfo().get() != null);
        return activity;
    }

    /** The works list, below its heading. */
    private static ViewGroup works() {
        View heading = find("作品");
        ViewGroup parent = (ViewGroup) heading.getParent();
        // The works list is taken as the sibling right after the heading in their shared parent,
        // so the layout must keep the two adjacent.
        return (ViewGroup) parent.getChildAt(parent.indexOfChild(heading) + 1);
    }

    private static int vipDialogs() {
        int count = 0;
        // Scans every window root, dialogs included, and counts the roots that contain the
        // open-VIP button. Each VIP dialog adds one, which lets a test tell a second dialog from
        // the first.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (find(WindowManagerGlobal.getInstance().getRootView(name), "立即开通") != null) count++;
        }
        return count;
    }

    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing has been copied; otherwise it returns the text of the first
        // clip item.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void materialsShowTagCopiesAndAWorkOpensToWatch() throws Exception {
        login(server, "13800138042");
        CloudCutTaskDetailsActivity activity = open();
        find("好物推荐").performClick();
        // Tapping a tag copies that tag's own text.
        assertEquals("好物推荐", clip());
        ViewGroup works = works();
        waitFor(() -> works.getChildCount() > 0);
        works.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RenderVideoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("onlyLook", false));
        // onlyLook marks the render screen as view-only, and the path points at the sample video
        // the backend serves.
        assertTrue(next.getStringExtra("renderVideoPath").endsWith("/media/sample.mp4"));
    }

    @Test
    public void withoutVipNetdiskAndSignUpOpenTheVipDialog() throws Exception {
        login(server, "13800138043");
        open();
        find("网盘素材").performClick();
        waitFor(() -> vipDialogs() == 1);
        // The netdisk tap without VIP copies nothing. The sign-up tap then opens a second dialog,
        // hence the count of two.
        assertNull(clip());
        find("立即报名").performClick();
        waitFor(() -> vipDialogs() == 2);
    }

    @Test
    public void douyinAuthorisationBindsTheAccountAndLeadsToVerification() throws Exception {
        loginVip(server, "13800138044");
        CloudCutTaskDetailsActivity activity = open();
        find("立即报名").performClick();
        // The Douyin app answers the sign-in at the app's Douyin entry.
        Bundle extras = new Bundle();
        // Builds the answer that the Douyin app would send: an empty authorisation response plus
        // an auth code under the SDK's extra key. It is delivered to the app's Douyin entry
        // activity.
        new Authorization.Response().toBundle(extras);
        extras.putString("_bytedance_params_authcode", "douyin-auth-code");
        Robolectric.buildActivity(DouYinEntryActivity.class, new Intent().putExtras(extras)).setup();
        // The acknowledgement button marks the end of the authorisation, and tapping it must start
        // verification from the details screen.
        waitFor(() -> find("我知道了") != null);
        find("我知道了").performClick();
        assertEquals(CloudCutVerityActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verifiedVipAppliesAndSubmitsTheVideoLink() throws Exception {
        loginVip(server, "13800138045");
        CloudCutVerityActivity verity = Robolectric.buildActivity(CloudCutVerityActivity.class).setup().get();
        ((CloudCutVerityActivityBinding) verity.getBinding()).editText.setText("看看我的主页 https://www.douyin.com/user/abc");
        find("提交").performClick();
        // The pasted text wraps the profile link in other words. A successful submit finishes the
        // verification screen after it starts the verification card.
        waitFor(() -> verity.isFinishing());
        assertEquals(CloudCutVerityCardActivity.class.getName(),
                shadowOf(verity).getNextStartedActivity().getComponent().getClassName());

        // Reopened after verification, the sign-up button leads to the submit-link button instead
        // of a dialog or an authorisation.
        open();
        find("立即报名").performClick();
        waitFor(() -> find("提交链接") != null);
        find("提交链接").performClick();
        waitFor(() -> find("提交") != null);
        // The link field is found from the submit button's root view, in the window that holds the
        // input dialog.
        editText(find("提交").getRootView()).setText("我的作品 https://v.douyin.com/xyz/ 复制打开");
        find("提交").performClick();
        waitFor(() -> "视频已提交，正在审核中...".equals(ShadowToast.getTextOfLatestToast()));
        // The submitted work now shows among the task's works, beside the seeded one.
        open();
        ViewGroup works = works();
        waitFor(() -> works.getChildCount() == 2);
    }
}
