/*
 * Builds one TextView per menu label and colours them so the current one stands out. Clicks go
 * through select(), which recolours every child and tells the listener. addMenu uses the same
 * path, silently, to set the starting choice.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaza.base.lib.utils.CoreUtils;

import java.util.ArrayList;

/**
 * A row of text menus (the camera's 拍照 / 录像 switch): one of them is picked, shown bright,
 * and the listener hears the index of a newly picked one.
 */
public class CustomMenuView extends LinearLayout {

    /** Hears the index of the picked menu. */
    public interface OnMenuListener {
        void onMenu(int position);
    }

    private static final int COLOR_NORMAL = 0x99FFFFFF;
    private static final int COLOR_SELECTED = 0xFFFFCC00;

    private OnMenuListener mListener;
    private int mCurrent = -1;

    public CustomMenuView(Context context) {
        this(context, null);
    }

    public CustomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setListener(OnMenuListener listener) {
        mListener = listener;
    }

    /** Shows the menus, with the one at current picked. */
    public void addMenu(ArrayList<String> menus, int current) {
        // Any earlier menus are replaced, not added to.
        removeAllViews();
        int padding = CoreUtils.dpToPixel(12);
        for (int i = 0; i < menus.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(menus.get(i));
            textView.setTextSize(14);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            final int position = i;
            textView.setOnClickListener(v -> select(position, true));
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // An index outside the menus leaves every label in the normal colour.
        select(current, false);
    }

    private void select(int position, boolean notify) {
        // A click on the menu already picked is ignored, but a silent select always repaints.
        if (position == mCurrent && notify) {
            return;
        }
        mCurrent = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        if (notify && mListener != null) {
            mListener.onMenu(position);
        }
    }
}
