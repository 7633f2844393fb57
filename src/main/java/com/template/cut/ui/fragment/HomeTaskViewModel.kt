/*
 * Loads task categories for the task screen. getQuestionCategory makes the repository call inside
 * viewModelLaunch and posts the response into result for observers. taskFragmentData and
 * viewpagerIndex hold screen state; nothing here writes them.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.ClassState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class HomeTaskViewModel : BaseViewModel() {

    val taskFragmentData = MutableResult<MainTaskData>()
    val result = MutableResult<ResponseResult<ArrayList<ClassState>>>()
    val viewpagerIndex = MutableLiveData(0)

    // 获取任务分类
    fun getQuestionCategory() {

        viewModelLaunch {
            DataRepository.getInstance().getCuTaskCategory(ResponseResult.ResultCallback(result::postValue))
        }
    }
}
