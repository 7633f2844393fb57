package bindingAdapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters for a view's visibility and selected state.
 */
public class ViewBindingUtils {

    /** Shows the view when {@code visible}, else takes it out of the layout. */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Takes the view out of the layout when {@code gone}, else shows it. */
    @BindingAdapter("gone")
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("selected")
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}
