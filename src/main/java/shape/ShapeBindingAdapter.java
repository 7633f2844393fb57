/*
 * Turns seven groups of shape settings and seven optional text colours into a view's background
 * and text colour. applyShape hands each group to state, which builds a GradientDrawable from
 * fill, gradient, stroke, corners, size and padding, scales every length by the screen density,
 * and wraps the result in an InsetDrawable when insets are given. state returns null when a group
 * would draw nothing. The non-null drawables go into a StateListDrawable with the specific states
 * first and the normal one last, and applyTextColors builds a ColorStateList in the same order.
 * Views that are not TextViews get only the background.
 */
package shape;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * Builds a view's background as a shape in code, the bindings' replacement for shape drawables.
 * Seven states are described one after the other, in the order normal, pressed, selected, checked,
 * focused, activated and disabled; each has the same 29 values: shape, solid colour, stroke (colour,
 * width, dash width, dash gap), corner radius and the four corners (top left, bottom left, top right,
 * bottom right), gradient (start, centre and end colours, orientation as an ordinal of
 * {@link GradientDrawable.Orientation}, type, centre x and y, radius), size, padding and insets.
 * Then come the text colours of the seven states. A state with no colour is left out; lengths are dp.
 */
public class ShapeBindingAdapter {

    /**
     * Every group lines up with state's parameters in the same order, so a new setting has to be
     * added to all seven groups, to state and to each of the seven calls. Nullable Integer and
     * Float arguments mean "not given"; for primitive ones 0 means not given.
     */
    public static void applyShape(
            View view, int shape, Integer solidColor, int strokeColor, float strokeWidth,
            float dashWidth, float dashGap, float radius, float topLeftRadius,
            float bottomLeftRadius, float topRightRadius, float bottomRightRadius,
            Integer startColor, Integer centerColor, Integer endColor, int orientation,
            int gradientType, Float gradientCenterX, Float gradientCenterY, float gradientRadius,
            float width, float height, float paddingLeft, float paddingTop, float paddingRight,
            float paddingBottom, float insetLeft, float insetTop, float insetRight,
            float insetBottom, int pressedShape, Integer pressedSolidColor, int pressedStrokeColor,
            float pressedStrokeWidth, float pressedDashWidth, float pressedDashGap,
            float pressedRadius, float pressedTopLeftRadius, float pressedBottomLeftRadius,
            float pressedTopRightRadius, float pressedBottomRightRadius, Integer pressedStartColor,
            Integer pressedCenterColor, Integer pressedEndColor, int pressedOrientation,
            int pressedGradientType, Float pressedGradientCenterX, Float pressedGradientCenterY,
            float pressedGradientRadius, float pressedWidth, float pressedHeight,
            float pressedPaddingLeft, float pressedPaddingTop, float pressedPaddingRight,
            float pressedPaddingBottom, float pressedInsetLeft, float pressedInsetTop,
            float pressedInsetRight, float pressedInsetBottom, int selectedShape,
            Integer selectedSolidColor, int selectedStrokeColor, float selectedStrokeWidth,
            float selectedDashWidth, float selectedDashGap, float selectedRadius,
            float selectedTopLeftRadius, float selectedBottomLeftRadius,
            float selectedTopRightRadius, float selectedBottomRightRadius,
            Integer selectedStartColor, Integer selectedCenterColor, Integer selectedEndColor,
            int selectedOrientation, int selectedGradientType, Float selectedGradientCenterX,
            Float selectedGradientCenterY, float selectedGradientRadius, float selectedWidth,
            float selectedHeight, float selectedPaddingLeft, float selectedPaddingTop,
            float selectedPaddingRight, float selectedPaddingBottom, float selectedInsetLeft,
            float selectedInsetTop, float selectedInsetRight, float selectedInsetBottom,
            int checkedShape, Integer checkedSolidColor, int checkedStrokeColor,
            float checkedStrokeWidth, float checkedDashWidth, float checkedDashGap,
            float checkedRadius, float checkedTopLeftRadius, float checkedBottomLeftRadius,
            float checkedTopRightRadius, float checkedBottomRightRadius, Integer checkedStartColor,
            Integer checkedCenterColor, Integer checkedEndColor, int checkedOrientation,
            int checkedGradientType, Float checkedGradientCenterX, Float checkedGradientCenterY,
            float checkedGradientRadius, float checkedWidth, float checkedHeight,
            float checkedPaddingLeft, float checkedPaddingTop, float checkedPaddingRight,
            float checkedPaddingBottom, float checkedInsetLeft, float checkedInsetTop,
            float checkedInsetRight, float checkedInsetBottom, int focusedShape,
            Integer focusedSolidColor, int focusedStrokeColor, float focusedStrokeWidth,
            float focusedDashWidth, float focusedDashGap, float focusedRadius,
            float focusedTopLeftRadius, float focusedBottomLeftRadius, float focusedTopRightRadius,
            float focusedBottomRightRadius, Integer focusedStartColor, Integer focusedCenterColor,
            Integer focusedEndColor, int focusedOrientation, int focusedGradientType,
            Float focusedGradientCenterX, Float focusedGradientCenterY,
            float focusedGradientRadius, float focusedWidth, float focusedHeight,
            float focusedPaddingLeft, float focusedPaddingTop, float focusedPaddingRight,
            float focusedPaddingBottom, float focusedInsetLeft, float focusedInsetTop,
            float focusedInsetRight, float focusedInsetBottom, int activatedShape,
            Integer activatedSolidColor, int activatedStrokeColor, float activatedStrokeWidth,
            float activatedDashWidth, float activatedDashGap, float activatedRadius,
            float activatedTopLeftRadius, float activatedBottomLeftRadius,
            float activatedTopRightRadius, float activatedBottomRightRadius,
            Integer activatedStartColor, Integer activatedCenterColor, Integer activatedEndColor,
            int activatedOrientation, int activatedGradientType, Float activatedGradientCenterX,
            Float activatedGradientCenterY, float activatedGradientRadius, float activatedWidth,
            float activatedHeight, float activatedPaddingLeft, float activatedPaddingTop,
            float activatedPaddingRight, float activatedPaddingBottom, float activatedInsetLeft,
            float activatedInsetTop, float activatedInsetRight, float activatedInsetBottom,
            int disabledShape, Integer disabledSolidColor, int disabledStrokeColor,
            float disabledStrokeWidth, float disabledDashWidth, float disabledDashGap,
            float disabledRadius, float disabledTopLeftRadius, float disabledBottomLeftRadius,
            float disabledTopRightRadius, float disabledBottomRightRadius,
            Integer disabledStartColor, Integer disabledCenterColor, Integer disabledEndColor,
            int disabledOrientation, int disabledGradientType, Float disabledGradientCenterX,
            Float disabledGradientCenterY, float disabledGradientRadius, float disabledWidth,
            float disabledHeight, float disabledPaddingLeft, float disabledPaddingTop,
            float disabledPaddingRight, float disabledPaddingBottom, float disabledInsetLeft,
            float disabledInsetTop, float disabledInsetRight, float disabledInsetBottom,
            Integer textColor, Integer pressedTextColor, Integer selectedTextColor,
            Integer checkedTextColor, Integer focusedTextColor, Integer activatedTextColor,
            Integer disabledTextColor) {
        // Index i of this array lines up with STATES[i] and with textColors[i], so the group order
        // is fixed: normal, pressed, selected, checked, focused, activated, disabled.
        Drawable[] drawables = {
                state(view, shape, solidColor, strokeColor, strokeWidth, dashWidth, dashGap,
                radius, topLeftRadius, bottomLeftRadius, topRightRadius, bottomRightRadius,
                startColor, centerColor, endColor, orientation, gradientType, gradientCenterX,
                gradientCenterY, gradientRadius, width, height, paddingLeft, paddingTop,
                paddingRight, paddingBottom, insetLeft, insetTop, insetRight, insetBottom),
                state(view, pressedShape, pressedSolidColor, pressedStrokeColor,
                pressedStrokeWidth, pressedDashWidth, pressedDashGap, pressedRadius,
                pressedTopLeftRadius, pressedBottomLeftRadius, pressedTopRightRadius,
                pressedBottomRightRadius, pressedStartColor, pressedCenterColor, pressedEndColor,
                pressedOrientation, pressedGradientType, pressedGradientCenterX,
                pressedGradientCenterY, pressedGradientRadius, pressedWidth, pressedHeight,
                pressedPaddingLeft, pressedPaddingTop, pressedPaddingRight, pressedPaddingBottom,
                pressedInsetLeft, pressedInsetTop, pressedInsetRight, pressedInsetBottom),
                state(view, selectedShape, selectedSolidColor, selectedStrokeColor,
                selectedStrokeWidth, selectedDashWidth, selectedDashGap, selectedRadius,
                selectedTopLeftRadius, selectedBottomLeftRadius, selectedTopRightRadius,
                selectedBottomRightRadius, selectedStartColor, selectedCenterColor,
                selectedEndColor, selectedOrientation, selectedGradientType,
                selectedGradientCenterX, selectedGradientCenterY, selectedGradientRadius,
                selectedWidth, selectedHeight, selectedPaddingLeft, selectedPaddingTop,
                selectedPaddingRight, selectedPaddingBottom, selectedInsetLeft, selectedInsetTop,
                selectedInsetRight, selectedInsetBottom),
                state(view, checkedShape, checkedSolidColor, checkedStrokeColor,
                checkedStrokeWidth, checkedDashWidth, checkedDashGap, checkedRadius,
                checkedTopLeftRadius, checkedBottomLeftRadius, checkedTopRightRadius,
                checkedBottomRightRadius, checkedStartColor, checkedCenterColor, checkedEndColor,
                checkedOrientation, checkedGradientType, checkedGradientCenterX,
                checkedGradientCenterY, checkedGradientRadius, checkedWidth, checkedHeight,
                checkedPaddingLeft, checkedPaddingTop, checkedPaddingRight, checkedPaddingBottom,
                checkedInsetLeft, checkedInsetTop, checkedInsetRight, checkedInsetBottom),
                state(view, focusedShape, focusedSolidColor, focusedStrokeColor,
                focusedStrokeWidth, focusedDashWidth, focusedDashGap, focusedRadius,
                focusedTopLeftRadius, focusedBottomLeftRadius, focusedTopRightRadius,
                focusedBottomRightRadius, focusedStartColor, focusedCenterColor, focusedEndColor,
                focusedOrientation, focusedGradientType, focusedGradientCenterX,
                focusedGradientCenterY, focusedGradientRadius, focusedWidth, focusedHeight,
                focusedPaddingLeft, focusedPaddingTop, focusedPaddingRight, focusedPaddingBottom,
                focusedInsetLeft, focusedInsetTop, focusedInsetRight, focusedInsetBottom),
                state(view, activatedShape, activatedSolidColor, activatedStrokeColor,
                activatedStrokeWidth, activatedDashWidth, activatedDashGap, activatedRadius,
                activatedTopLeftRadius, activatedBottomLeftRadius, activatedTopRightRadius,
                activatedBottomRightRadius, activatedStartColor, activatedCenterColor,
                activatedEndColor, activatedOrientation, activatedGradientType,
                activatedGradientCenterX, activatedGradientCenterY, activatedGradientRadius,
                activatedWidth, activatedHeight, activatedPaddingLeft, activatedPaddingTop,
                activatedPaddingRight, activatedPaddingBottom, activatedInsetLeft,
                activatedInsetTop, activatedInsetRight, activatedInsetBottom),
                state(view, disabledShape, disabledSolidColor, disabledStrokeColor,
                disabledStrokeWidth, disabledDashWidth, disabledDashGap, disabledRadius,
                disabledTopLeftRadius, disabledBottomLeftRadius, disabledTopRightRadius,
                disabledBottomRightRadius, disabledStartColor, disabledCenterColor,
                disabledEndColor, disabledOrientation, disabledGradientType,
                disabledGradientCenterX, disabledGradientCenterY, disabledGradientRadius,
                disabledWidth, disabledHeight, disabledPaddingLeft, disabledPaddingTop,
                disabledPaddingRight, disabledPaddingBottom, disabledInsetLeft, disabledInsetTop,
                disabledInsetRight, disabledInsetBottom)
        };
        Integer[] textColors = {textColor, pressedTextColor, selectedTextColor, checkedTextColor,
                focusedTextColor, activatedTextColor, disabledTextColor};
        // A StateListDrawable shows the first entry whose state set matches, so the specific
        // states are added before the empty set, which matches every state.
        StateListDrawable list = new StateListDrawable();
        boolean hasStates = false;
        // Starts at 1 so that the normal drawable is added last. Among the specific states the
        // array order decides. A pressed and selected view shows the pressed drawable if there is
        // one, and a disabled but selected view shows the selected drawable if that state has one.
        for (int i = 1; i < STATES.length; i++) {
            if (drawables[i] != null) {
                list.addState(STATES[i], drawables[i]);
                hasStates = true;
            }
        }
        // With only a normal drawable, the list is skipped and that drawable is set directly.
        if (hasStates) {
            // Without a normal drawable the list has no fallback entry, so a view in none of the
            // given states draws no background.
            if (drawables[0] != null) {
                list.addState(STATES[0], drawables[0]);
            }
            view.setBackground(list);
        } else if (drawables[0] != null) {
            // When no group draws anything, the view's background is left as it was.
            view.setBackground(drawables[0]);
        }
        // TextView also covers subclasses such as Button and EditText; any other view ignores the
        // seven text colours.
        if (view instanceof TextView) {
            applyTextColors((TextView) view, textColors);
        }
    }

    /**
     * The empty set matches every state and so acts as the fallback. The last entry uses a negated
     * attribute, which matches a view that is not enabled.
     */
    private static final int[][] STATES = {
            {},
            {android.R.attr.state_pressed},
            {android.R.attr.state_selected},
            {android.R.attr.state_checked},
            {android.R.attr.state_focused},
            {android.R.attr.state_activated},
            {-android.R.attr.state_enabled}
    };

    /** The drawable of one state, or null when the state has neither a fill nor a stroke. */
    private static Drawable state(
            View view, int shape, Integer solidColor, int strokeColor, float strokeWidth,
            float dashWidth, float dashGap, float radius, float topLeftRadius,
            float bottomLeftRadius, float topRightRadius, float bottomRightRadius,
            Integer startColor, Integer centerColor, Integer endColor, int orientation,
            int gradientType, Float gradientCenterX, Float gradientCenterY, float gradientRadius,
            float width, float height, float paddingLeft, float paddingTop, float paddingRight,
            float paddingBottom, float insetLeft, float insetTop, float insetRight,
            float insetBottom) {
        // Any single gradient colour switches the fill to a gradient.
        boolean gradient = startColor != null || centerColor != null || endColor != null;
        // A stroke only counts with a positive width and a non-zero colour. A group with
        // strokeWidth 1, strokeColor 0 and nothing else therefore gives null.
        if (solidColor == null && !gradient && (strokeWidth <= 0 || strokeColor == 0)) {
            return null;
        }
        // Lengths arrive in dp and become pixels through the density: 8 dp at density 3.0 is 24
        // px.
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (gradient) {
            // A missing end borrows the colour beside it, so the array never holds a null. Start A
            // with end B gives [A, B], start A alone gives [A, A] (a flat fill), and start A with
            // centre C gives [A, C, C]. At least one colour is non-null here, so or never unboxes
            // a null.
            int[] colors = centerColor == null
                    ? new int[]{or(startColor, endColor), or(endColor, startColor)}
                    : new int[]{or(startColor, centerColor), centerColor, or(endColor, centerColor)};
            drawable.setColors(colors);
            // orientation is an index into Orientation.values(), so it must lie between 0 and 7.
            // It is read only when there is a gradient.
            drawable.setOrientation(GradientDrawable.Orientation.values()[orientation]);
            // gradientType is passed to setGradientType as it is.
            drawable.setGradientType(gradientType);
            // The centre is a fraction of the bounds rather than a length, so unlike the radius it
            // is not scaled. Giving only x uses 0.5 for y, and giving neither leaves
            // GradientDrawable's own centre.
            if (gradientCenterX != null || gradientCenterY != null) {
                drawable.setGradientCenter(gradientCenterX != null ? gradientCenterX : 0.5f,
                        gradientCenterY != null ? gradientCenterY : 0.5f);
            }
            if (gradientRadius > 0) {
                // The gradient radius is in dp and is scaled to pixels like the other lengths.
                drawable.setGradientRadius(gradientRadius * density);
            }
        } else if (solidColor != null) {
            // A solid colour applies only when there are no gradient colours; when both are given,
            // the gradient wins.
            drawable.setColor(solidColor);
        }
        // The stroke is set whenever its width is positive, even with colour 0 when a fill made
        // the group visible. A dash width of 0 draws a solid line.
        if (strokeWidth > 0) {
            // The width is rounded to whole pixels while the dash lengths stay fractional: 0.5 dp
            // at density 3.0 gives round(1.5) = 2 px.
            drawable.setStroke(Math.round(strokeWidth * density), strokeColor, dashWidth * density,
                    dashGap * density);
        }
        // Per-corner radii take over as soon as any of them is positive, and corners left at 0
        // stay square. Top left 8 with the rest 0 rounds only that corner, whatever radius says.
        if (topLeftRadius > 0 || bottomLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0) {
            float tl = topLeftRadius * density, tr = topRightRadius * density;
            float br = bottomRightRadius * density, bl = bottomLeftRadius * density;
            // setCornerRadii takes x and y pairs clockwise from the top left (top left, top right,
            // bottom right, bottom left), hence the reordering from the parameter order.
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else if (radius > 0) {
            // One radius for all four corners, used only when no per-corner radius is positive.
            drawable.setCornerRadius(radius * density);
        }
        if (width > 0 || height > 0) {
            // -1 leaves that dimension without an intrinsic size, so width 40 with no height gives
            // a drawable 40 dp wide with no fixed height.
            drawable.setSize(width > 0 ? Math.round(width * density) : -1,
                    height > 0 ? Math.round(height * density) : -1);
        }
        if (paddingLeft > 0 || paddingTop > 0 || paddingRight > 0 || paddingBottom > 0) {
            // All four sides are set together and rounded to whole pixels, so sides left at 0 get
            // 0.
            drawable.setPadding(Math.round(paddingLeft * density), Math.round(paddingTop * density),
                    Math.round(paddingRight * density), Math.round(paddingBottom * density));
        }
        if (insetLeft > 0 || insetTop > 0 || insetRight > 0 || insetBottom > 0) {
            // Insets shrink the area drawn inside the view's bounds, and the wrapper is returned
            // instead of the GradientDrawable. A negative inset on its own is not applied.
            return new InsetDrawable(drawable, Math.round(insetLeft * density),
                    Math.round(insetTop * density), Math.round(insetRight * density),
                    Math.round(insetBottom * density));
        }
        return drawable;
    }

    /**
     * Unboxes color, or other when color is null; callers make sure at least one of the two is
     * non-null.
     */
    private static int or(Integer color, Integer other) {
        return color != null ? color : other;
    }

    /** The text colours of the states that give one; the normal colour stays where none is given. */
    private static void applyTextColors(TextView view, Integer[] colors) {
        // Counts the specific states that give a colour, to size the arrays below.
        int count = 0;
        for (int i = 1; i < colors.length; i++) {
            if (colors[i] != null) {
                count++;
            }
        }
        // When nothing is given at all, the text colour stays untouched.
        if (count == 0 && colors[0] == null) {
            return;
        }
        // One slot for each given specific colour plus one for the fallback.
        int[][] states = new int[count + 1][];
        int[] values = new int[count + 1];
        int n = 0;
        // Same precedence as the background: specific states in STATES order, then the empty set
        // last, because a ColorStateList also takes the first matching entry.
        for (int i = 1; i < colors.length; i++) {
            if (colors[i] != null) {
                states[n] = STATES[i];
                values[n++] = colors[i];
            }
        }
        states[n] = STATES[0];
        // Without a normal colour, the fallback is the colour the view shows now: a pressed red
        // alone gives [[pressed], []] with [red, current colour].
        values[n] = colors[0] != null ? colors[0] : view.getCurrentTextColor();
        view.setTextColor(new ColorStateList(states, values));
    }
}
