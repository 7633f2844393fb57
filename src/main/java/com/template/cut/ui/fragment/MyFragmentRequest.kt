/*
 * Exposes one request method per account query for the profile screen: each runs the matching
 * DataRepository call inside viewModelLaunch and posts the callback's ResponseResult, unchanged,
 * into its own MutableResult field. The fields share no state, so results of different queries
 * never overwrite each other, while a repeated call to the same method replaces that field's
 * value. A view observes the field and then calls the method; the field stays unset until that
 * callback first fires.
 */
package com.template.cut.ui.fragment

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.AccountOverall
import com.template.cut.base.BaseViewModel
import com.template.cut.base.BindInvitationStates
import com.template.cut.base.DyUserInfoState
import com.template.cut.base.GenerationCount
import com.template.cut.base.InvitationMeInfoState
import com.template.cut.base.PurchaseInfo
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class MyFragmentRequest: BaseViewModel() {
    val overview = MutableResult<ResponseResult<AccountOverall>>()
    fun requestOverview() {
        viewModelLaunch {
            DataRepository.getInstance().requestOverview( object : ResponseResult.ResultCallback<AccountOverall> {
            override fun onResult(t: ResponseResult<AccountOverall>) {
                // postValue is used because the callback may fire off the main thread, and the
                // value reaches observers later on the main thread.
                overview.postValue(t)
            }
            })
        }
    }

    //绑定邀请码
    val bindInviation = MutableResult<ResponseResult<BindInvitationStates>>()
    /**
     * The code is forwarded as given, with no trimming or empty check here.
     */
    fun requestBindingInvitation(code: String) {
        viewModelLaunch {
            DataRepository.getInstance().requestBindInvitation(code, object : ResponseResult.ResultCallback<BindInvitationStates> {
                override fun onResult(t: ResponseResult<BindInvitationStates>) {
                    bindInviation.postValue(t)
                }
            })
        }
    }

    val invitationMe = MutableResult<ResponseResult<InvitationMeInfoState>>()
    fun requestInviationMe() {
        viewModelLaunch {
            DataRepository.getInstance().requestInvitationMeInfo( object : ResponseResult.ResultCallback<InvitationMeInfoState> {
            override fun onResult(t: ResponseResult<InvitationMeInfoState>) {
                invitationMe.postValue(t)
            }
            })
        }
    }

    /**
     * The list type is nullable, so an observer must handle a null list as well as an empty one.
     */
    val vipInfo = MutableResult<ResponseResult<List<PurchaseInfo>?>>()
    fun requestVipInfo() {
        viewModelLaunch {
            DataRepository.getInstance().requestVipInfo( object : ResponseResult.ResultCallback<List<PurchaseInfo>?> {
            override fun onResult(t: ResponseResult<List<PurchaseInfo>?>) {
                vipInfo.postValue(t)
            }
            })
        }
    }
    val bindingDy = MutableResult<ResponseResult<DyUserInfoState>>()
    /**
     * As with requestBindingInvitation, the code goes to the repository unchecked, and the outcome
     * lands in bindingDy.
     */
    fun requestBindingDy(code: String) {
        viewModelLaunch {
            DataRepository.getInstance().bindingDy(code,  object : ResponseResult.ResultCallback<DyUserInfoState> {
            override fun onResult(t: ResponseResult<DyUserInfoState>) {
                bindingDy.postValue(t)
            }
            })
        }
    }

    val countResult = MutableResult<ResponseResult<GenerationCount>>()
    fun requestGenerationCount() {
        viewModelLaunch {
            DataRepository.getInstance().requestGenerationCount( object : ResponseResult.ResultCallback<GenerationCount> {
            override fun onResult(t: ResponseResult<GenerationCount>) {
                countResult.postValue(t)
            }
            })
        }
    }
}
