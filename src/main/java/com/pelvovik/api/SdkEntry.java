package com.pelvovik.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.pelvovik.activity.EditActivity;
import com.pelvovik.utils.PathUtils;

/**
 * The editor's entry point for the app: setup, settings and the way into the editor.
 */
public class SdkEntry {
    private static final String TAG = "SdkEntry";
    private static boolean sDebugLog;
    private static SdkService sSdkService;
    private static Context sContext;

    public static void enableDebugLog(boolean enable) {
        sDebugLog = enable;
    }

    public static boolean isDebugLog() {
        return sDebugLog;
    }

    /**
     * Sets up the editor: its files go under customPath (the app's files folder when empty).
     * The keys identify the app to the editor.
     */
    public static boolean initialize(Context context, String customPath, String appKey, String appSecret,
                                     String serialNumber, String credential1, String credential2) {
        sContext = context.getApplicationContext();
        PathUtils.initialize(sContext, customPath);
        if (sSdkService == null) {
            sSdkService = new SdkService();
        }
        if (sDebugLog) {
            Log.i(TAG, "initialize: " + PathUtils.getRootPath() + " app " + appKey);
        }
        return true;
    }

    /** The application context given to {@link #initialize}. */
    public static Context getContext() {
        return sContext;
    }

    /** The editor's settings, or null before {@link #initialize}. */
    public static SdkService getSdkService() {
        return sSdkService;
    }

    /**
     * Lets the user pick media, edit and export them; the exported file's path comes back to the
     * activity under "videoPath" with RESULT_OK and the given request code.
     */
    public static void selectMediaNew(Activity activity, int requestCode, String title) {
        EditActivity.selectMediaNew(activity, requestCode, title);
    }
}
