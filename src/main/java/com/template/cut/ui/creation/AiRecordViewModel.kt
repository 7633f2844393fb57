/*
 * Loads pages of AI image task records. requestRecord runs requestNewData inside viewModelLaunch,
 * and each repository response is posted to recordData, which the fragment observes.
 */
package com.template.cut.ui.creation

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.AiImgTaskBean
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.PageBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class AiRecordViewModel : BasePageViewModel<AiImgTaskBean>() {
    val cid = MutableLiveData<Int>(0)
    val recordData = MutableResult<ResponseResult<PageBean<ArrayList<AiImgTaskBean>>>>()
    fun requestRecord(refresh:Boolean = true, type: Int){
        viewModelLaunch {
            requestNewData(refresh){ page ->
                DataRepository.getInstance().getTaskList(type.toString(), page, if (type == 1) 50 else 20){
                    recordData.postValue(it)
                }
            }
        }
    }
}
