package com.pelvovik.handler.edit;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alvaza.models.VideoConfig;
import com.pelvovik.model.ExportInfo;

/**
 * The editor's export settings screen: the chosen size and quality and the engine settings made
 * from them.
 */
public class EditExportHandler {
    private final Activity mActivity;
    private final ExportInfo mExportInfo = new ExportInfo();

    /**
     * @param sizeView the view that shows the estimated file size
     */
    public EditExportHandler(Activity activity, FragmentManager fragmentManager, TextView sizeView) {
        mActivity = activity;
    }

    public ExportInfo getExportInfo() {
        return mExportInfo;
    }

    /** Engine settings for the chosen size, the frame following the media, on black. */
    public VideoConfig getConfig() {
        return mExportInfo.getVideoConfig(0f, Color.BLACK);
    }
}
