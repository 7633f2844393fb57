/*
 * Loads dubber list pages for a paging base view model and publishes each repository response
 * through submitAll. requestCommdities picks one of two repository calls by type and hands it to
 * requestNewData as a page loader, passing isRefresh through unchanged.
 */
package com.template.cut.ui.fragment

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.DubberListState
import com.template.cut.base.PageBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

import java.util.ArrayList

class DubberListViewModel : BasePageViewModel<DubberListState>() {
    /**
     * Receives the raw repository response for every page loaded, whichever list was requested, so
     * observers cannot tell the two sources apart.
     */
    val submitAll: MutableResult<ResponseResult<PageBean<ArrayList<DubberListState>>>> =
        MutableResult()

    /**
     * A type of -1 loads the collection list; any other type loads the dubber list of that type.
     */
    fun requestCommdities(isRefresh: Boolean = true, type: Int) {
        viewModelLaunch {
            if (type == -1) {
                // requestNewData supplies the page number to this lambda, and the callback posts
                // the result instead of setting it because the repository may answer off the main
                // thread.
                requestNewData(isRefresh) { page: Int ->
                    DataRepository.getInstance().requestDubberCollectionList(page,
                        ResponseResult.ResultCallback { baseData ->
                            submitAll.postValue(baseData)
                        })
                }
            } else {
                // Same flow as the collection branch, but the type is also forwarded so the
                // repository can filter the dubber list by it.
                requestNewData(isRefresh) { page: Int ->
                    DataRepository.getInstance().requestDubberList(type, page) { baseData ->
                        submitAll.postValue(baseData)
                    }
                }
            }

        }
    }
}
