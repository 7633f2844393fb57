/*
 * Runs DataRepository requests inside viewModelLaunch and posts each callback response into its
 * own MutableResult, so observers read results from invitationMe, bindInviation or vipGoods rather
 * than from return values.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.BindInvitationStates
import com.template.cut.base.InvitationMeInfoState
import com.template.cut.base.VipDataState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class UserDetatilsRequest : BaseViewModel() {
    /**
     * Each result holds the repository's ResponseResult as received, and postValue lets the
     * callback deliver it from any thread.
     */
    val invitationMe = MutableResult<ResponseResult<InvitationMeInfoState>>()
    val bindInviation = MutableResult<ResponseResult<BindInvitationStates>>()
    val vipGoods= MutableResult<ResponseResult<VipDataState>>()

    // 请求我的邀请人、团队
    fun requestInviationMe() {
        viewModelLaunch {
            DataRepository.getInstance().requestInvitationMeInfo { response ->
                invitationMe.postValue(response)
            }
        }
    }

    // 绑定邀请人
    fun bindingInvitation(code:String) {
        viewModelLaunch {
            // The code is passed on as given, and nothing here checks it for empty input.
            DataRepository.getInstance().requestBindInvitation(code) { response ->
                bindInviation.postValue(response)
            }
        }
    }

    // 获取vip套餐
    fun getVipPackage(){
        viewModelLaunch {
            DataRepository.getInstance().requestVipGoods { response ->
                vipGoods.postValue(response)
            }
        }
    }

}
