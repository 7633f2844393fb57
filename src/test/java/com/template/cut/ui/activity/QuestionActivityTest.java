/*
 * Opens QuestionActivity for a logged-in user, clicks a question and checks the answer its details
 * screen shows. It then asks goToQuestionListActivity for channel 6, builds the started intent as
 * QuestionDetailsActivity and expects that channel's answer. Both details screens are built from
 * the intents the list screen started, so their extras come from the app.
 */
package com.template.cut.ui.activity;

import static com.template.cut.Screens.backend;
import static com.template.cut.Screens.find;
import static com.template.cut.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.AppTestSupport;
import com.template.cut.utils.MyUtilsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** The FAQ: categories, questions, answers; and the answer for a screen's help channel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class QuestionActivityTest {

    /** A category's question opens its answer; a screen's "?" (channel 6, cloud cut) opens that channel's answer. */
    @Test
    public void questionOpensAnswerAndChannelHelpOpensItsAnswer() throws Exception {
        BackendServer server = backend();
        try {
            AppTestSupport.login(server, "13800138059");
            QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();
            View screen = activity.getWindow().getDecorView();
            waitFor(() -> find(screen, "常见问题") != null && find(screen, "如何下载素材") != null);
            View row = find(screen, "如何下载素材");
            // Climbs from the text to the list's direct child, the row itself, so the click lands
            // on the item rather than on the label inside it.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            Intent open = shadowOf(activity).getNextStartedActivity();
            QuestionDetailsActivity details = Robolectric.buildActivity(QuestionDetailsActivity.class, open).setup().get();
            waitFor(() -> find(details.getWindow().getDecorView(), "如何下载素材：请按页面提示操作。") != null);

            // With true and 6, the helper starts the next activity from the list screen, and that
            // intent is taken below.
            MyUtilsKt.goToQuestionListActivity(activity, true, 6);
            QuestionDetailsActivity byChannel = Robolectric.buildActivity(QuestionDetailsActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            waitFor(() -> find(byChannel.getWindow().getDecorView(), "如何提交云剪作品：请按页面提示操作。") != null);
        } finally {
            // Runs whatever the outcome, before the server stops.
            AppTestSupport.logout();
            server.stop();
        }
    }
}
