/*
 * Sends four kinds of server request for a screen and publishes each reply. Each method runs
 * inside viewModelLaunch and passes its argument to the DataRepository singleton. The repository's
 * callback posts the whole ResponseResult into the observable field paired with that request. The
 * requests are independent and need no call order; calling one again posts again to the same
 * field.
 */
package com.template.cut.ui.creation

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CDKBean
import com.template.cut.base.FreePaintingBean
import com.template.cut.base.TaskDetailsBean
import com.template.cut.base.TaskRequestBean
import com.template.cut.base.TaskStateBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class CreationResultViewModel : BaseViewModel() {


    /**
     * These three fields are var, so assigning a new instance would leave observers still attached
     * to the old one, which no longer receives posts; cdkResult is val.
     */
    var taskDetailsResult = MutableResult<ResponseResult<TaskDetailsBean>>()
    var freeResult = MutableResult<ResponseResult<FreePaintingBean>>()
    var taskResult = MutableResult<ResponseResult<TaskStateBean>>()

    fun getFreePainting(id: Int) {
        viewModelLaunch {
            DataRepository.getInstance().getFreePainting(id) {
                freeResult.postValue(it)
            }
        }
    }

    fun getTaskDetails(taskNO: String) {
        viewModelLaunch {
            DataRepository.getInstance().getTaskDetails(taskNO) {
                taskDetailsResult.postValue(it)
            }
        }
    }
    val cdkResult = MutableResult<ResponseResult<CDKBean>>()
    fun requestCDK(code: String) {
        viewModelLaunch {
            DataRepository.getInstance().requestCDK(code) {
                    cdkResult.postValue(it)
            }
        }
    }
    /**
     * A submission's reply goes to taskResult, not taskDetailsResult, so screens tracking
     * submissions must observe that field.
     */
    fun submitTask(bean: TaskRequestBean) {
        viewModelLaunch {
            DataRepository.getInstance().submitTask(bean) {
                taskResult.postValue(it)
            }
        }
    }


}
