/*
 * Exposes three account requests as observable results. Each method starts work through
 * viewModelLaunch and calls the shared DataRepository instance. The callback's ResponseResult is
 * then posted into the matching MutableResult for the screen to observe.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.AccountOverall
import com.template.cut.base.BaseViewModel
import com.template.cut.base.WxMoneySelectState
import com.template.cut.base.WxSubmitMoneyState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class WxMoneyRequest:BaseViewModel() {

    val wxMoneySelect = MutableResult<ResponseResult<ArrayList<WxMoneySelectState>>>()
    val wxSubmitMoney = MutableResult<ResponseResult<WxSubmitMoneyState>>()
    val overview = MutableResult<ResponseResult<AccountOverall>>()


    fun getOverview() = viewModelLaunch {
        DataRepository.instance.requestOverview { overview.postValue(it) }
    }
    fun getWxMoneySelect() = viewModelLaunch {
        DataRepository.instance.requestWxMoneySelectMoney { wxMoneySelect.postValue(it)  }
    }
    /**
     * The id goes to the submit request unchanged, and its outcome lands in wxSubmitMoney.
     */
    fun getWxSubmit(id:Int) = viewModelLaunch {
        DataRepository.instance.requestSubmitWxMoney(id ) { wxSubmitMoney.postValue(it)  }
    }
}
