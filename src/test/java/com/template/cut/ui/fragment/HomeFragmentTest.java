/*
 * Drives the home tab of MainActivity against the test backend. zone walks HomeFragment's child
 * fragments to find the view of the HomeChildFragment for a category id, clip reads the first
 * clipboard item, and started takes the next started activity. Views are found by their displayed
 * text, and the tests climb to parents to reach rows and clickable containers. Asynchronous
 * answers are awaited with waitFor. The resume test replaces the server midway through, so stop
 * always stops whichever server is current.
 */
package com.template.cut.ui.fragment;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.template.cut.AppTestSupport;
import com.template.cut.app.Constants;
import com.template.cut.base.UserInfoState;
import com.template.cut.databinding.HomeChildFragmentBinding;
import com.template.cut.ui.activity.LoginActivity;
import com.template.cut.ui.activity.MainActivity;
import com.template.cut.ui.activity.MyTaskListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.URI;

import server.BackendServer;

/** The home tab: zones, sub-categories, copying a title or link, the dashboard and its shortcuts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeFragmentTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = backend();
    }

    @After
    public void stop() {
        AppTestSupport.logout();
        server.stop();
    }

    /**
     * Returns null until both the HomeFragment and the child for cid are attached, so callers poll
     * it inside waitFor. If several children match, the first one wins.
     */
    private static View zone(FragmentActivity main, int cid) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof HomeChildFragment && ((HomeChildFragment) child).getMCId() == cid) {
                        return child.getView();
                    }
                }
            }
        }
        return null;
    }

    private static String clip(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws if the clipboard holds no clip, so call it only after a copy click.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** A sub-category and a zone are switched, a title and a Kuaishou link are copied. */
    @Test
    public void switchSubCategoryAndZoneAndCopyTitleAndLink() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the Douyin zone exists and shows its first list item. zone is called again
        // on every poll because it returns null before the child fragment is attached.
        waitFor(() -> zone(main, Constants.CATEGORY_DOUYIN) != null && find(zone(main, Constants.CATEGORY_DOUYIN), "保湿面霜") != null);
        View douyin = zone(main, Constants.CATEGORY_DOUYIN);
        ((View) find(douyin, "食品").getParent().getParent()).performClick();
        waitFor(() -> find(douyin, "坚果礼盒") != null);
        // The copy button shares a parent with the item title, so the search for 复制文案 is limited
        // to that row rather than taking the first match on the screen.
        View row = (View) find(douyin, "坚果礼盒").getParent();
        find(row, "复制文案").performClick();
        assertEquals("坚果礼盒", clip(main));

        // The zone switch label lies outside the zone's own view, so it is searched in the whole
        // decor view.
        find(main.getWindow().getDecorView(), "快手专区").performClick();
        waitFor(() -> zone(main, Constants.CATEGORY_KUAISHOU) != null && find(zone(main, Constants.CATEGORY_KUAISHOU), "口红套装") != null);
        View kuaishou = zone(main, Constants.CATEGORY_KUAISHOU);
        find((View) find(kuaishou, "口红套装").getParent(), "复制链接").performClick();
        assertEquals("https://ks.example/item/103", clip(main));
    }

    private static String started(FragmentActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next.getComponent().getClassName();
    }

    /** The dashboard shows the user's total earnings in yuan, and 我的任务 opens my goods. */
    @Test
    public void dashboardShowsEarningsAndOpensMyGoods() throws Exception {
        UserInfoState user = AppTestSupport.login(server, "13800138011");
        server.credit(user.getUserId(), 12345, "带货佣金");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View earnings = (View) find(main.getWindow().getDecorView(), "累计收益").getParent();
        // The 12345 credited above is in hundredths of a yuan and appears as ¥123.45. It is
        // searched only inside the earnings label's parent.
        waitFor(() -> find(earnings, "¥123.45") != null);
        // Drops the starts recorded during setup, so started sees only the launch from the 我的任务
        // click.
        shadowOf(main).clearNextStartedActivities();
        find(main.getWindow().getDecorView(), "我的任务").performClick();
        assertEquals(MyTaskListActivity.class.getName(), started(main));
    }

    /** A failed request: with the backend down a zone gets no sub-categories; back on the screen it asks again and shows them. */
    @Test
    public void failedSubCategoriesAreAskedAgainOnResume() throws Exception {
        // The port is kept before stopping, so the new server can listen on the same address the
        // app already uses.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentActivity main = controller.get();
        waitFor(() -> zone(main, Constants.CATEGORY_DOUYIN) != null);
        // The zone's answer (the failed request) has come when its view model holds it.
        View douyin = zone(main, Constants.CATEGORY_DOUYIN);
        HomeChildViewModel zoneModel = ((HomeChildFragmentBinding) DataBindingUtil.getBinding(douyin)).viewModel;
        waitFor(() -> zoneModel.getClassifition().getValue() != null);
        assertFalse(zoneModel.getClassifition().getValue().getStatus().getSuccess());
        // Runs pending main-looper work, so any view update from the failed answer has happened
        // before the check that no sub-category is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(douyin, "美妆"));

        server = new BackendServer();
        server.start(port);
        // Pausing and then resuming brings the screen back, which makes the zone ask for its
        // sub-categories again, this time from the restarted server.
        controller.pause().resume();
        waitFor(() -> find(zone(main, Constants.CATEGORY_DOUYIN), "保湿面霜") != null);
    }
}
