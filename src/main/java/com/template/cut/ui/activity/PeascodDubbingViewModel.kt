/*
 * Holds the dubbing screen's state and loads its data through the DataRepository singleton. Each
 * request runs inside viewModelLaunch, and the repository callback's result is posted to a
 * MutableResult for observers. The selected example, dubber details and mood, kept in State
 * fields, supply the task submission.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.ClassState
import com.template.cut.base.DubberListState
import com.template.cut.base.DubbingDetailsAudiosState
import com.template.cut.base.DubbingDetailsState
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.base.PeascodVideoExampleBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import java.util.ArrayList

class PeascodDubbingViewModel : BaseViewModel(){

    var  selectExample = State(PeascodVideoExampleBean("", "", "", 0, 0, 0, 0, "", 0, false))

    val categoryResult = MutableResult<ResponseResult<ArrayList<ClassState>>>()

    val detailsResult = MutableResult<ResponseResult<DubbingDetailsState>>()

    val dubberDetails = State<DubbingDetailsState>()

    val dubberMood = State<DubbingDetailsAudiosState>()
    /**
     * 配音列表
     */
    var dubberListBean = MutableLiveData<DubberListState>()

    /**
     * Starts at -1.
     */
    var dubberCategoryId = State<Int>(-1)
    /**
     * 获取配音分类
     */
    fun getDubbingCategory() {
        viewModelLaunch {
            // postValue lets the callback deliver the ResponseResult from a background thread.
            DataRepository.getInstance().requestDubberTitle { result ->
                categoryResult.postValue(
                        result
                )
            }
        }
    }
    /**
     * 获取配音员详情
     */
    fun getDubbingCategory(dubberId: Int) {
        // This has the same name as the no-argument method but makes a different request: details
        // for dubberId go to detailsResult.
        viewModelLaunch {
            DataRepository.getInstance().requestDubberDetails(dubberId) { result ->
                detailsResult.postValue(result)
            }
        }
    }

    val magicData = MutableResult<PeascodDubbingFragmentData>()
    val taskResult = MutableResult<ResponseResult<PeascodOfficeTaskInfo>>()
    fun submitPeascodVideoTask(content: String){
        // The dubber details are copied on the calling thread before launch, while selectExample
        // and dubberMood are read later inside the coroutine.
        val  dubberBean = dubberDetails.notN.copy()
       viewModelLaunch {
           // Sends the example's cover, the dubber id and the mood's emotionId.
           DataRepository.getInstance().submitPeascodVideoTask(content, selectExample.notN.cover, dubberBean.id, dubberMood.notN.emotionId, ""){
               taskResult.postValue(it)
           }
       }
    }

}
