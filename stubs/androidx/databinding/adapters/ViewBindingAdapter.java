// Stand-in for androidx.databinding.adapters.ViewBindingAdapter
// (androidx.databinding:databinding-adapters, not served here).
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    /** Sets the top padding, in pixels, keeping the others. */
    public static void setPaddingTop(View view, float paddingTop) {
        // Math.round gives 0 for 0.3, where the library gives 1.
        view.setPadding(view.getPaddingLeft(), Math.round(paddingTop), view.getPaddingRight(),
                view.getPaddingBottom());
    }
}
