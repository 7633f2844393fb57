/*
 * Answers the editor's export request from the app's own export guide by sending a local
 * broadcast. Its extras carry the watermark flag of the current ExportConfiguration and false for
 * using the editor's own settings. One shared instance is reached through getInstance.
 */
package com.pelvovik.api;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvovik.manager.ExportConfiguration;

/**
 * The export guide used when the app asks for its own (ExportConfiguration.useCustomExportGuide):
 * it answers the editor with the local broadcast "msg_export", whose extras say whether the
 * export carries the watermark ("msg_export_watermark") and whether the editor's own export
 * settings are used ("msg_export_config"; otherwise those of the ExportConfiguration).
 */
public class SdkEntryHandler {
    public static final String ACTION_EXPORT = "msg_export";
    public static final String EXTRA_WATERMARK = "msg_export_watermark";
    public static final String EXTRA_CONFIG = "msg_export_config";
    /**
     * Created eagerly when the class loads, so every caller shares this one instance.
     */
    private static final SdkEntryHandler INSTANCE = new SdkEntryHandler();

    public static SdkEntryHandler getInstance() {
        return INSTANCE;
    }

    /** The user asked to export: goes on with the configured watermark and export settings. */
    public void onExportClick(Context context) {
        // Read on each click, so settings passed later to initConfiguration take effect for the
        // next export.
        ExportConfiguration config = SdkEntry.getSdkService().getExportConfig();
        Intent intent = new Intent(ACTION_EXPORT);
        intent.putExtra(EXTRA_WATERMARK, config.isWatermark());
        intent.putExtra(EXTRA_CONFIG, false);
        // Only receivers registered with LocalBroadcastManager in this process receive it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
