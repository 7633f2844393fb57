/*
 * A centred text view with its icon on top, used as a clickable menu item. Disabling it also
 * lowers its alpha, and setBackground(boolean) puts in or removes a rounded translucent highlight.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alvaza.base.lib.utils.CoreUtils;

/**
 * One item of the editor's menus: an icon above its title (android:drawableTop and
 * android:text in layouts). A disabled item is dimmed; an item can be highlighted with a
 * rounded background while its panel is open.
 */
public class HorizontalEditMenuView extends AppCompatTextView {

    private static final int HIGHLIGHT_COLOR = 0x33FFFFFF;

    public HorizontalEditMenuView(Context context) {
        this(context, null);
    }

    public HorizontalEditMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setCompoundDrawablePadding(CoreUtils.dpToPixel(4));
        setClickable(true);
    }

    /** Replaces the icon. */
    public void setDrawables(int resId) {
        // The icon keeps its intrinsic size; any left, right or bottom drawable is removed.
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /** Shows or clears the highlight behind the item. */
    public void setBackground(boolean highlight) {
        // An overload beside View.setBackground(Drawable). The cast in the else branch picks that
        // overload and clears the background. A new drawable is built on every highlight.
        if (highlight) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(HIGHLIGHT_COLOR);
            background.setCornerRadius(CoreUtils.dpToPixel(6));
            setBackground(background);
        } else {
            setBackground((Drawable) null);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Alpha is 0.4 when disabled and full when enabled, so the dimming always follows the
        // enabled state.
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.4f);
    }
}
