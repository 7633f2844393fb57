package com.template.cut

import com.template.cut.base.HomeTaskState
import com.template.cut.base.PageBean
import com.template.cut.base.UserInfoState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import server.BackendServer

/** Shared support of the jobs2 screen tests: a user logged in as the phone login does it. */
object Jobs2 {

    /** One DataRepository call, its answer awaited. */
    @JvmStatic
    fun <T> call(request: suspend (ResponseResult.ResultCallback<T>) -> Unit): ResponseResult<T> {
        var result: ResponseResult<T>? = null
        runBlocking { request(ResponseResult.ResultCallback { result = it }) }
        return result!!
    }

    /**
     * Logs a user in through DataRepository and the stand-in's SMS code, then stores in MMKV what
     * PhoneLoginActivity stores; the user's VIP grade is the stand-in's (0 unless the test set it).
     */
    @JvmStatic
    fun login(server: BackendServer, phone: String): UserInfoState = Jobs4.login(server, phone)

    /**
     * No user, as after SettingActivity's logout; MMKV's stand-in keeps one store for all the tests
     * of a run, so a test that needs no user starts with this.
     */
    @JvmStatic
    fun logout() {
        val mmkv = MMKV.defaultMMKV()
        for (key in arrayOf("userInfoBean", "userInfoLogin", "userPhone", "userInfoCode", "-1")) mmkv.remove(key)
    }

    /** The stand-in makes the user VIP, and the app's cached profile is fetched again (E7), as after a payment. */
    @JvmStatic
    fun makeVip(server: BackendServer, user: UserInfoState): UserInfoState {
        server.setVipGrade(user.userId, 1)
        val info = call<UserInfoState> { DataRepository.getInstance().requestUserInfo(it) }.data
        MMKV.defaultMMKV().encode("userInfoBean", info)
        return info
    }

    /** A home list page (E11) as HomeFragmentDataView asks it: sub-category, list type, sales channel. */
    @JvmStatic
    fun homeList(cid: Int, type: Int, salesChannel: Int): ArrayList<HomeTaskState> =
        call<PageBean<ArrayList<HomeTaskState>>> {
            DataRepository.getInstance().requestHomeCommoditiles(cid, 1, 1, type, salesChannel, it)
        }.data.data
}
