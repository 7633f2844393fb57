/*
 * Turns phone-based login actions into repository calls run through viewModelLaunch, and hands
 * each callback's result to LiveData for the screen to observe. The three login methods report to
 * resultBean, while the verification-code request reports to verifyResult. postValue works from
 * any thread, so it does not matter which thread the repository calls back on.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import com.template.cut.base.BaseViewModel
import com.template.cut.base.UserInfoState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class PhoneLoginViewModel : BaseViewModel() {

    /**
     * Shared by all three login methods, so an observer cannot tell which call produced a value;
     * each new result replaces the one before.
     */
    var resultBean: MutableLiveData<ResponseResult<UserInfoState>> = MutableLiveData()

    /**
     * Holds only the outcome of asking for a verification code, kept apart from login results.
     */
    var verifyResult: MutableLiveData<ResponseResult<Any>> = MutableLiveData()

    fun loginWithPhoneVerify(phone: String, code: String) {
        viewModelLaunch {
            DataRepository.getInstance().loginWithPhoneAndVerify(phone, code, ResponseResult.ResultCallback { resultBean.postValue(it) })
        }
    }

    fun loginBindPhone(phone: String, code: String) {
        viewModelLaunch {
            DataRepository.getInstance().loginBindPhone(phone, code, ResponseResult.ResultCallback { resultBean.postValue(it) })
        }
    }

    fun loginWithPhone(loginToken: String) {
        viewModelLaunch {
            DataRepository.getInstance().requestPhoneLogin(loginToken, ResponseResult.ResultCallback { resultBean.postValue(it) })
        }
    }

    /**
     * The pkg value is passed to the repository unchanged, along with the phone number.
     */
    fun loginWithGetVerify(phone: String, pkg: String) {
        viewModelLaunch {
            DataRepository.getInstance().loginWithGetVerify(phone, pkg, ResponseResult.ResultCallback {
                verifyResult.postValue(it)
            })
        }
    }
}
