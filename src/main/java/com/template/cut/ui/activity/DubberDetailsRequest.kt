/*
 * Exposes two observable results for a dubber detail page. changeCollection and queryDetails each
 * start work through viewModelLaunch and ask the DataRepository singleton by dubber id. Each
 * response is posted, successful or not, into dubberChangeCollection or dubberDetails for the page
 * to observe.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.DubberSystemCollection
import com.template.cut.base.DubbingDetailsState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

// 单一职责 ： 请求职责
class DubberDetailsRequest : BaseViewModel() {

    // 修改收藏状态
    val dubberChangeCollection = MutableResult<ResponseResult<DubberSystemCollection>>()

    // 请求配音员详情
    val dubberDetails = MutableResult<ResponseResult<DubbingDetailsState>>()

    // 修改收藏状态
    fun changeCollection(dubberId: Int) {
        viewModelLaunch {
            DataRepository.getInstance().requestChangeDubberCollection(dubberId) {
                // postValue is used instead of a direct set, so the repository callback does not
                // need to run on the main thread.
                dubberChangeCollection.postValue(it)
            }
        }
    }

    // 请求配音员详情
    fun queryDetails(dubberId: Int) {
        viewModelLaunch {
            DataRepository.getInstance().requestDubberDetails(dubberId) {
                dubberDetails.postValue(it)
            }
        }
    }
}
