/*
 * Builds its children in code and switches between two states: loading (spinner, loading text,
 * reload off) and error (no spinner, a message, reload on or off). Taps on the panel reach the
 * reload path only in the error state, because showLoading clears mCanReload. The cancel button
 * follows setHideCancel in both states, and making the panel visible again always resets it to
 * loading.
 */
package com.pelvovik.ui.loading;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvaza.base.lib.utils.CoreUtils;
import com.pelvovik.R;

/**
 * The panel a material list shows while it loads: a spinner with a cancel button. After
 * loadError it shows the error instead; when reloading is allowed, tapping the panel asks the
 * listener to load again and goes back to the spinner if it does.
 */
public class CustomLoadingView extends LinearLayout {

    /** Hears cancel and reload requests. */
    public interface OnCustomLoadingListener {
        void onCancel();

        /** Loads again; returns whether loading started. */
        boolean reloadLoading();
    }

    private final ProgressBar mProgressBar;
    private final TextView mTvMessage;
    private final TextView mTvCancel;
    private OnCustomLoadingListener mListener;
    /**
     * Remembered so that each later state switch keeps the cancel button hidden; both state
     * methods apply it again.
     */
    private boolean mHideCancel;
    /**
     * True only while an error with reload is on screen; it guards the panel's click listener.
     */
    private boolean mCanReload;

    public CustomLoadingView(Context context) {
        this(context, null);
    }

    public CustomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Makes the panel consume taps, so touches do not reach the views behind it while it
        // shows.
        setClickable(true);
        int padding = CoreUtils.dpToPixel(10);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(CoreUtils.dpToPixel(36), CoreUtils.dpToPixel(36)));
        mTvMessage = new TextView(context);
        mTvMessage.setTextColor(0xCCFFFFFF);
        mTvMessage.setTextSize(13);
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setPadding(padding, padding, padding, padding);
        addView(mTvMessage);
        mTvCancel = new TextView(context);
        mTvCancel.setText(R.string.cancel);
        mTvCancel.setTextColor(Color.WHITE);
        mTvCancel.setTextSize(13);
        mTvCancel.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        mTvCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        addView(mTvCancel);
        setOnClickListener(v -> {
            // The spinner comes back only when the listener reports that loading began; otherwise
            // the error and its retry hint stay on screen.
            if (mCanReload && mListener != null && mListener.reloadLoading()) {
                showLoading();
            }
        });
        // Runs after all three children exist, since it touches each of them.
        showLoading();
    }

    public void setListener(OnCustomLoadingListener listener) {
        mListener = listener;
    }

    /** Fills the panel with a colour. */
    public void setBackground(int color) {
        setBackgroundColor(color);
    }

    public void setHideCancel(boolean hideCancel) {
        mHideCancel = hideCancel;
        mTvCancel.setVisibility(hideCancel ? GONE : VISIBLE);
    }

    /** Shows the generic load error; tapping reloads. */
    public void loadError() {
        loadError(null, true);
    }

    /** Shows the message (or the generic error when empty); tapping reloads. */
    public void loadError(String message) {
        loadError(message, true);
    }

    /** Shows the message (or the generic error when empty); tapping reloads when reload is set. */
    public void loadError(String message, boolean reload) {
        mCanReload = reload;
        mProgressBar.setVisibility(GONE);
        String text = TextUtils.isEmpty(message) ? getContext().getString(R.string.loading_error) : message;
        // With reload set, the retry hint is added as a second line below the message.
        mTvMessage.setText(reload ? text + "\n" + getContext().getString(R.string.custom_loading_retry) : text);
        mTvCancel.setVisibility(mHideCancel ? GONE : VISIBLE);
    }

    private void showLoading() {
        mCanReload = false;
        mProgressBar.setVisibility(VISIBLE);
        mTvMessage.setText(R.string.isloading);
        mTvCancel.setVisibility(mHideCancel ? GONE : VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        // Checked before super.setVisibility so getVisibility still returns the old value; only a
        // change from hidden to shown resets, so an error stays when the panel is already visible.
        if (visibility == VISIBLE && getVisibility() != VISIBLE) {
            showLoading();
        }
        super.setVisibility(visibility);
    }
}
