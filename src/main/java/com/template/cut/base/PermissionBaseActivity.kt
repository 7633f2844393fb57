/*
 * Handles runtime permission requests for activities that extend it, and can open a settings
 * screen where the user changes this app's permissions. One launcher is registered when the
 * activity is constructed; it asks for a single permission and passes the answer to the
 * overridable permissionSuccess or permissionFail hooks. _requestPermission first checks the
 * current grant. If the permission is already held, it calls the hook and the optional callback
 * directly; if a rationale is due, it shows a dialog first. The settings helper picks a vendor
 * screen from Build.MANUFACTURER and otherwise falls back to the standard app details page.
 */
package com.template.cut.base

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.template.cut.dialog.DoubleFunctionDialog

/**
 * 动态权限处理
 */
abstract class PermissionBaseActivity : DataBindingActivity() {
    private val TAG = "JumpPermissionManagement"

    //华为
    private val MANUFACTURER_HUAWEI = "HUAWEI"

    //小米
    private val MANUFACTURER_XIAOMI = "Xiaomi"

    //oppo
    private val MANUFACTURER_OPPO = "OPPO"
    /**
     * Compared with exact, case-sensitive equality against Build.MANUFACTURER, so the casing here
     * must match what the device reports.
     */
    private val MANUFACTURER_VIVO = "vivo"

    //samsung
    private val MANUFACTURER_SAMSUNG = "samsung"

    //酷派
    private val MANUFACTURER_YULONG = "YuLong"

    //联想
    private val MANUFACTURER_LENOVO = "LENOVO"

    /**
     * android registerForActivityResult 方式申请权限
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // Reached for any grant reported by the launcher; the function callback passed to
                // _requestPermission is not run on this path.
                permissionSuccess()
            } else {
                // Also reached when the prompt is dismissed without a choice, since the
                // RequestPermission contract reports false for an empty result.
                permissionFail()
            }
        }


    /**
     * 权限被拒绝
     */
    open fun permissionFail() {}

    /**
     * 权限允许,执行处理
     */
    open fun permissionSuccess() {}


    /**
     * 申请权限,已被拒绝过时先弹窗提示受限的功能,再重新申请;已有权限时执行 function
     */
    fun _requestPermission(
        permission: String,
        permissionContent: String = "拒绝当前权限,可能会导致某些功能受限制",
        function: (() -> Unit)? = null
    ) {
        // The grant state is read fresh on every call, so a permission revoked in settings since
        // the last call goes through the request path again.
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            permissionSuccess()
            // Runs only on this already-granted branch and only after the success hook; a grant
            // arriving later through the launcher does not invoke it.
            function?.invoke()
        } else if (shouldShowRequestPermissionRationale(permission)) {
            // True after an earlier denial that was not permanent. The dialog shows
            // permissionContent, and either button relaunches the same request, so the outcome
            // still ends in one of the two hooks.
            DoubleFunctionDialog(permissionContent,
                _refuse = {
                    // 拒绝后依然弹出
                    requestPermissionLauncher.launch(permission)
                }, _agree = {
                    // 再次发出权限请求
                    requestPermissionLauncher.launch(permission)
                }).show(supportFragmentManager)
        } else {
            // First request, or no rationale offered; a permanently blocked permission returns a
            // denial without a prompt and lands in permissionFail.
            requestPermissionLauncher.launch(permission)
        }
    }

    /**
     * 跳转权限页面
     */
    private fun startToActivityPermissionSettingView() {
        // A device reporting a different casing or an unlisted maker falls through to the generic
        // details page below.
        val manufacturer: String = Build.MANUFACTURER
        if (Build.MANUFACTURER == MANUFACTURER_HUAWEI) {
            startToActivityPermissionSettingViewHuawei(this)
        } else if (manufacturer == MANUFACTURER_XIAOMI) {
            startToActivityPermissionSettingViewXiaomi(this)
        } else if (manufacturer == MANUFACTURER_OPPO) {
            startToActivityPermissionSettingViewOppo(this)
        } else if (manufacturer == MANUFACTURER_VIVO) {
            startToActivityPermissionSettingViewVivo(this)
        } else {
            // Addresses the standard per-app details page with a package: URI built from this
            // app's package name.
            val localIntent = Intent()
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            localIntent.data = uri
            startActivity(localIntent)
        }
    }

    /**
     * 跳转到设置界面(HUAWEI)
     */
    private fun startToActivityPermissionSettingViewHuawei(activity: PermissionBaseActivity) {
        // An exception such as a missing target activity on devices without this component is
        // caught and printed, so the call then shows nothing.
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val comp = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )//华为权限管理
            intent.putExtra("packageName", activity.applicationInfo.packageName)
            intent.component = comp
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 跳转到设置界面(OPPO)
     */
    private fun startToActivityPermissionSettingViewOppo(activity: PermissionBaseActivity) {
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val comp = ComponentName(
                "com.coloros.securitypermission",
                "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"
            )//OPPO权限管理
            intent.putExtra("packageName", activity.packageName)
            intent.component = comp
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 跳转到设置界面(VIVO)
     */
    private fun startToActivityPermissionSettingViewVivo(activity: PermissionBaseActivity) {
        // && binds tighter than ||: for example, a model "Y85A" fails the first clause, while
        // "vivo Y85" passes it; either passing clause selects the tabbed screen.
        if (Build.MODEL.contains("Y85") && !Build.MODEL.contains("Y85A") || Build.MODEL.contains("vivo Y53L")) {
            val i = Intent()
            i.setClassName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.PurviewTabActivity"//vivo y85 y53l权限管理
            )
            // The extra key here is lowercase packagename, unlike the packageName key used by the
            // other vendor branches.
            i.putExtra("packagename", activity.packageName)
            i.putExtra("tabId", "1")
            // This helper has no try/catch, so if the activity is absent, the exception propagates
            // to the caller.
            activity.startActivity(i)
        } else {
            val localIntent = Intent()
            localIntent.setClassName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"//vivo权限管理
            )
            localIntent.action = "secure.intent.action.softPermissionDetail"
            localIntent.putExtra("packagename", activity.packageName)
            activity.startActivity(localIntent)
        }
    }

    /**
     * 跳转到设置界面(Xiaomi)
     */
    private fun startToActivityPermissionSettingViewXiaomi(activity: PermissionBaseActivity) {
        try {
            // Sets an action, a package extra and an explicit component; the explicit component
            // selects which activity starts.
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.putExtra("extra_pkgname", activity.packageName)
            val comp = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            intent.component = comp
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
