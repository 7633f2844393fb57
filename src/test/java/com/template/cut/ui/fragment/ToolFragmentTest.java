package com.template.cut.ui.fragment;

import static com.template.cut.Jobs3Login.login;
import static com.template.cut.Jobs3Login.logout;
import static com.template.cut.Jobs3Login.loginVip;
import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvovik.activity.EditActivity;
import com.template.cut.ui.activity.LoginActivity;
import com.template.cut.ui.activity.MainActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

/** The tool tab's free edit ("自定义剪辑", job 23) up to the editor, and its login and VIP gates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ToolFragmentTest {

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

    private Activity openToolTab() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> find("工具") != null);
        find("工具").performClick();
        waitFor(() -> find("自定义剪辑") != null);
        return main;
    }

    @Test
    public void vipCustomCutOpensTheEditorWhichExportsThePickedVideo() throws Exception {
        loginVip(server, "13800138028");
        Activity main = openToolTab();
        find("自定义剪辑").performClick();
        ShadowActivity.IntentForResult toEditor = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EditActivity.class.getName(), toEditor.intent.getComponent().getClassName());
        assertEquals(601, toEditor.requestCode);

        EditActivity editor = Robolectric.buildActivity(EditActivity.class, toEditor.intent).setup().get();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4");
        video.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/media/sample.mp4").toPath(), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The editor's status line counts the scenes once the import is done.
        TextView status = (TextView) ((ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        waitFor(() -> status.getText().toString().startsWith("1 / 0"));
        find("导出").performClick();
        waitFor(() -> shadowOf(editor).getResultCode() == Activity.RESULT_OK);
        assertTrue(new File(shadowOf(editor).getResultIntent().getStringExtra("videoPath")).length() > 0);
    }

    @Test
    public void customCutNeedsLoginThenVip() throws Exception {
        logout();
        Activity main = openToolTab();
        find("自定义剪辑").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login(server, "13800138029");
        find("自定义剪辑").performClick();
        waitFor(() -> find("立即开通") != null);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
