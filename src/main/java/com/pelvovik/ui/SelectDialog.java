/*
 * A bottom sheet built in code: one row per option with its icon at the left, then a centred
 * cancel row. The constructor lays out the rows and ties each row to its index. Builder collects
 * the options, listener and cancel settings, and applies the settings after construction. Tapping
 * an option only calls the listener, and the sheet stays open unless the listener closes it. The
 * cancel row cancels the sheet.
 */
package com.pelvovik.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaza.base.lib.utils.CoreUtils;
import com.pelvovik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet at the bottom of the screen listing options (icon and title) above a cancel row;
 * the listener hears the index of the tapped option.
 */
public class SelectDialog extends Dialog {

    /** Hears the index of the tapped option, in the order they were set. */
    public interface OnSelectListener {
        void onSelect(int which);
    }

    /** One option: its title and its icon (bounds already set, or null). */
    public static class SelectOption {
        private final String mTitle;
        /**
         * Passed as it is to setCompoundDrawables, so it needs its bounds set beforehand or it is
         * drawn with empty bounds.
         */
        private final Drawable mIcon;

        public SelectOption(String title, Drawable icon) {
            mTitle = title;
            mIcon = icon;
        }
    }

    /**
     * Protected so subclasses can supply fixed options, as UnifiedSettingDialog does. options must
     * not be null; an empty list leaves only the cancel row.
     */
    protected SelectDialog(Context context, List<SelectOption> options, OnSelectListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = CoreUtils.dpToPixel(16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF2A2A2A);
        background.setCornerRadius(CoreUtils.dpToPixel(12));
        layout.setBackground(background);
        for (int i = 0; i < options.size(); i++) {
            SelectOption option = options.get(i);
            TextView item = createRow(context, option.mTitle, padding);
            item.setCompoundDrawables(option.mIcon, null, null, null);
            item.setCompoundDrawablePadding(padding);
            // Copied into a final local for the lambda; the index is the option's position in the
            // list.
            final int which = i;
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(which);
                }
            });
            layout.addView(item);
        }
        TextView cancel = createRow(context, context.getString(R.string.cancel), padding);
        cancel.setGravity(Gravity.CENTER);
        // cancel() rather than dismiss(), so an OnCancelListener set on the dialog also hears this
        // row.
        cancel.setOnClickListener(v -> cancel());
        layout.addView(cancel);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new GradientDrawable());
            // Pinned to the bottom at full width, so the rounded layout spans the screen's width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView createRow(Context context, String text, int padding) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(15);
        row.setTextColor(Color.WHITE);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }

    /** Builds a SelectDialog. */
    public static class Builder {
        private final Context mContext;
        private final List<SelectOption> mOptions = new ArrayList<>();
        private OnSelectListener mListener;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setOption(List<SelectOption> options) {
            // Replaces earlier options instead of adding to them. The elements are copied, so
            // later changes to the caller's list have no effect.
            mOptions.clear();
            mOptions.addAll(options);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setListener(OnSelectListener listener) {
            mListener = listener;
            return this;
        }

        public SelectDialog create() {
            // The builder's own list is passed, so the rows reflect the options as they stand when
            // create is called.
            SelectDialog dialog = new SelectDialog(mContext, mOptions, mListener);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            return dialog;
        }
    }
}
