/*
 * The user is made VIP before the screen starts. Then the three buttons are clicked in turn and
 * each effect is read back through Robolectric: the started-activity queue for the dial and WeChat
 * Work intents, and the system clipboard for the copy. The dial button's label carries the number,
 * so waiting for that label also shows that the service data has arrived.
 */
package com.template.cut.ui.activity;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.template.cut.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** Customer service: the service's phone, WeChat id and WeChat Work link from v1/koc/wx/office. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ConsultActivityTest {

    /** A VIP user calls the service's number, copies its WeChat id and opens its WeChat Work link. */
    @Test
    public void vipUserCallsCopiesAndOpensWeChat() throws Exception {
        BackendServer server = backend();
        try {
            // login returns the user that makeVip upgrades, so the screen opens as a VIP user.
            AppTestSupport.makeVip(server, AppTestSupport.login(server, "13800138058"));
            ConsultActivity activity = Robolectric.buildActivity(ConsultActivity.class).setup().get();
            View screen = activity.getWindow().getDecorView();
            // The screen fills in from an asynchronous request; clicking before this would find no
            // such label.
            waitFor(() -> find(screen, "拨打电话 4000000000") != null);

            find(screen, "拨打电话 4000000000").performClick();
            // getNextStartedActivity takes the intent off the queue, so the later read sees only
            // the WeChat Work intent.
            Intent dial = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:4000000000", dial.getDataString());

            find(screen, "复制微信号").performClick();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(server.baseUrl() + "/media/cover.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            find(screen, "添加客服微信").performClick();
            Intent wechat = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, wechat.getAction());
            assertEquals("https://work.weixin.example/kf", wechat.getDataString());
        } finally {
            // The login is undone and the server stopped even when an assertion fails.
            AppTestSupport.logout();
            server.stop();
        }
    }
}
