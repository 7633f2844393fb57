/*
 * Loads paged balance-detail rows from whatever endpoint path the activity has put in url. Each
 * response is posted unchanged to result, which the activity observes and passes to analysisData.
 */
package com.template.cut.ui.cloudcut

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.CloudCutBalanceDetailsBean
import com.template.cut.base.PageBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class CloudCutBalanceDetailsViewModel : BasePageViewModel<CloudCutBalanceDetailsBean>() {
    val url = State("")
    val title = State("明细")

    val result = MutableResult<ResponseResult<PageBean<ArrayList<CloudCutBalanceDetailsBean>>>>()

    fun getBalanceDetails(isRefresh: Boolean = true) {
        viewModelLaunch({
            // url is read when each request is built, so a path set later applies to the next
            // request. The page number comes from requestNewData according to isRefresh.
            requestNewData(isRefresh) { page ->
                DataRepository.getInstance()
                    .getBalanceDetailsList(
                        url.notN,
                        page,
                        ResponseResult.ResultCallback {
                            result.postValue(it)
                        })

            }
        })
    }
}
