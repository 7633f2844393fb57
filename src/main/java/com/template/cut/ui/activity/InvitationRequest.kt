/*
 * Fetches the invitation code inside viewModelLaunch and posts the repository's reply to
 * requestInviation, which InvitationActivity observes to update its cache and screen state.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.InvitationCode
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class InvitationRequest : BaseViewModel() {

    val requestInviation: MutableResult<ResponseResult<InvitationCode>> = MutableResult()

    fun requestInvitaion() {
        viewModelLaunch {
            DataRepository.getInstance().requestInvitation {
                requestInviation.postValue(it)
            }
        }
    }
}
