/*
 * Inflates every layout listed in R.layout under the app theme and, for each layout the generated
 * DataBinderMapperImpl knows, asks the mapper for a binding on the inflated root. Failures are
 * collected instead of stopping at the first, each with its innermost cause, and one assertion at
 * the end lists them all. Merge layouts have no root of their own, so they are inflated into a
 * FrameLayout and checked through its first child.
 */
package com.template.cut;

import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * Every layout of R.layout opens: it inflates with the app's theme, and a layout that the app's
 * binding mapper registers is bound through it (its views mapped into the binding's slots).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesAndBindsThroughTheMapper() throws Exception {
        // Views that resolve theme attributes while inflating need AppTheme on their context, so
        // the theme is wrapped around the application.
        ContextThemeWrapper context =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // looked up by name: the mapper compiles only once every binding class of the app does
        DataBinderMapper mapper = (DataBinderMapper) Class.forName("com.template.cut.DataBinderMapperImpl")
                .getDeclaredConstructor().newInstance();
        List<String> failed = new ArrayList<>();
        // R.layout's public fields are one static int per layout; getInt(null) reads a static
        // field.
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int layoutId = field.getInt(null);
            try {
                // A fresh parent for each layout, so a merge layout's first child is always at
                // index 0.
                FrameLayout parent = new FrameLayout(context);
                View root;
                // A merge root inflates only when attached to a parent, so it is attached and its
                // first child stands in for the root; other layouts are inflated unattached, the
                // parent used for layout params only.
                if (isMerge(context, layoutId)) {
                    inflater.inflate(layoutId, parent, true);
                    root = parent.getChildAt(0);
                } else {
                    root = inflater.inflate(layoutId, parent, false);
                }
                // The key is "layout/" plus the layout name plus "_0", e.g. "layout/dialog_cdk_0";
                // only when the mapper gives back this very id is the layout treated as a binding
                // layout, and others are only inflated.
                if (mapper.getLayoutId("layout/" + name + "_0") == layoutId) {
                    // No DataBindingComponent is passed.
                    ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
                    if (binding == null) {
                        throw new AssertionError("the mapper gives no binding");
                    }
                }
            } catch (Throwable e) {
                Throwable cause = e;
                // Walks to the innermost cause; the self-check stops the loop on a throwable that
                // names itself as its cause.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                // A line reads like "dialog_cdk: android.view.InflateException ... <-
                // java.lang.ClassNotFoundException ...", the innermost cause added only when it
                // differs from the caught one.
                failed.add(name + ": " + e + (cause != e ? " <- " + cause : ""));
            }
        }
        assertTrue(failed.size() + " layouts do not open:\n" + String.join("\n", failed),
                failed.isEmpty());
    }

    /**
     * Reads the layout's XML up to the first start tag; true only when that root element is merge,
     * and a document without any element gives false.
     */
    private static boolean isMerge(ContextThemeWrapper context, int layoutId) throws Exception {
        try (XmlResourceParser parser = context.getResources().getLayout(layoutId)) {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG
                    && type != XmlPullParser.END_DOCUMENT) {
                // skips to the root element
            }
            return type == XmlPullParser.START_TAG && "merge".equals(parser.getName());
        }
    }
}
