// Stand-in for the video engine's (com.alvaza) device helpers: dp conversion, screen and
// navigation bar, network state, and reading the app's assets.
package com.alvaza.base.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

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

    public static boolean hasIceCreamSandwich() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /** Whether the screen shows a navigation bar: the display is smaller than the real screen. */
    public static boolean checkDeviceVirtualBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics shown = new DisplayMetrics();
        DisplayMetrics real = new DisplayMetrics();
        display.getMetrics(shown);
        display.getRealMetrics(real);
        return real.heightPixels > shown.heightPixels || real.widthPixels > shown.widthPixels;
    }

    /** Copies the asset to the file at path; returns false when it cannot. */
    public static boolean assetRes2File(AssetManager assets, String asset, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = assets.open(asset); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }

    /** The asset's text (UTF-8), or null when it cannot be read. */
    public static String getAssetText(AssetManager assets, String asset) {
        try (InputStream in = assets.open(asset)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
