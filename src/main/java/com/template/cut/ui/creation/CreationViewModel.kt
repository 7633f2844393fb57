/*
 * Backs a creation screen: it builds a task request, loads the settings, the quick-text examples
 * and the paged free-painting examples, submits tasks, redeems codes and uploads an image. Each
 * loader runs inside viewModelLaunch and posts its DataRepository callback result to its own
 * observable field. An upload writes the returned key into mTaskRequestBean.uImage, so it must
 * finish before submitTask for the image to be sent. mFreeSelectIndex indexes the accumulated
 * free-example list that getFreeExamples builds.
 */
package com.template.cut.ui.creation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CDKBean
import com.template.cut.base.ConfigureBean
import com.template.cut.base.FreeExampleBean
import com.template.cut.base.FreePaintingBean
import com.template.cut.base.PageBean
import com.template.cut.base.TaskRequestBean
import com.template.cut.base.TaskStateBean
import com.template.cut.helperservice.File_Upload
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class CreationViewModel : BaseViewModel() {
    val selectPhoto = State(true)
    var uploadImgUrl = MutableLiveData<String>()
    var mFreeNum = MutableLiveData<Int>()
    var configureResult = MutableResult<ResponseResult<ConfigureBean>>()
    var txtExampleResult =
        MutableResult<ResponseResult<ArrayList<FreeExampleBean>>>() // 快捷指令列表
    var mFreeSelectIndex = -1  //选中的example索引
    var page = 1
    var freeExamplesResult =
        MutableResult<ResponseResult<PageBean<ArrayList<FreeExampleBean>>>>()  //免费绘图示例

    var mTaskRequestBean = TaskRequestBean()
    fun getFreeExampleId(): Int {
        // The bounds check returns -1 when nothing is selected or loaded: with 3 examples, index 2
        // gives that example's id, while index 3 or an empty list gives -1.
        if (mFreeSelectIndex >= 0 && (freeExamplesResult.value?.data?.data?.size ?: 0) > mFreeSelectIndex)
            return freeExamplesResult.value?.data?.data!![mFreeSelectIndex].id
        else
            return -1
    }
    //短期任务请求Bean
    fun getShortTaskRequestBean(type: Int): TaskRequestBean {
        // Type 0 hands back the shared bean itself, so a caller's changes to it also reach
        // submitTask.
        return if (type == 0)
            mTaskRequestBean
        else {
            // Any other type needs examples to be loaded and mFreeSelectIndex to be in range,
            // because there is no check here as in getFreeExampleId.
            val item = freeExamplesResult.value!!.data!!.data!![mFreeSelectIndex].copy()
            TaskRequestBean(item.scaleId, item.styleId, item.artistId, item.description,"")
        }

    }

    val cdkResult = MutableResult<ResponseResult<CDKBean>>()//CDK兑换

    fun getConfigureInfo() {
        viewModelLaunch {
            DataRepository.getInstance().getConfigureInfo {
                configureResult.postValue(it)
            }
        }
    }


    fun getFreeExamples(pageIdx: Int = 1) {
        viewModelLaunch {
            DataRepository.getInstance().getFreeExamples(pageIdx) {
                // A later page goes after the examples already loaded, so the list shown and the
                // one mFreeSelectIndex points into stay the same.
                val loaded = freeExamplesResult.value?.data?.data
                if (pageIdx > 1 && loaded != null) it.data?.data?.addAll(0, loaded)
                // page only moves forward when the response carries data, so after a failed load
                // page still holds the last good value.
                if (it.data != null) page = pageIdx
                freeExamplesResult.postValue(it)
            }
        }
    }


    fun getTxtExamples( ) {
        viewModelLaunch {
            DataRepository.getInstance().getTxtExamples {
               txtExampleResult.postValue(it)
            }
        }
    }

    var taskResult = MutableResult<ResponseResult<TaskStateBean>>()

    //提交任务  请求
    fun submitTask() {
        // Sends mTaskRequestBean with whatever fields are set at call time.
        viewModelLaunch {
            DataRepository.getInstance()
                .submitTask(mTaskRequestBean) {
                    taskResult.postValue(it)
                }
        }
    }

    var freeResult = MutableLiveData<FreePaintingBean>()

    fun requestCDK(code: String) {
        viewModelLaunch {
            DataRepository.getInstance()
                .requestCDK(code, callback = {
                    cdkResult.postValue(it)

                })
        }
    }

    fun upLoadOss(objectName: String, path: String, error: (String) -> Unit) {
        viewModelLaunch {
            // The error callback is passed straight to the uploader, and only success updates the
            // request bean and uploadImgUrl.
            File_Upload.getInstance()
                .upLoad("dubbing-recognition", objectName, path, sucess = {
                    Log.d("PutObject", "objectKey=" + it)
                    mTaskRequestBean.uImage = it
                    uploadImgUrl.postValue(it)

                }, errorr = error)
        }
    }
}
