/*
 * A paged view model that loads one category's background music through DataRepository and posts
 * each raw response to backMusicList. The fragment passes each loaded page back into analysisData.
 */
package com.template.cut.ui.fragment

import androidx.fragment.app.Fragment
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BackMusicState
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.PageBean
import com.template.cut.helperservice.BackMusicListStorageHelper
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

/**
 * @Description 选择音乐列表的请求
 */

class SelectMusicFragmentRequest :
    BasePageViewModel<BackMusicState>() {

    val cid = State(0)
    val backMusicList =
        MutableResult<ResponseResult<PageBean<ArrayList<BackMusicState>>>>()

    /**
     * 根据选择不同的音乐 state的值不同
     */
    fun analysisData(fragment: Fragment, pageBean: PageBean<ArrayList<BackMusicState>>) {
        // The saved use/play flags are applied to the page's items before the base class merges
        // them into the list.
        BackMusicListStorageHelper.checkFragmentDate(fragment,pageBean.data)
        super.analysisData(pageBean)
    }
    fun requestBackMusicListData(isRefresh: Boolean = true){
        viewModelLaunch {
            // isRefresh picks between reloading and appending; the lambda argument supplied by
            // requestNewData is passed through as the repository's second parameter.
            requestNewData(isRefresh) {
                 DataRepository.getInstance().requestBackMusicList(
                    cid.notN, it
                ) {
                    backMusicList.postValue(it)
                }
            }
        }
    }
}
