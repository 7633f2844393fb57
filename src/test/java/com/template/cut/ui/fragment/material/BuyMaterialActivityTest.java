/*
 * Fetches the first course of category 2 straight from DataRepository, starts BuyMaterialActivity
 * with it as the materialDetails extra and clicks 立即购买. It then polls the user's orders through
 * requestVipInfo until one exists. The checks are that the order carries the course title and
 * actual price, that it has no pay code, and that the screen started no activity. The user is
 * logged out and the backend stopped in finally.
 */
package com.template.cut.ui.fragment.material;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.template.cut.AppTestSupport;
import com.template.cut.base.MaterialCollegeCourseBean;
import com.template.cut.base.PageBean;
import com.template.cut.base.PurchaseInfo;
import com.template.cut.request.DataRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** Buying a material course with WeChat Pay (nothing in the app starts this screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class BuyMaterialActivityTest {

    /** Buy now orders the course at its price (v1/wechat/pay/prepay); the order stays unpaid, so the resources don't open. */
    @Test
    public void buyNowOrdersTheCourseUnpaid() throws Exception {
        BackendServer server = backend();
        try {
            AppTestSupport.login(server, "13800138020");
            // The course comes from the backend itself, so the title and price compared below are
            // whatever the server lists first.
            PageBean<ArrayList<MaterialCollegeCourseBean>> page = AppTestSupport.<PageBean<ArrayList<MaterialCollegeCourseBean>>>call((cb, k) ->
                    DataRepository.Companion.getInstance().getMaterialOrCollegeCourses(2, 1, 0, cb, k)).getData();
            MaterialCollegeCourseBean course = page.getData().get(0);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyMaterialActivity.class)
                    .putExtra("materialDetails", course);
            BuyMaterialActivity activity = Robolectric.buildActivity(BuyMaterialActivity.class, intent).setup().get();
            find(activity.getWindow().getDecorView(), "立即购买").performClick();

            // A one-element array lets the lambda passed to waitFor keep the last list it fetched
            // for the checks after the wait.
            List<PurchaseInfo>[] orders = new List[1];
            waitFor(() -> {
                orders[0] = AppTestSupport.<List<PurchaseInfo>>call((cb, k) ->
                        DataRepository.Companion.getInstance().requestVipInfo(cb, k)).getData();
                // The order appears only after the click is handled, so the wait keeps asking
                // until the list is not empty.
                return !orders[0].isEmpty();
            });
            assertEquals(course.getTitle(), orders[0].get(0).getGood());
            assertEquals(course.getGood().getActualPrice(), orders[0].get(0).getAmount());
            assertNull(orders[0].get(0).getPayCode());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            AppTestSupport.logout();
            server.stop();
        }
    }
}
