/*
 * Holds the title and course bean for a purchase screen. It starts a wxPay request for that course
 * and posts the server's answer to wxPay for observers.
 */
package com.template.cut.ui.fragment.material

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.MaterialCollegeCourseBean
import com.template.cut.base.WXPayBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class BuyMaterialViewModel:BaseViewModel() {

    val title:State<String> = State("")
    val materialBean: State<MaterialCollegeCourseBean> = State()
    val wxPay:MutableResult<ResponseResult<WXPayBean>> = MutableResult()
    fun chooseWechatPay(){
        viewModelLaunch {
            // materialBean must be set before this call, because notN!! throws if it holds no
            // value. The good id and the course id are sent as strings.
            DataRepository.instance.wxPay(materialBean.notN!!.goodId.toString(),materialBean.notN!!.id.toString(),callback = {
                wxPay.postValue(it)
            })
        }
    }
}
