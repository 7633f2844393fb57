/*
 * Measures a FlowLayout that holds three 40 by 10 views within at most 100 pixels, lays it out and
 * checks where the third view wraps.
 */
package com.template.cut.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void wrapsChildrenThatPassTheWidthOntoTheNextLine() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        View[] tags = new View[3];
        for (int i = 0; i < tags.length; i++) {
            tags[i] = new View(flow.getContext());
            flow.addView(tags[i], new ViewGroup.LayoutParams(40, 10));
        }

        flow.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());

        // Two views fill 80 of the 100 pixels, so the third, which needs 40 more, starts a second
        // row at left 0 and top 10. Two rows of 10 give a height of 20, and the width is reported
        // as the full AT_MOST limit of 100.
        assertEquals(100, flow.getMeasuredWidth());
        assertEquals(20, flow.getMeasuredHeight());
        assertEquals(40, tags[1].getLeft());
        assertEquals(0, tags[1].getTop());
        assertEquals(0, tags[2].getLeft());
        assertEquals(10, tags[2].getTop());
    }
}
