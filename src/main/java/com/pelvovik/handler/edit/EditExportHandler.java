/*
 * Keeps one ExportInfo per editor screen, and the chosen index into ExportInfo.MIN_SIDES drives
 * both the size button's label and the VideoConfig handed to the engine. Tapping the button opens
 * a single-choice dialog. Picking an entry stores the index, relabels the button and closes the
 * dialog. onBackPressed lets the screen close that dialog before handling the key itself.
 */
package com.pelvovik.handler.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alvaza.models.VideoConfig;
import com.pelvovik.R;
import com.pelvovik.model.ExportInfo;

/**
 * The editor's export settings: the size button of the screen (btn_size) opens the choice of the
 * exported frame's shorter side and shows the chosen one; the engine settings are made from it.
 */
public class EditExportHandler {
    private final Activity mActivity;
    private final ExportInfo mExportInfo = new ExportInfo();
    private final TextView mSizeView;
    private AlertDialog mDialog;

    /**
     * @param root the screen's root view, holding the size button
     */
    public EditExportHandler(Activity activity, FragmentManager fragmentManager, View root) {
        mActivity = activity;
        // Without a root or without the button, no listener is set and no label is written, so
        // showSize, which dereferences mSizeView, is only ever reached through the button.
        mSizeView = root != null ? root.findViewById(R.id.btn_size) : null;
        if (mSizeView != null) {
            mSizeView.setOnClickListener(v -> showSizes());
            showSize();
        }
    }

    public ExportInfo getExportInfo() {
        return mExportInfo;
    }

    /** Engine settings for the chosen size, the frame following the media, on black. */
    public VideoConfig getConfig() {
        return mExportInfo.getVideoConfig(0f, Color.BLACK);
    }

    /**
     * Closes the size choice when it shows.
     *
     * @return 1 when it did, 0 when the key is left to the screen
     */
    public int onBackPressed() {
        // The choice callback clears mDialog too, so a dialog already closed by a pick is not
        // dismissed again here and the key goes to the screen.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
            return 1;
        }
        return 0;
    }

    private void showSizes() {
        String[] names = new String[ExportInfo.MIN_SIDES.length];
        for (int i = 0; i < names.length; i++) {
            // Labels follow MIN_SIDES order, so the tapped position equals the stored index; a
            // side of 720, for example, reads "720P".
            names[i] = ExportInfo.MIN_SIDES[i] + "P";
        }
        mDialog = new AlertDialog.Builder(mActivity)
                .setSingleChoiceItems(names, mExportInfo.getMinSide(), (dialog, which) -> {
                    mExportInfo.setMinSide(which);
                    showSize();
                    dialog.dismiss();
                    mDialog = null;
                })
                .show();
    }

    private void showSize() {
        mSizeView.setText(ExportInfo.MIN_SIDES[mExportInfo.getMinSide()] + "P");
    }
}
