package com.template.cut

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.base.UserInfoState
import com.tencent.mmkv.MMKV
import server.BackendServer

/** Shared by the jobs3 tests (making videos, cloud cut): a phone login as PhoneLoginActivity keeps it. */
object Jobs3Login {

    /** Logs the phone in through DataRepository and the stand-in's SMS code; VIP only when the stand-in says so. */
    @JvmStatic
    fun login(server: BackendServer, phone: String): UserInfoState = Jobs4.login(server, phone)

    /** Logs out as SettingActivity does (MMKV is one store for the whole test run). */
    @JvmStatic
    fun logout() {
        MMKV.defaultMMKV().remove("userInfoBean")
        MMKV.defaultMMKV().remove("userInfoLogin")
    }

    /** Logs in, lets the stand-in make the user VIP, and logs in again so the app holds the grade. */
    @JvmStatic
    fun loginVip(server: BackendServer, phone: String): UserInfoState = Jobs4.login(server, phone, vip = true)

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
