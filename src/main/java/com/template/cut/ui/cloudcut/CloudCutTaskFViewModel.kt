/*
 * Holds observable state for a cloud-cut task screen: a pager index starting at 0 and result
 * holders that the loader methods fill. Each loader runs inside viewModelLaunch and posts the
 * repository callback's ResponseResult unchanged, so observers must check its status themselves.
 * postValue lets the callback deliver from any thread.
 */
package com.template.cut.ui.cloudcut

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.ClassState
import com.template.cut.base.CloudCutTaskBean
import com.template.cut.base.PageBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class CloudCutTaskFViewModel : BaseViewModel(){

    val viewpagerIndex = MutableLiveData(0)

    val fragmentData = MutableResult<CloudCutTaskFragmentData>()

    val result = MutableResult<ResponseResult<ArrayList<ClassState>>>()

    val newTasks =  MutableResult<ResponseResult<PageBean<ArrayList<CloudCutTaskBean>>>>()

    fun getCategory(){
        viewModelLaunch {
            DataRepository.getInstance().getCloudCutCategory { responseResult ->
                result.postValue(responseResult)
            }
        }
    }

    fun getNewestTaskList(){
        viewModelLaunch {
            // The arguments 0 and 1 go straight to the repository, and whatever page comes back is
            // posted to newTasks as is.
            DataRepository.getInstance().getCloudCutTaskList(0,1){
                newTasks.postValue(it)
            }
        }
    }

}
