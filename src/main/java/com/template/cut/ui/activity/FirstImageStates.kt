/*
 * Fetches the user's info inside viewModelLaunch and posts each repository result, whether it
 * succeeded or not, to requestUser, which FirstImageActivity observes.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.UserInfoState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class FirstImageStates : BaseViewModel() {
    val requestUser = MutableResult<ResponseResult<UserInfoState>>()
    fun requestMyInfo() {
        viewModelLaunch {
            DataRepository.instance.requestUserInfo { d ->
                requestUser.postValue(d)
            }
        }
    }
}
