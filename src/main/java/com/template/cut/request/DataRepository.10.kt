package com.template.cut.request

import com.template.cut.app.App
import com.template.cut.app.ApiService
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.DouYinInfoBean
import com.template.cut.base.FreeExampleBean
import com.template.cut.base.TaskOpenStatus
import com.template.cut.base.TaskVideoBean
import com.template.cut.base.UpgradeBean
import com.template.cut.base.UserInfoState
import com.template.cut.reform.getAppPackage
import com.template.cut.reform.getVersionCode

/**
 * Thin wrapper over BaseDataRepository: each method builds one apiService call and passes it with
 * the callback to send inside tryCache, so a failure reaches the caller through that callback.
 */
class DataRepository : BaseDataRepository() {

    /**
     * Returns S_REQUEST_MANAGER, which lives outside this class, so every caller of instance
     * shares one repository.
     */
    companion object {
        //获取单例实例
        val instance: DataRepository
            get() = S_REQUEST_MANAGER
    }

    /**
     * 获取任务开放状态
     */
    suspend fun getTaskOpenStatus(
        tId: Int,
        callback: ResponseResult.ResultCallback<TaskOpenStatus>
    ) {

        // The lambda's it is the value tryCache hands in, and it is what send reports the result
        // through.
        tryCache(callback) {
            send(
                apiService.getTaskOpenStatus(tId),
                it
            )
        }
    }

    /**
    获取项目生成的第三方账号
     * */
    suspend fun getUserVerityCardList(
        callback: ResponseResult.ResultCallback<ArrayList<DouYinInfoBean>>
    ) {

        tryCache(callback) {
            send(
                apiService.getUserVerityCardList(),
                it
            )
        }
    }

    /**
    获取用户某个任务视频地址
     * */
    suspend fun getTaskVideoUrl(
        taskId: Int,
        callback: ResponseResult.ResultCallback<TaskVideoBean>
    ) {

        tryCache(callback) {
            send(
                apiService.getTaskVideoUrl(taskId),
                it
            )
        }
    }


    //获取用户抖音信息
    suspend fun getUserDYInfo(callback: ResponseResult.ResultCallback<DouYinInfoBean>) {

        tryCache(callback) {
            send(
                apiService.getUserDYInfo(),
                it
            )
        }
    }

    //获取产品更新信息
    suspend fun getUpgradeInfo(callback: ResponseResult.ResultCallback<UpgradeBean>) {

        // App.mAppContext is force-unwrapped, so calling this before the application context is
        // set throws a NullPointerException.
        tryCache(callback) {
            // The server gets the package name and the version code as a string, so the upgrade
            // answer depends on both.
            send(
                apiService.getUpgradeInfo(
                    getAppPackage(),
                    getVersionCode(App.mAppContext!!).toString()
                ),
                it
            )
        }
    }

    /**获取免费范例*/
    suspend fun getTxtExamples(callback: ResponseResult.ResultCallback<ArrayList<FreeExampleBean>>) {

        tryCache(callback) {

            send(
                apiService.getTxtExamples(),
                it
            )
        }
    }


    //绑定手机号登录
    suspend fun loginBindPhone(
        phone: String,
        code: String,
        callback: ResponseResult.ResultCallback<UserInfoState>
    ) {

        tryCache(callback) {
            send(
                apiService.loginBindPhone(
                    phone, code
                ),
                it
            )
        }
    }
}
