/*
 * A loading dialog made through its Builder. The builder inflates the layout once, starts an
 * animated drawable in the spinner image, and finds the message text and the cancel button.
 * build() places that view in a new dialog with a transparent, centered window and hands it the
 * message view, so setMessage can change the text later. Cancel clicks go to cancelListener when
 * one is set.
 */
package com.template.cut.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.template.cut.R;

import imageloader.ImageLoaderConfig;

public class LoadingDialog2 extends Dialog {

    public TextView messageView;

    public LoadingDialog2(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public void setMessage(String message) {
        // A null message keeps the current text. messageView must already be set, which build()
        // does.
        if(message != null) {
            messageView.setText(message);
        }
    }

    public void setMessageView(TextView messageView) {
        this.messageView = messageView;
    }

    public static class Builder {

        public final Context context;
        public final View view;
        /**
         * Public and without a setter; while it is null, cancel clicks do nothing.
         */
        public CancelListener cancelListener;
        public final TextView messageView;
        public final ImageView cancelButton;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;

        @SuppressLint("InflateParams")
        public Builder(Context context) {
            this.context = context;
            // Inflated once with no parent, so each builder owns one view, and build() puts that
            // view into its dialog.
            this.view = LayoutInflater.from(context).inflate(R.layout.dialog_pro_loading, null);
            ImageView loadingView = view.findViewById(R.id.loading);
            // Loads the animated drawable into the spinner through the image loader helper using
            // Glide for this context.
            ImageLoaderConfig.display(com.bumptech.glide.Glide.with(context), loadingView, R.drawable.animated, 0);
            this.messageView = view.findViewById(R.id.tvProgress);
            this.cancelButton = view.findViewById(R.id.iv_cancel);
            // The listener is looked up at click time, so cancelListener may be set even after
            // build().
            this.cancelButton.setOnClickListener(view -> onCancelClick(view));
        }

        private void onCancelClick(View view) {
            if(cancelListener != null) {
                cancelListener.onCancel();
            }
        }

        public LoadingDialog2 build() {
            LoadingDialog2 loadingProgressDialog = new LoadingDialog2(context, R.style.dialog_style);
            loadingProgressDialog.setContentView(this.view);
            loadingProgressDialog.setMessageView(this.messageView);
            final Window window = loadingProgressDialog.getWindow();
            // getWindow can return null; then the window styling is skipped, but the content and
            // the cancel settings still apply.
            if (null != window) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.vemultitrack_rename_anim);
            }
            // Both flags default to true and are read only here, so the setters must be called
            // before build().
            loadingProgressDialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
            loadingProgressDialog.setCancelable(this.cancelable);
            return loadingProgressDialog;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }
    }

    public interface CancelListener {
        public void onCancel();
    }
}
