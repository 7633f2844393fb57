/*
 * Loads friend data: requestOne calls requestOneFriendsData with the fixed argument 1 inside
 * viewModelLaunch and posts each returned paged ResponseResult to oneFriendsData with postValue,
 * so the callback need not run on the main thread.
 */
package com.template.cut.ui.fragment

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.FriendsData
import com.template.cut.base.PageBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class TeamViewModel : BaseViewModel() {

    val oneFriendsData = MutableResult<ResponseResult<PageBean<ArrayList<FriendsData>>>>()

    fun requestOne() {
        viewModelLaunch {
            DataRepository.instance.requestOneFriendsData(1, {
                oneFriendsData.postValue(it)
            })
        }
    }

}
