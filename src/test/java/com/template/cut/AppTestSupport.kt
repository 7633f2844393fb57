/*
 * Helpers for the Robolectric screen tests, built on call, which runs one suspend DataRepository
 * request under runBlocking and keeps whatever its callback delivered. The login helpers chain
 * such calls against a BackendServer and then write the MMKV keys the app reads for its session,
 * so screens opened afterwards see that user; logout removes the same keys. The view helpers walk
 * a view tree depth first, and most skip anything not VISIBLE. The last group replaces what the
 * app reads from outside: the app-name string through Utils.init, the channel through a temporary
 * APK set as sourceDir, and WeChat's reply intents built from a BaseResp.
 */
package com.template.cut

import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.base.HomeTaskState
import com.template.cut.base.PageBean
import com.template.cut.base.PurchaseInfo
import com.template.cut.base.UserInfoState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import com.template.cut.utils.Utils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import server.BackendServer
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * What the screen tests share: users logged in as the app's phone login logs them in (VIP only through
 * the stand-in), DataRepository calls with their answers awaited, lookups of views on screen, and
 * fakes of what lies outside the app (another build's name, the install channel, WeChat's answers).
 */
object AppTestSupport {

    // --- users

    /**
     * Logs in through the SMS code and stores what PhoneLoginActivity stores; the user's VIP grade is
     * the stand-in's (0 unless the test set it); vip: the stand-in makes the user VIP first.
     */
    @JvmStatic
    @JvmOverloads
    fun login(server: BackendServer, phone: String = "13800138000", vip: Boolean = false): UserInfoState {
        val repository = DataRepository.getInstance()
        // The answer to this call is ignored; it only has the backend issue a code, which
        // server.smsCode then reads back for the next call.
        call<Any> { repository.loginWithGetVerify(phone, "com.template.cut", it) }
        var user = call<UserInfoState> { repository.loginWithPhoneAndVerify(phone, server.smsCode(phone), it) }.data
        // The !! stops the test at once if MMKV yields no default store.
        val mmkv = MMKV.defaultMMKV()!!
        if (vip) {
            // The grade is raised on the server first, so the refetched profile below already
            // carries it.
            server.setVipGrade(user.userId, 1)
            mmkv.encode("userInfoLogin", user.userId)
            // The user from the phone login is replaced by the refetched profile, so the writes
            // below store the VIP grade.
            user = call<UserInfoState> { repository.requestUserInfo(it) }.data
        }
        // These writes come after any refetch, so the profile, id, phone and grade describe the
        // same user; with vip false, the grade is whatever the server gave at login, 0 unless a
        // test set it.
        mmkv.encode("userInfoBean", user)
        mmkv.encode("userInfoLogin", user.userId)
        mmkv.encode("userPhone", user.phoneNum)
        mmkv.encode("-1", user.vipGrade)
        return user
    }

    /** Logs in, lets the stand-in make the user VIP, and logs in again so the app holds the grade. */
    @JvmStatic
    fun loginVip(server: BackendServer, phone: String): UserInfoState = login(server, phone, vip = true)

    /** The stand-in makes the user VIP, and the app's cached profile is fetched again (v1/user/info), as after a payment. */
    @JvmStatic
    fun makeVip(server: BackendServer, user: UserInfoState): UserInfoState {
        server.setVipGrade(user.userId, 1)
        // Only userInfoBean is rewritten here; the grade under "-1" keeps the value login stored.
        val info = call<UserInfoState> { DataRepository.getInstance().requestUserInfo(it) }.data
        MMKV.defaultMMKV().encode("userInfoBean", info)
        return info
    }

    /**
     * No user, as after SettingActivity's logout; MMKV's stand-in keeps one store for all the tests
     * of a run, so a test that needs no user starts with this.
     */
    @JvmStatic
    fun logout() {
        val mmkv = MMKV.defaultMMKV()
        // The keys match those login writes, plus userInfoCode, so a following test sees no
        // session whichever helper ran before.
        for (key in arrayOf("userInfoBean", "userInfoLogin", "userPhone", "userInfoCode", "-1")) mmkv.remove(key)
    }

    /** A friend binds the inviter's code (v1/koc/user/code, v1/koc/user/binding) as MyFragment does; then the inviter is logged in again. Returns inviter and friend. */
    @JvmStatic
    fun friend(server: BackendServer, inviterPhone: String, friendPhone: String): Pair<UserInfoState, UserInfoState> {
        // Each login replaces the stored session, so the code is fetched as the inviter and bound
        // as the friend; the order of these calls matters.
        login(server, inviterPhone)
        val code = call<com.template.cut.base.InvitationCode> { DataRepository.getInstance().requestInvitation(it) }.data.code
        val friend = login(server, friendPhone)
        call<com.template.cut.base.BindInvitationStates> { DataRepository.getInstance().requestBindInvitation(code, it) }
        // The inviter logs in again after the binding, so the returned profile is read after the
        // friend is bound.
        return login(server, inviterPhone) to friend
    }

    // --- backend calls

    /** One DataRepository call, its answer awaited. */
    @JvmStatic
    fun <T> call(request: suspend (ResponseResult.ResultCallback<T>) -> Unit): ResponseResult<T> {
        // The callback must run before runBlocking returns; if the request ends without calling
        // it, result!! throws, so a missing answer fails the test here.
        var result: ResponseResult<T>? = null
        runBlocking { request(ResponseResult.ResultCallback { result = it }) }
        return result!!
    }

    /** The logged-in user as the backend answers v1/user/info. */
    @JvmStatic
    fun userOnServer(): UserInfoState {
        var user: UserInfoState? = null
        // Same pattern as call, keeping only data; a null profile also ends in the !! below.
        runBlocking { DataRepository.getInstance().requestUserInfo(ResponseResult.ResultCallback { user = it.data }) }
        return user!!
    }

    /** The logged-in user's payment orders as the backend keeps them (v1/balance/order/all, through DataRepository). */
    @JvmStatic
    fun orders(): List<PurchaseInfo> {
        var orders: List<PurchaseInfo>? = null
        // A null list from the server fails at orders!! rather than reading as no orders.
        runBlocking { DataRepository.getInstance().requestVipInfo(ResponseResult.ResultCallback { orders = it.data }) }
        return orders!!
    }

    /** A home list page (v1/koc/commodities) as HomeFragmentDataView asks it: sub-category, list type, sales channel. */
    @JvmStatic
    fun homeList(cid: Int, type: Int, salesChannel: Int): ArrayList<HomeTaskState> =
        call<PageBean<ArrayList<HomeTaskState>>> {
            // The answer is unwrapped twice: the response's data is the PageBean, and its data is
            // the list of products.
            DataRepository.getInstance().requestHomeCommoditiles(cid, 1, 1, type, salesChannel, it)
        }.data.data

    // --- view lookups

    /** The first text field under view (the code field of a dialog). */
    @JvmStatic
    fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    /** The first shown EditText under view (the binding layouts give their inputs no id). */
    @JvmStatic
    fun shownEditText(view: View): EditText? {
        // A hidden parent ends the search for its whole subtree; editText, by contrast, also finds
        // fields inside GONE or INVISIBLE groups.
        if (view.visibility != View.VISIBLE) return null
        if (view is EditText) return view
        // Children are tried in index order and the first hit returns, so the result is the first
        // match in depth-first order.
        if (view is ViewGroup) for (i in 0 until view.childCount) shownEditText(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The first shown TextView under view whose text contains part. */
    @JvmStatic
    fun containing(view: View, part: String): android.widget.TextView? {
        if (view.visibility != View.VISIBLE) return null
        // This matches a substring, e.g. part "12" finds a TextView showing "¥12.00", where
        // Screens.find needs the whole text.
        if (view is android.widget.TextView && view.text.contains(part)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) containing(view.getChildAt(i), part)?.let { return it }
        return null
    }

    /** How many shown TextViews under view have exactly this text (pager pages side by side count each). */
    @JvmStatic
    fun count(view: View, text: String): Int = when {
        view.visibility != View.VISIBLE -> 0
        // A TextView counts once and is not searched further, so a Button or EditText with that
        // text is counted too.
        view is android.widget.TextView -> if (text.contentEquals(view.text)) 1 else 0
        // Subtrees are summed, e.g. a title shown on two pager pages that are laid out side by
        // side gives 2.
        view is ViewGroup -> (0 until view.childCount).sumOf { count(view.getChildAt(it), text) }
        else -> 0
    }

    /** The list row (a child of a RecyclerView) that holds the view. */
    @JvmStatic
    fun row(view: View): View {
        var v = view
        // Climbs until the direct parent is a RecyclerView; for a view outside any list the climb
        // ends in a failing cast instead of returning null.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** The list row (the RecyclerView's child) that holds the shown text. */
    @JvmStatic
    fun row(text: String): View = row(com.template.cut.Screens.find(text)!!)

    /** The first row of the first shown list under view that has rows. */
    @JvmStatic
    fun firstRow(view: View): View? {
        if (view.visibility != View.VISIBLE) return null
        // A RecyclerView with no attached rows is passed over and the search goes on to later
        // siblings; child 0 is the first laid-out row, which after scrolling need not be adapter
        // position 0.
        if (view is androidx.recyclerview.widget.RecyclerView && view.childCount > 0) return view.getChildAt(0)
        if (view is ViewGroup) for (i in 0 until view.childCount) firstRow(view.getChildAt(i))?.let { return it }
        return null
    }

    // --- fakes of what lies outside the app

    /** The app name of another build (the phone-login builds change the login and My screens by it). */
    @JvmStatic
    fun appName(name: String) {
        val app = RuntimeEnvironment.getApplication()
        // Utils.init receives a new Application that wraps the real one; attachBaseContext is
        // protected in ContextWrapper, so it is called from inside the object.
        Utils.init(object : Application() {
            init {
                attachBaseContext(app)
            }

            // The Resources reuse the real assets, metrics and configuration, so only
            // getString(int) answers differently.
            override fun getResources(): Resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                // Only app_name_main is replaced by name; every other id falls through to the real
                // resources.
                override fun getString(id: Int) = if (id == R.string.app_name_main) name else app.resources.getString(id)
            }
        })
    }

    /** The install channel as an APK carries it (an entry META-INF/channel_<name>), read afresh; null: the APK's own. */
    @JvmStatic
    fun channel(name: String?) {
        if (name != null) {
            // The temporary APK is a zip holding one empty entry, and only that entry's name
            // carries the channel, e.g. name "toutiao_qw" gives META-INF/channel_toutiao_qw.
            val apk = File.createTempFile("channel", ".apk")
            ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("META-INF/channel_$name")) }
            // The application's sourceDir now names the temporary file, so code reading the APK
            // from there sees this zip.
            RuntimeEnvironment.getApplication().applicationInfo.sourceDir = apk.path
        }
        // This runs for null too: reflection clears the ChannelUtil object's read flag, so the
        // next lookup reads the channel again instead of keeping the last one.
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
        // toBundle writes the response's fields into the bundle, and putExtras copies them into
        // the intent.
        resp.toBundle(answer)
        val content = "weixin://sendresp"
        // The content, SDK version 0 and package name here are the same values passed to the
        // checksum extra, so changing one means changing both.
        return Intent().putExtras(answer)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", resp.type)
    }
}
