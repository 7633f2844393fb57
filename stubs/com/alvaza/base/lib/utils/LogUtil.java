// Stand-in for the video engine's (com.alvaza) log helper, on android.util.Log.
package com.alvaza.base.lib.utils;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
