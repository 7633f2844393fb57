/*
 * Starts repository requests for goods, redeem codes, user info and payments, and hands each reply
 * to its matching MutableResult field for observers. Each public method wraps one DataRepository
 * call in viewModelLaunch and posts the callback's ResponseResult, so the methods can be called in
 * any order and repeated.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.AliPayBean
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CDKBean
import com.template.cut.base.UserInfoState
import com.template.cut.base.VipDataState
import com.template.cut.base.WXPayBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

/**
 * Open so that a state holder such as VipStates can extend it and reuse these requests and result
 * fields.
 */
open class VipRequest: BaseViewModel() {
    /**
     * postValue is used because the repository callback may run off the main thread.
     */
    val vipGoods = MutableResult<ResponseResult<VipDataState>>()
    val cdkResult = MutableResult<ResponseResult<CDKBean>>()
    val wxPay = MutableResult<ResponseResult<WXPayBean>>()
    val aliPay = MutableResult<ResponseResult<AliPayBean>>()
    val requestUser = MutableResult<ResponseResult<UserInfoState>>()

    fun aliPays(goodId: Int) {
        viewModelLaunch(){
            DataRepository.getInstance().aliPay(goodId) {
                aliPay.postValue(it)
            }
        }
    }

    fun getGoodsDatas() {
        viewModelLaunch(){
            DataRepository.getInstance().requestVipGoods() {
                vipGoods.postValue(it)
            }
        }
    }

    fun requestCDK(code: String) {
        viewModelLaunch(){
            DataRepository.getInstance().requestCDK(code) {
                cdkResult.postValue(it)
            }
        }
    }

    fun requestMyInfo() {
        viewModelLaunch(){
            DataRepository.getInstance().requestUserInfo() {
                requestUser.postValue(it)
            }
        }
    }

    /**
     * Sends the task number with the fixed tag "Payment_page"; no result field is updated.
     */
    fun submitPayTask(taskNo: String){
        viewModelLaunch(){
            DataRepository.getInstance().submitPayTask(taskNo,"Payment_page")
        }
    }

    fun wxPays(goodId: Int) {
        viewModelLaunch(){
            DataRepository.getInstance().wxPay(goodId) {
                wxPay.postValue(it)
            }
        }
    }
}
