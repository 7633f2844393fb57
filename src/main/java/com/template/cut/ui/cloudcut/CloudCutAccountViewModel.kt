/*
 * Holds the data for the cloud-cut account page. It fetches the account summary and a paged list
 * of the user's task results through the repository singleton. Each fetch posts the raw response
 * to its own result stream for the page to observe, without unpacking it here.
 */
package com.template.cut.ui.cloudcut

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.app.Constants
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.CloudCutAccountBean
import com.template.cut.base.CloudCutTaskResultBean
import com.template.cut.base.PageBean
import com.template.cut.base.UserInfoState
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class CloudCutAccountViewModel : BasePageViewModel<CloudCutTaskResultBean>() {
    val userInfo = State<UserInfoState>(Constants.unLoginState)
    val cid = MutableLiveData(0)

    val result = MutableResult<ResponseResult<PageBean<ArrayList<CloudCutTaskResultBean>>>>()

    /**
     * Starts with all three fields at zero until something sets it.
     */
    val accountInfo = State<CloudCutAccountBean>(CloudCutAccountBean(0, 0, 0))
    val infoResult = MutableResult<ResponseResult<CloudCutAccountBean>>()
    /**
     * The repository call runs inside viewModelLaunch, and whatever response its callback receives
     * is posted to infoResult as is.
     */
    fun getCloudCutAccountInfo(){
        viewModelLaunch({
            DataRepository.getInstance().getCloudCutAccountInfo(ResponseResult.ResultCallback {
                infoResult.postValue(it)
            })
        })
    }

    /**
     * isRefresh defaults to true and goes to requestNewData, whose lambda receives the page number
     * used by the repository call. Each response is posted to result unchanged.
     */
    fun getUserWorks(isRefresh: Boolean = true){
        viewModelLaunch({
            requestNewData(isRefresh){page->
                DataRepository.getInstance().getCloudCutUserWorks(page,ResponseResult.ResultCallback {
                    result.postValue(it)
                })
            }
        })
    }
}
