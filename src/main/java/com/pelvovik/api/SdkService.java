/*
 * Holds the export and UI settings the editor reads. Both start from builder defaults, so the
 * getters never return null.
 */
package com.pelvovik.api;

import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.manager.UIConfiguration;

/**
 * The editor's settings, set once by the app after {@link SdkEntry#initialize}.
 */
public class SdkService {
    private ExportConfiguration mExportConfig = new ExportConfiguration.Builder().get();
    private UIConfiguration mUIConfig = new UIConfiguration.Builder().get();

    /**
     * @param recorderConfig settings of the camera recorder; the editor has none of its own yet
     */
    public void initConfiguration(ExportConfiguration exportConfig, UIConfiguration uiConfig, Object recorderConfig) {
        // A null argument keeps the setting already held, so a caller can replace one of the two
        // settings without the other.
        if (exportConfig != null) {
            mExportConfig = exportConfig;
        }
        if (uiConfig != null) {
            mUIConfig = uiConfig;
        }
    }

    public ExportConfiguration getExportConfig() {
        return mExportConfig;
    }

    public UIConfiguration getUIConfig() {
        return mUIConfig;
    }
}
