/*
 * Backs a cloud-cut task detail screen. It holds the task id, task details, works list and Douyin
 * info as State, and one MutableResult per request. Each method starts a coroutine with
 * viewModelLaunch and calls the DataRepository singleton, whose callback posts the response into
 * the matching result for observers. No method here writes taskDetails, worksList or dyInfo. Every
 * task request reads taskId.notN, so taskId should be set before calling them.
 */
package com.template.cut.ui.cloudcut

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CDKBean
import com.template.cut.base.CloudCutTaskDetailsBean
import com.template.cut.base.CloudCutTaskDetailsWorksBean
import com.template.cut.base.CloudCutTaskResultBean
import com.template.cut.base.DouYinInfoBean
import com.template.cut.base.DyUserInfoState
import com.template.cut.base.PageBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class CloudCutTaskDetailsViewModel : BaseViewModel() {
    /**
     * Starts at 0. getCloudCutTaskDetails treats 0 as unset and skips its request, but the other
     * task requests send it unchanged.
     */
    val taskId: State<Int> = State(0)
    /**
     * Starts with zeros, empty strings and empty lists, so readers get a non-null bean before any
     * data arrives.
     */
    val taskDetails: State<CloudCutTaskDetailsBean> =
        State(
            CloudCutTaskDetailsBean(
                0, "", "", "", "", "", 0, 0, "", 0, "", 0, 0, "", "", "", "", "", "", "",
                emptyList(), emptyList(), emptyList(), emptyList(), 0, 0
            )
        )
    val worksList: State<ArrayList<CloudCutTaskDetailsWorksBean>> = State(ArrayList())

    /**
     * Filled only by getCloudCutTaskDetails through postValue.
     */
    val result: MutableResult<ResponseResult<CloudCutTaskDetailsBean>> =
        MutableResult()
    val worksResult: MutableResult<ResponseResult<PageBean<ArrayList<CloudCutTaskDetailsWorksBean>>>> =
        MutableResult()
    val dyInfo: State<DouYinInfoBean> = State()
    val dyResult: MutableResult<ResponseResult<DouYinInfoBean>> =
        MutableResult()
    val dyBindResult: MutableResult<ResponseResult<DyUserInfoState>> =
        MutableResult()
    val taskApplyResult: MutableResult<ResponseResult<CloudCutTaskResultBean>> =
        MutableResult()
    val taskVideoApplyResult: MutableResult<ResponseResult<CloudCutTaskResultBean>> =
        MutableResult()
    val cdkResult: MutableResult<ResponseResult<CDKBean>> =
        MutableResult()

    fun getCloudCutTaskDetails() {
        // Guards against requesting details for the default id 0.
        if (taskId.notN == 0) {
            return
        }
        viewModelLaunch {
            DataRepository.getInstance().getCloudCutTaskDetails(taskId.notN, result::postValue)
        }
    }

    fun bindDYInfo(code: String) {
        viewModelLaunch {
            DataRepository.getInstance().bindingDy(code, dyBindResult::postValue)
        }
    }

    fun getTaskWorksList() {
        viewModelLaunch {
            // The literal 1 is sent on every call, so repeated calls issue the same request.
            DataRepository.getInstance()
                .getCloudCutTaskWorksList(taskId.notN, 1, worksResult::postValue)
        }
    }

    fun getUserDYInfo() {
        viewModelLaunch {
            DataRepository.getInstance().getUserDYInfo(dyResult::postValue)
        }
    }

    fun requestCDK(code: String) {
        viewModelLaunch {
            DataRepository.getInstance().requestCDK(code, cdkResult::postValue)
        }
    }

    fun submitTaskApply() {
        viewModelLaunch {
            DataRepository.getInstance()
                .submitTaskApply(taskId.notN, taskApplyResult::postValue)
        }
    }

    fun submitTaskVideoApply(videoUrl:String) {
        viewModelLaunch {
            // Replies go to taskVideoApplyResult, kept apart from taskApplyResult so observers can
            // tell the two submissions apart.
            DataRepository.getInstance()
                .submitTaskVideoApply(taskId.notN, videoUrl,taskVideoApplyResult::postValue)
        }
    }

}
