package com.template.cut.ui.fragment;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.template.cut.app.Constants;
import com.template.cut.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        server.stop();
    }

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
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Job 10: a sub-category and a zone are switched, a title and a Kuaishou link are copied. */
    @Test
    public void switchSubCategoryAndZoneAndCopyTitleAndLink() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> zone(main, Constants.CATEGORY_DOUYIN) != null && find(zone(main, Constants.CATEGORY_DOUYIN), "保湿面霜") != null);
        View douyin = zone(main, Constants.CATEGORY_DOUYIN);
        ((View) find(douyin, "食品").getParent().getParent()).performClick();
        waitFor(() -> find(douyin, "坚果礼盒") != null);
        View row = (View) find(douyin, "坚果礼盒").getParent();
        find(row, "复制文案").performClick();
        assertEquals("坚果礼盒", clip(main));

        find(main.getWindow().getDecorView(), "快手专区").performClick();
        waitFor(() -> zone(main, Constants.CATEGORY_KUAISHOU) != null && find(zone(main, Constants.CATEGORY_KUAISHOU), "口红套装") != null);
        View kuaishou = zone(main, Constants.CATEGORY_KUAISHOU);
        find((View) find(kuaishou, "口红套装").getParent(), "复制链接").performClick();
        assertEquals("https://ks.example/item/103", clip(main));
    }
}
