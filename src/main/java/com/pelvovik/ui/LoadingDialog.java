/*
 * A modal progress box built in code: a vertical layout holding a spinner and a line of text on a
 * rounded dark background. It can only be created through Builder, which applies the cancel
 * settings right after construction. setProgress can be called while the box shows, to change or
 * hide the text.
 */
package com.pelvovik.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvaza.base.lib.utils.CoreUtils;

/**
 * A small modal box with a spinner and a line of text telling what is being done.
 */
public class LoadingDialog extends Dialog {

    /**
     * Starts visible with no text, so its top padding takes space until setProgress gets null or
     * an empty string.
     */
    private final TextView mTvProgress;

    private LoadingDialog(Context context) {
        super(context);
        // Comes before setContentView, because the window feature has to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = CoreUtils.dpToPixel(20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(CoreUtils.dpToPixel(120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6222222);
        background.setCornerRadius(CoreUtils.dpToPixel(10));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        mTvProgress = new TextView(context);
        mTvProgress.setTextColor(Color.WHITE);
        mTvProgress.setTextSize(14);
        mTvProgress.setGravity(Gravity.CENTER);
        mTvProgress.setPadding(0, padding / 2, 0, 0);
        layout.addView(mTvProgress);
        setContentView(layout);
        if (getWindow() != null) {
            // An empty drawable replaces the window's default background, so only the rounded
            // layout shows.
            getWindow().setBackgroundDrawable(new GradientDrawable());
        }
    }

    /** The text under the spinner; null or empty hides the line. */
    public void setProgress(String progress) {
        mTvProgress.setText(progress);
        mTvProgress.setVisibility(progress == null || progress.isEmpty() ? TextView.GONE : TextView.VISIBLE);
    }

    /** Builds a LoadingDialog. */
    public static class Builder {
        private final Context mContext;
        private boolean mCancelable = true;
        /**
         * Both default to true, so without the setters the box can be dismissed with back or by a
         * tap outside.
         */
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            return dialog;
        }
    }
}
