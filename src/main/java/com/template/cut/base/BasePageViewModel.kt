/*
 * Turns paged responses into one growing list. requestNewData picks the page number and passes it
 * to a caller block. analysisData compares pageIdx with a PageBean's pageIdx and pageCount to
 * replace or append to submit and raise a refresh, load-more or no-more-data signal. reset puts
 * pageIdx back to 1 with an empty list.
 */
package com.template.cut.base

import android.annotation.SuppressLint
import com.template.cut.reform.State

open class BasePageViewModel<T> : BaseViewModel() {
    internal val pageIdx = State(1)
    val successRefresh = State<Boolean>()

    // 加载更多的请求结果 成功的通知
    val successLoadMore = State<Boolean>()

    // 没有更多数据了
    val noMoreData = State(false)

    // 是否有数据
    val isHaveData = State(true)
    
    // 是否通知更新
    val notifyDataList = State(false)


    // 数据列表
    val submit = State(ArrayList<T>())

    //  加载更多，但是没有更多数据了
    val succrssLoadMoreWithNoMoreData = State<Boolean>()

    @SuppressLint("NullSafeMutableLiveData")
    open fun analysisData(pageBean: PageBean<ArrayList<T>>) {

        // An empty first page clears the list and returns before any page-count checks run.
        if (pageIdx.notN == 1 && pageBean.data.isEmpty()) {
            submit.set(ArrayList())
            successRefresh.set(true)
            isHaveData.set(true)
            return
        } else {
            isHaveData.set(false)
        }
        // An empty later page only raises the no-more-data signal and leaves submit unchanged.
        if (pageBean.data.isEmpty() && pageIdx.notN > 1) {
            succrssLoadMoreWithNoMoreData.set(true)
            return
        }
        if (pageIdx.notN == 1 && pageBean.pageIdx == 1) {
            submit.set(pageBean.data)
            // Example: with pageIdx 1 and pageCount 1 the list is replaced and no-more-data is
            // raised together with the refresh signal.
            if (pageBean.pageIdx == pageBean.pageCount) {
                // 只有一页
                succrssLoadMoreWithNoMoreData.set(true)
            }
            successRefresh.set(true)
        } else if (pageIdx.notN >= pageBean.pageCount) {
            // 没有更多数据
            submit.notN.addAll(pageBean.data)
            // The same list is appended in place and then set again. Example: pageIdx 3 of
            // pageCount 3 lands here, while pageIdx 2 of 3 takes the next branch.
            submit.set(submit.notN)
            succrssLoadMoreWithNoMoreData.set(true)

        } else if (pageIdx.notN < pageBean.pageCount) {
            // 加载更多
            submit.notN.addAll(pageBean.data)
            submit.set(submit.notN)
            successLoadMore.set(true)
        }
    }

    fun reset(){
        isHaveData.set(true)
        submit.set(ArrayList())
        pageIdx.set(1)
        noMoreData.set(true)
    }

    fun requestNewData(
        isRefresh: Boolean,
        block: suspend (Int) -> Unit,
    ) {
        viewModelLaunch {
            val pageIndex = if (isRefresh){
                this@BasePageViewModel.pageIdx.set(1)
                1
            }else{
                // pageIdx is incremented before the block runs, so it already holds the requested
                // page while the block runs.
                this@BasePageViewModel.pageIdx.set(this@BasePageViewModel.pageIdx.notN+1)
                this@BasePageViewModel.pageIdx.notN
            }
            block.invoke(pageIndex)
        }
    }





}
