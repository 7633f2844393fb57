// Stand-in for the video engine's (com.alvaza) log helper, on android.util.Log.
package com.alvaza.utils;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
