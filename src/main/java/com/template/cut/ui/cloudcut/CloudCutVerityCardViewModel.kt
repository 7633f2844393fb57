/*
 * Loads the user's card list from DataRepository and publishes each response on cardsResult for
 * the screen to observe.
 */
package com.template.cut.ui.cloudcut

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.DouYinInfoBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class CloudCutVerityCardViewModel : BaseViewModel() {
    val cardsResult = MutableResult<ResponseResult<ArrayList<DouYinInfoBean>>>()
    fun getMyCardList(){
        viewModelLaunch {
            DataRepository.getInstance().getUserVerityCardList(ResponseResult.ResultCallback {
                // postValue hands the response over to observers even when the callback runs off
                // the main thread.
                cardsResult.postValue(it)
            })
        }
    }
}
