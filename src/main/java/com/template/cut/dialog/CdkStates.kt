/*
 * View model behind CdkDialog. It holds whether the service entry is shown, plus two result
 * channels. Each request runs inside viewModelLaunch and posts the repository callback's response
 * unchanged, so the dialog's observers judge success.
 */
package com.template.cut.dialog

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CDKBean
import com.template.cut.base.UserInfoState
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class CdkStates : BaseViewModel(){
    /**
     * Defaults to true until the dialog sets it in onCreate.
     */
    val showService = State(true)
    val cdkResult: MutableResult<ResponseResult<CDKBean>> = MutableResult()
    val requestUser: MutableResult<ResponseResult<UserInfoState>> = MutableResult()
    fun requestCDK(code:String){
        viewModelLaunch {
            DataRepository.instance.requestCDK(code){
                cdkResult.postValue(it)
            }
        }
    }

    fun requestMyInfo(){
        viewModelLaunch {
            // Triggered by the dialog only after a code is accepted.
            DataRepository.instance.requestUserInfo(){
                requestUser.postValue(it)
            }
        }
    }
}
