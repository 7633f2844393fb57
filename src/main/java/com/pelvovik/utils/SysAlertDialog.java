/*
 * Builds the editor's alert and loading dialogs in code. Alert dialogs are handed back to the
 * caller. Only one loading dialog at a time is kept, in a static field, so any screen can close it
 * through cancelLoadingDialog, and showing a new one closes the old one first. These methods
 * create and show views, so they must be called on the main thread.
 */
package com.pelvovik.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The editor's plain dialogs.
 */
public class SysAlertDialog {
    /** How long an auto-hiding dialog stays when no time is given, in milliseconds. */
    public static final int DEFAULT_HIDE_DELAY = 2000;
    /**
     * Padding of the loading dialog, in raw pixels.
     */
    private static final int PADDING = 48;
    /**
     * The loading dialog that is showing, or null. It keeps a reference to its Context until
     * cancelLoadingDialog runs.
     */
    private static Dialog sLoadingDialog;

    /** Shows a message that closes by itself after delay milliseconds (0: the default time). */
    public static AlertDialog showAutoHideDialog(Context context, String title, String message, int delay) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .create();
        dialog.show();
        // Runs on the main looper. The isShowing check covers a dialog the user has already
        // closed, and a delay of 0 or less falls back to the default.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, delay > 0 ? delay : DEFAULT_HIDE_DELAY);
        return dialog;
    }

    /**
     * A question with two answers, not shown yet: the first button (e.g. cancel) and the second
     * (e.g. confirm), each in its text colour (colour resources).
     */
    public static Dialog createAlertDialog(Context context, String title, String message,
                                           String firstText, int firstColor,
                                           DialogInterface.OnClickListener firstListener,
                                           String secondText, int secondColor,
                                           DialogInterface.OnClickListener secondListener,
                                           boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // The first button is the negative button and the second the positive one, so Android's
        // button layout, not the argument order, decides where each appears.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(firstText, firstListener)
                .setPositiveButton(secondText, secondListener)
                .setCancelable(cancelable)
                .setOnCancelListener(cancelListener)
                .create();
        // The buttons exist only once the dialog is shown, so their colours are set in the show
        // listener. firstColor and secondColor are colour resource ids passed to
        // ContextCompat.getColor, not colour values.
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, firstColor));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, secondColor));
        });
        return dialog;
    }

    /** Shows the loading dialog with this text, not cancelable. */
    public static void showLoadingDialog(Context context, int messageId) {
        // messageId is a string resource id.
        showLoadingDialog(context, context.getString(messageId), false, null);
    }

    /** Shows the loading dialog with this text; an earlier one is closed first. */
    public static void showLoadingDialog(Context context, String message, boolean cancelable,
                                         DialogInterface.OnCancelListener cancelListener) {
        // Closing any earlier loading dialog first keeps only one tracked and leaves none stranded
        // on screen.
        cancelLoadingDialog();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(PADDING, PADDING, PADDING, PADDING);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        content.addView(text);
        content.setBackgroundColor(Color.DKGRAY);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        sLoadingDialog = dialog;
    }

    /** Closes the loading dialog, if one shows. */
    public static void cancelLoadingDialog() {
        // Clears the field before dismissing, so a second call does nothing; a dialog that is
        // already closed is simply dropped.
        Dialog dialog = sLoadingDialog;
        sLoadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
