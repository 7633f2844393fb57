/*
 * Runs the withdrawal submission inside viewModelLaunch and forwards the repository's callback
 * response into result, which the withdrawal activity observes.
 */
package com.template.cut.ui.cloudcut

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class CloudCutWithdrawalViewModel : BaseViewModel() {

    val result = MutableResult<ResponseResult<Any>>()

    fun toWithdrawalBalance() {
        viewModelLaunch {
            DataRepository.instance.submitCloudCutWithdrawal(
                callback = ResponseResult.ResultCallback { result.postValue(it) }
            )
        }
    }
}
