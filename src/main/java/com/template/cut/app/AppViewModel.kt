package com.template.cut.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.share.Share
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.DubberListState
import com.template.cut.request.ResponseResult

/**
 * Application-scope messages between screens: one screen (or an SDK callback activity) posts, the
 * screens that care observe.
 */
class AppViewModel : ViewModel() {

    //WeChat login: the authorization code, null when the user cancelled or was refused
    val wxLoginSuccess = MutableResult<ResponseResult<String?>>()

    //WeChat pay result
    val wxPaySuccess = MutableResult<ResponseResult<Int>>()

    //Douyin authorization result
    val dyshouquan = MutableResult<Authorization.Response>()

    //Douyin share (publish) result
    val dyShare = MutableResult<Share.Response>()

    //user info changed: screens reload it
    val notifyUserInfo = MutableResult<Boolean>()

    //the user logged out
    val exitUserSuccess = MutableResult<Boolean>()

    //the dubber chosen for the dubbing configuration, kept for the screen opened after the post
    val dubberInfomation = MutableLiveData<DubberListState>()
}
