package com.template.cut

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.template.cut.base.UserInfoState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import server.BackendServer

/** Support for the jobs-4 tests: a phone login as PhoneLoginActivity does it, and calls to DataRepository. */
object Jobs4 {

    fun <T> call(request: suspend (ResponseResult.ResultCallback<T>) -> Unit): ResponseResult<T> {
        var result: ResponseResult<T>? = null
        runBlocking { request(ResponseResult.ResultCallback { result = it }) }
        return result!!
    }

    /** Logs in through the SMS code and stores what PhoneLoginActivity stores; vip: the stand-in makes the user VIP first. */
    @JvmStatic
    @JvmOverloads
    fun login(server: BackendServer, phone: String = "13800138000", vip: Boolean = false): UserInfoState {
        val repository = DataRepository.getInstance()
        call<Any> { repository.loginWithGetVerify(phone, "com.template.cut", it) }
        var user = call<UserInfoState> { repository.loginWithPhoneAndVerify(phone, server.smsCode(phone), it) }.data
        val mmkv = MMKV.defaultMMKV()!!
        if (vip) {
            server.setVipGrade(user.userId, 1)
            mmkv.encode("userInfoLogin", user.userId)
            user = call<UserInfoState> { repository.requestUserInfo(it) }.data
        }
        mmkv.encode("userInfoBean", user)
        mmkv.encode("userInfoLogin", user.userId)
        mmkv.encode("userPhone", user.phoneNum)
        mmkv.encode("-1", user.vipGrade)
        return user
    }

    /** The first shown EditText under view (the binding layouts give their inputs no id). */
    @JvmStatic
    fun edit(view: View): EditText? {
        if (view.visibility != View.VISIBLE) return null
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) edit(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The first shown TextView under view whose text contains part. */
    @JvmStatic
    fun containing(view: View, part: String): android.widget.TextView? {
        if (view.visibility != View.VISIBLE) return null
        if (view is android.widget.TextView && view.text.contains(part)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) containing(view.getChildAt(i), part)?.let { return it }
        return null
    }

    /** The list row (the RecyclerView's child) that holds the shown text. */
    @JvmStatic
    fun row(text: String): View {
        var view: View = com.template.cut.Screens.find(text)!!
        while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view
    }

    /** The first row of the first shown list under view that has rows. */
    @JvmStatic
    fun firstRow(view: View): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is androidx.recyclerview.widget.RecyclerView && view.childCount > 0) return view.getChildAt(0)
        if (view is ViewGroup) for (i in 0 until view.childCount) firstRow(view.getChildAt(i))?.let { return it }
        return null
    }

    /** A friend binds the inviter's code (E96, E98) as MyFragment does; then the inviter is logged in again. Returns inviter and friend. */
    @JvmStatic
    fun friend(server: BackendServer, inviterPhone: String, friendPhone: String): Pair<UserInfoState, UserInfoState> {
        login(server, inviterPhone)
        val code = call<com.template.cut.base.InvitationCode> { DataRepository.getInstance().requestInvitation(it) }.data.code
        val friend = login(server, friendPhone)
        call<com.template.cut.base.BindInvitationStates> { DataRepository.getInstance().requestBindInvitation(code, it) }
        return login(server, inviterPhone) to friend
    }

    /** How many shown TextViews under view have exactly this text (pager pages side by side count each). */
    @JvmStatic
    fun count(view: View, text: String): Int = when {
        view.visibility != View.VISIBLE -> 0
        view is android.widget.TextView -> if (text.contentEquals(view.text)) 1 else 0
        view is ViewGroup -> (0 until view.childCount).sumOf { count(view.getChildAt(it), text) }
        else -> 0
    }
}
