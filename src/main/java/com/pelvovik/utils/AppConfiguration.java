/*
 * Every accessor opens the same private preferences file through SdkEntry's context, so SdkEntry
 * must be initialised first or prefs throws IllegalStateException. Hint flags, mask version and
 * template path are read from the file on each call, while the app settings are loaded once into a
 * cached AppConfig and written back only by saveAppConfig. Writes use apply, so they return at
 * once and reach the disk later.
 */
package com.pelvovik.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;

import com.pelvovik.api.SdkEntry;

/**
 * The editor's remembered settings (kept in its own preferences): the one-time hints already
 * shown, the version of the unpacked masks, the last exported template and the app settings.
 */
public class AppConfiguration {
    /**
     * Stored values are found by these file and key names; renaming one means the earlier value is
     * no longer read and the default comes back.
     */
    private static final String PREFS = "vemultitrack_config";
    private static final String KEY_FIRST_EDIT = "first_edit";
    private static final String KEY_FIRST_CANVAS_COVER = "first_canvas_cover";
    private static final String KEY_FIRST_SUB_APPLY_ALL = "first_sub_apply_all";
    private static final String KEY_MASK_VERSION = "mask_version";
    private static final String KEY_TEMPLATE_PATH = "template_path";
    private static final String KEY_ENABLE_BG_MODE = "enable_bg_mode";
    /**
     * Loaded on the first getAppConfig and kept for the process; callers all change this one
     * instance.
     */
    private static AppConfig sAppConfig;

    private static SharedPreferences prefs() {
        Context context = SdkEntry.getContext();
        if (context == null) {
            throw new IllegalStateException("SdkEntry.initialize has not run");
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Turns an editor screen to the orientation of the configured layout: landscape on the tablet layout. */
    public static void fixAspectRatio(Activity activity) {
        // Without an SDK service the layout counts as the phone one, so the screen is portrait.
        boolean pad = SdkEntry.getSdkService() != null && SdkEntry.getSdkService().getUIConfig().isPad();
        activity.setRequestedOrientation(pad ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Whether the editor's first-use guide was closed already. */
    public static boolean isFirstEdit() {
        // Defaults to false, so on a fresh install the guide counts as not yet closed.
        return prefs().getBoolean(KEY_FIRST_EDIT, false);
    }

    public static void setFirstEdit(boolean shown) {
        prefs().edit().putBoolean(KEY_FIRST_EDIT, shown).apply();
    }

    /** Whether the canvas hint is still to be shown in this edit. */
    public static boolean isCanvasCover() {
        // Defaults to true, so a fresh install shows the hint.
        return prefs().getBoolean(KEY_FIRST_CANVAS_COVER, true);
    }

    public static void setIsFirstCanvasCover(boolean show) {
        prefs().edit().putBoolean(KEY_FIRST_CANVAS_COVER, show).apply();
    }

    /** Whether the "apply to all captions" hint is still to be shown in this edit. */
    public static void setIsFirstSubApplyAll(boolean show) {
        prefs().edit().putBoolean(KEY_FIRST_SUB_APPLY_ALL, show).apply();
    }

    /** The version of the bundled masks unpacked last; 0 before any. */
    public static int getMaskVersion() {
        return prefs().getInt(KEY_MASK_VERSION, 0);
    }

    public static void setMaskVersion(int version) {
        prefs().edit().putInt(KEY_MASK_VERSION, version).apply();
    }

    /** The folder of the template exported last, or null. */
    public static String getTemplatePath() {
        // Null when nothing was saved.
        return prefs().getString(KEY_TEMPLATE_PATH, null);
    }

    public static void setTemplatePath(String path) {
        prefs().edit().putString(KEY_TEMPLATE_PATH, path).apply();
    }

    /** The app settings as last saved; changes are kept by {@link #saveAppConfig()}. */
    public static synchronized AppConfig getAppConfig() {
        // The stored flag is read only here, the first time; afterwards the cached object holds
        // the value.
        if (sAppConfig == null) {
            sAppConfig = new AppConfig();
            sAppConfig.mEnableBGMode = prefs().getBoolean(KEY_ENABLE_BG_MODE, false);
        }
        return sAppConfig;
    }

    public static synchronized void saveAppConfig() {
        // Writes the cached object's flag, so changes made through setEnableBGMode are not kept
        // unless this runs; both methods lock the class, so a load and a save do not interleave.
        prefs().edit().putBoolean(KEY_ENABLE_BG_MODE, getAppConfig().mEnableBGMode).apply();
    }

    /** The app settings. */
    public static class AppConfig {
        private boolean mEnableBGMode;

        /** Whether playback goes on while the editor is in the background. */
        public void setEnableBGMode(boolean enable) {
            mEnableBGMode = enable;
        }
    }
}
