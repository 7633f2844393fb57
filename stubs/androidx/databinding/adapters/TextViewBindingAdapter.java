// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter
// (androidx.databinding:databinding-adapters, not served here).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless the view shows it already, so that a cursor or selection stays. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == null ? old.length() == 0
                : text.equals(old) || !(text instanceof Spanned) && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
