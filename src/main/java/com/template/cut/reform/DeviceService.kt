/*
 * Reads install channel, version and device details, using Utils.getApp() as the context for
 * app-level values. The three properties call their functions on every read. Each has a JvmName
 * because its default Java getter would clash with the same-named top-level function.
 */
package com.template.cut.reform

import android.content.Context
import android.os.Build
import com.template.cut.R
import com.template.cut.utils.Utils
import w5.ChannelUtil

fun getChannel(context: Context): String {
    // channel is called twice. A null first result gives "dev", and the elvis only covers a null
    // second result.
    return if (ChannelUtil.channel(context) == null) "dev" else ChannelUtil.channel(context) ?: ""
}

/**
 * 获取当前应用的版本号
 **/
fun Context.getVersionCode(): Long {
    return try {
        val manager = packageManager
        val info = manager.getPackageInfo(packageName, 0)
        // longVersionCode exists from API 28, and older versions fall back to the int versionCode.
        // Any exception yields 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            info.versionCode.toLong()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }
}

fun getAppName(): String = Utils.getApp().getString(R.string.app_name_main)

fun getAppPackage() = getMyAppPackage(Utils.getApp())

/**
 * versionName may be null, which becomes an empty string.
 */
fun getAppVersion() = getMyAppVersion(Utils.getApp()) ?: ""

@get:JvmName("appNameValue") val appName: String get() = getAppName()
@get:JvmName("appPackageValue") val appPackage: String get() = getAppPackage()
@get:JvmName("appVersionValue") val appVersion: String get() = getAppVersion()

fun getDeviceBrand(): String = Build.BRAND
fun getDeviceModel(): String = Build.MODEL
fun getDeviceOS(): String = "Android"
fun getDeviceOSVersion(): String = Build.VERSION.RELEASE

private fun getMyAppPackage(context: Context): String = context.packageName
private fun getMyAppVersion(context: Context): String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName
