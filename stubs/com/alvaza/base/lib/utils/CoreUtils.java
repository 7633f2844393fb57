// Stand-in for the video engine's (com.alvaza) device helpers: dp conversion and network state.
package com.alvaza.base.lib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

public class CoreUtils {
    /** No network connection. */
    public static final int UNCONNECTED = 0;
    /** Connected over Wi-Fi. */
    public static final int WIFI = 1;
    /** Connected over a mobile network. */
    public static final int MOBILE = 2;

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPixel(float dp) {
        return (int) (dp * getMetrics().density + 0.5f);
    }

    public static DisplayMetrics getMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** Returns {@link #UNCONNECTED}, {@link #WIFI} or {@link #MOBILE}. */
    public static int checkNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return UNCONNECTED;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
