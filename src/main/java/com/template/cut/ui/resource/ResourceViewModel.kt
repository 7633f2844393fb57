/*
 * Backs a resource list screen with list States, a background flag and a result channel.
 * getResourceList asks DataRepository for the list and posts the callback's response to result for
 * observers.
 */
package com.template.cut.ui.resource

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.ResourceBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class ResourceViewModel : BaseViewModel() {
    val yesList: State<List<ResourceBean>> = State(emptyList())
    val bgView: State<Boolean> = State(false)
    val noList: State<List<ResourceBean>> = State(emptyList())
    val result: MutableResult<ResponseResult<ArrayList<ResourceBean>>> = MutableResult()

    fun getResourceList() {
        viewModelLaunch {
            DataRepository.instance.getResourceList(ResponseResult.ResultCallback {
                // postValue does not require the main thread, so the callback can deliver from any
                // thread.
                result.postValue(it)
            })
        }
    }
}
