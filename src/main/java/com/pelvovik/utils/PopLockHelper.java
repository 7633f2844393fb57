/*
 * Builds a small popup with two checkboxes each time showLock runs. It reads the current locks
 * from the drag view and writes each change straight back to it. Each box's listener also works
 * out the lock button's selected state from both boxes, so the button stays selected while either
 * lock is on.
 */
package com.pelvovik.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.pelvovik.ui.edit.EditDragMediaView;

/**
 * The lock menu of the media frame on the preview: locks the media's size and its angle, so the
 * frame's handles no longer change them. The lock button shows as selected while a lock is on.
 */
public class PopLockHelper {
    /**
     * Padding in raw pixels, not scaled by screen density.
     */
    private static final int PADDING = 24;

    public void showLock(Activity activity, EditDragMediaView dragView, ImageView btnLock) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(PADDING, PADDING, PADDING, PADDING);
        content.setBackgroundColor(Color.DKGRAY);
        CheckBox size = lockBox(activity, "锁定大小", dragView.isLockSize());
        CheckBox angle = lockBox(activity, "锁定角度", dragView.isLockAngle());
        size.setOnCheckedChangeListener((view, checked) -> {
            dragView.setLockSize(checked);
            // The other box is read when the change happens, so the button shows the current pair
            // rather than the state when the popup opened.
            btnLock.setSelected(checked || angle.isChecked());
        });
        angle.setOnCheckedChangeListener((view, checked) -> {
            dragView.setLockAngle(checked);
            btnLock.setSelected(checked || size.isChecked());
        });
        content.addView(size);
        content.addView(angle);
        PopupWindow popup = new PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // On older Android versions a background drawable is needed for touches outside the popup
        // to dismiss it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.showAsDropDown(btnLock);
    }

    private CheckBox lockBox(Activity activity, String text, boolean checked) {
        CheckBox box = new CheckBox(activity);
        box.setText(text);
        box.setTextColor(Color.WHITE);
        box.setChecked(checked);
        return box;
    }
}
