/*
 * Fetches one friend's records through DataRepository and exposes the response as LiveData in
 * result.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import com.template.cut.base.BaseViewModel
import com.template.cut.base.WxSubmitRecordState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class FriendDetailsViewModel : BaseViewModel() {

    val result = MutableLiveData<ResponseResult<ArrayList<WxSubmitRecordState>>>()

    fun getFriendDetails(id: Int) {
        viewModelLaunch {
            DataRepository.instance.getFriendDetails(id, ResponseResult.ResultCallback {
                // postValue hands the value to the main thread, so the repository callback may run
                // on any thread.
                result.postValue(it)
            })
        }
    }
}
