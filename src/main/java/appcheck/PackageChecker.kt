package appcheck

import android.content.Context
import android.content.pm.PackageManager

/** Whether an app is installed, from the PackageManager. */
object PackageChecker {

    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
