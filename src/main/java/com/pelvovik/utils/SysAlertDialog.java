package com.pelvovik.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The editor's plain dialogs.
 */
public class SysAlertDialog {
    /** How long an auto-hiding dialog stays when no time is given, in milliseconds. */
    public static final int DEFAULT_HIDE_DELAY = 2000;

    /** Shows a message that closes by itself after delay milliseconds (0: the default time). */
    public static AlertDialog showAutoHideDialog(Context context, String title, String message, int delay) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .create();
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, delay > 0 ? delay : DEFAULT_HIDE_DELAY);
        return dialog;
    }
}
