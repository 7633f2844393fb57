package com.template.cut

import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.template.cut.base.PurchaseInfo
import com.template.cut.base.UserInfoState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import com.template.cut.utils.Utils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import server.BackendServer
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** What the account and membership tests (group jobs1) share. */
object Jobs1 {

    /** A new user logs in by phone and SMS code, stored as PhoneLoginActivity stores it. */
    @JvmStatic
    fun login(server: BackendServer, phone: String = "13800138000"): UserInfoState = Jobs4.login(server, phone)

    /** The logged-in user's payment orders as the backend keeps them (E110, through DataRepository). */
    @JvmStatic
    fun orders(): List<PurchaseInfo> {
        var orders: List<PurchaseInfo>? = null
        runBlocking { DataRepository.getInstance().requestVipInfo(ResponseResult.ResultCallback { orders = it.data }) }
        return orders!!
    }

    /** The logged-in user as the backend answers E7. */
    @JvmStatic
    fun userOnServer(): UserInfoState {
        var user: UserInfoState? = null
        runBlocking { DataRepository.getInstance().requestUserInfo(ResponseResult.ResultCallback { user = it.data }) }
        return user!!
    }

    /** The first text field under view (the code field of a dialog). */
    @JvmStatic
    fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    /** The app name of another build (the phone-login builds change the login and My screens by it). */
    @JvmStatic
    fun appName(name: String) {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(object : Application() {
            init {
                attachBaseContext(app)
            }

            override fun getResources(): Resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun getString(id: Int) = if (id == R.string.app_name_main) name else app.resources.getString(id)
            }
        })
    }

    /** The install channel as an APK carries it (an entry META-INF/channel_<name>), read afresh; null: the APK's own. */
    @JvmStatic
    fun channel(name: String?) {
        if (name != null) {
            val apk = File.createTempFile("channel", ".apk")
            ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("META-INF/channel_$name")) }
            RuntimeEnvironment.getApplication().applicationInfo.sourceDir = apk.path
        }
        w5.ChannelUtil::class.java.getDeclaredField("read").apply { isAccessible = true }.setBoolean(w5.ChannelUtil, false)
    }

    /** The intent WeChat sends to the app's wxapi.WXEntryActivity with its answer to a SendAuth request. */
    @JvmStatic
    fun weChatAuthAnswer(code: String): Intent =
        weChatAnswer(SendAuth.Resp().apply { this.code = code; errCode = BaseResp.ErrCode.ERR_OK })

    /** The intent WeChat sends to the app's wxapi activities with its answer (login, payment). */
    @JvmStatic
    fun weChatAnswer(resp: BaseResp): Intent {
        val answer = Bundle()
        resp.toBundle(answer)
        val content = "weixin://sendresp"
        return Intent().putExtras(answer)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", resp.type)
    }
}
