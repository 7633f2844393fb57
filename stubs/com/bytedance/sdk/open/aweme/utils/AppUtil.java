// Stand-in for the Douyin open SDK's AppUtil (com.bytedance.sdk.open.aweme.utils): package checks
// answered from the PackageManager. The SDK is not served here; see the README's list of stand-ins.
package com.bytedance.sdk.open.aweme.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** An entry given relative to the package ("share.X") becomes "package.share.X". */
    public static String buildComponentClassName(String packageName, String classPath) {
        return packageName + "." + classPath;
    }
}
