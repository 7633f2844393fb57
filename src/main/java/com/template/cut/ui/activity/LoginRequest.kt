/*
 * Passes a WeChat authorization code to the repository inside viewModelLaunch, either to log in or
 * to bind the account. Both paths post their callback result to the single codeResult, which
 * LoginActivity observes.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.UserInfoState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class LoginRequest : BaseViewModel() {

    val codeResult = MutableResult<ResponseResult<UserInfoState>>()

    fun bindWx(code: String) {
        viewModelLaunch {
            DataRepository.getInstance().bindWx(code, ResponseResult.ResultCallback {
                codeResult.postValue(it)
            })
        }
    }

    fun loginWx(code: String) {
        viewModelLaunch {
            DataRepository.getInstance().requestWxLogin(code, ResponseResult.ResultCallback {
                codeResult.postValue(it)
            })
        }
    }
}
