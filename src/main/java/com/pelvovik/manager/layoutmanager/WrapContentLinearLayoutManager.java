/*
 * With auto-measure turned off, RecyclerView calls this onMeasure directly. It measures item 0
 * once, multiplies that item's size along the scroll axis by the item count, adds padding, and
 * resolves each side against the parent's measure spec.
 */
package com.pelvovik.manager.layoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager for lists of equal items whose list is wrap_content: it measures the
 * first item and sizes the list to hold all of them (within the room it is given).
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false makes RecyclerView use the onMeasure below instead of its own two-pass
        // measuring.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        // With no items, or with both sides fixed, there is nothing to derive, and an UNSPECIFIED
        // side falls back to the minimum size.
        if (state.getItemCount() == 0 || (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY)) {
            setMeasuredDimension(widthMode == View.MeasureSpec.UNSPECIFIED ? getMinimumWidth() : width,
                    heightMode == View.MeasureSpec.UNSPECIFIED ? getMinimumHeight() : height);
            return;
        }
        View child = recycler.getViewForPosition(0);
        measureChildWithMargins(child, 0, 0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int childWidth = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        int childHeight = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
        // The measured item goes back to the recycler so it can be reused in the real layout.
        recycler.recycleView(child);
        boolean horizontal = getOrientation() == HORIZONTAL;
        int count = state.getItemCount();
        int wanted = (horizontal ? childWidth * count : childWidth) + getPaddingLeft() + getPaddingRight();
        // For example, in a vertical list of 5 items, each 40 px tall with 4 px top and bottom
        // margins, 48 times 5 gives 240 plus padding, and an AT_MOST of 200 then caps the height
        // at 200.
        int wantedHeight = (horizontal ? childHeight : childHeight * count) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolve(widthMode, width, wanted), resolve(heightMode, height, wantedHeight));
    }

    private static int resolve(int mode, int size, int wanted) {
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        }
        // AT_MOST caps the wanted size, and UNSPECIFIED takes it as is.
        return mode == View.MeasureSpec.AT_MOST ? Math.min(size, wanted) : wanted;
    }
}
