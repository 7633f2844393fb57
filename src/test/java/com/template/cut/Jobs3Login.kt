package com.template.cut

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.base.UserInfoState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import server.BackendServer

/** Shared by the jobs3 tests (making videos, cloud cut): a phone login as PhoneLoginActivity keeps it. */
object Jobs3Login {

    /** Logs the phone in through DataRepository and the stand-in's SMS code; VIP only when the stand-in says so. */
    @JvmStatic
    fun login(server: BackendServer, phone: String): UserInfoState {
        val repository = DataRepository.getInstance()
        var user: ResponseResult<UserInfoState>? = null
        runBlocking {
            repository.loginWithGetVerify(phone, "com.template.cut", ResponseResult.ResultCallback { })
            repository.loginWithPhoneAndVerify(phone, server.smsCode(phone), ResponseResult.ResultCallback { user = it })
        }
        val data = user!!.data
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("userInfoBean", data)
        mmkv.encode("userInfoLogin", data.userId)
        mmkv.encode("userPhone", data.phoneNum)
        mmkv.encode("-1", data.vipGrade)
        return data
    }

    /** Logs out as SettingActivity does (MMKV is one store for the whole test run). */
    @JvmStatic
    fun logout() {
        MMKV.defaultMMKV().remove("userInfoBean")
        MMKV.defaultMMKV().remove("userInfoLogin")
    }

    /** Logs in, lets the stand-in make the user VIP, and logs in again so the app holds the grade. */
    @JvmStatic
    fun loginVip(server: BackendServer, phone: String): UserInfoState {
        server.setVipGrade(login(server, phone).userId, 1)
        return login(server, phone)
    }

    /** The first text field under the view (a dialog's root, for example). */
    @JvmStatic
    fun field(view: View): android.widget.EditText? {
        if (view is android.widget.EditText) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) field(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The list row (a child of a RecyclerView) that holds the view. */
    @JvmStatic
    fun row(view: View): View {
        var v = view
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }
}
