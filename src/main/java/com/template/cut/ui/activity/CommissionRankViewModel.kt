/*
 * Holds the state for the commission ranking screen. requestDeliveryRanking asks DataRepository
 * for the delivery money ranking and posts the response into rankResult. The activity observes
 * rankResult and converts it into the submit list.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.DeliveryMoneyRanking
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import com.template.cut.ui.fragment.DistrDataStates

class CommissionRankViewModel : BaseViewModel() {
    val submit: State<ArrayList<DistrDataStates>> = State()

    val rankResult = MutableResult<ResponseResult<ArrayList<DeliveryMoneyRanking>>>()

    fun requestDeliveryRanking() {
        viewModelLaunch {
            DataRepository.instance.requestDistriDeliverNumber(object :
                ResponseResult.ResultCallback<ArrayList<DeliveryMoneyRanking>> {
                override fun onResult(data: ResponseResult<ArrayList<DeliveryMoneyRanking>>) {
                    // postValue may be called from any thread, so observers get the response on
                    // the main thread whichever thread runs this callback.
                    rankResult.postValue(data)
                }
            })
        }
    }

}
