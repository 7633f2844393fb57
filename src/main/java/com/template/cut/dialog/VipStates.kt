/*
 * Holds display state and request results for a payment dialog. Each request method starts work
 * through viewModelLaunch and gives DataRepository a callback. That callback posts the
 * ResponseResult into a MutableResult for observers to read. postValue is used, so the callback
 * does not have to run on the main thread.
 */
package com.template.cut.dialog

import android.text.SpannableString

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.GoodsDataState
import com.template.cut.base.UserInfoState
import com.template.cut.base.VipDataState
import com.template.cut.base.WXPayBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class VipStates : BaseViewModel() {
    /**
     * Countdown parts are kept as two-character zero-padded strings, not numbers.
     */
    val hourTime = State("00")
    val minuteTime = State("00")
    val secondTime = State("00")
    val svipTips = State(SpannableString("每月可生成3900条视频，合\u00a50.001/条"))
    /**
     * Starts with no value, and nothing in this class sets it.
     */
    val selGoods = State<GoodsDataState>()
    val vipGoods = MutableResult<ResponseResult<VipDataState>>()
    val wxPay = MutableResult<ResponseResult<WXPayBean>>()
    val requestUser = MutableResult<ResponseResult<UserInfoState>>()

    fun getGoodsDatas() {
        viewModelLaunch {
            DataRepository.getInstance().requestVipGoods(ResponseResult.ResultCallback {
                vipGoods.postValue(it)
            })
        }
    }

    fun requestMyInfo() {
        viewModelLaunch {
            DataRepository.getInstance().requestUserInfo(ResponseResult.ResultCallback {
                requestUser.postValue(it)
            })
        }
    }

    fun submitPayTask(taskNo: String) {
        viewModelLaunch {
            // No callback is given, so nothing is posted back. The fixed label "Payment_dialog"
            // goes along with taskNo.
            DataRepository.getInstance().submitPayTask(taskNo, "Payment_dialog")
        }
    }

    fun wxPays(goodId: Int) {
        viewModelLaunch {
            DataRepository.getInstance().wxPay(goodId, ResponseResult.ResultCallback {
                wxPay.postValue(it)
            })
        }
    }
}
