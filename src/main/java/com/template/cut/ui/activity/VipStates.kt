/*
 * Extends VipRequest with member page state: the selected goods, the payment choice and the user
 * info, plus a generation count request.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.app.Constants
import com.template.cut.base.GenerationCount
import com.template.cut.base.GoodsDataState
import com.template.cut.base.UserInfoState
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

/**
 * 会员中心状态管理
 */
class VipStates : VipRequest() {

    val selGoods = State<GoodsDataState>()
    val isWxPay = State(true)

    val userInfo = State<UserInfoState>(Constants.unLoginState)
    val countResult = MutableResult<ResponseResult<GenerationCount>>()

    /**
     * Takes the selected goods' id. With isWxPay at its default true, wxPays runs and the reply
     * lands in wxPay; otherwise aliPays fills aliPay.
     */
    fun payFunction() {
        val id = selGoods.notN.id
        if(isWxPay.notN){
            wxPays(id)
        }else{
            aliPays(id)
        }
    }

    fun requestGenerationCount(){
        viewModelLaunch {
            DataRepository.getInstance().requestGenerationCount(){
                countResult.postValue(it)
            }
        }
    }


}
