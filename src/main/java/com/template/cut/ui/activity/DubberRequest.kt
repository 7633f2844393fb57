/*
 * Drives a paged dubber list under a category bar whose first entry is a favourites category with
 * id -1. requestDubberTopList posts categories into dubberTopList. When the page passes them to
 * setTopSubmitListData, the first real category is selected and page one is requested.
 * requestDubberListOrCollection routes on classId to the favourites or per-category endpoint, both
 * through requestNewData and both posting into submitAll. analysisData hands each page's items to
 * DubberPlayerManager before the base handling.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.ClassState
import com.template.cut.base.DubberListState
import com.template.cut.base.PageBean
import com.template.cut.helperservice.DubberPlayerManager
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

// 单一职责 ： 请求职责
class DubberRequest : BasePageViewModel<DubberListState>() {

    // 标题
    val title = State("配音员列表")

    // 分类
    val topSubmit = State<ArrayList<ClassState>>()

    // 分类刷新
    val topNotifyData = State(false)

    // 通知添加数据
    val submitAll = MutableResult<ResponseResult<PageBean<ArrayList<DubberListState>>>>()

    // 当前选中分类 -1 为我的收藏
    val classId = State(-1)

    // 顶部分类
    val dubberTopList = MutableResult<ResponseResult<ArrayList<ClassState>>>()

    // 播放器处理
    override fun analysisData(pageBean: PageBean<ArrayList<DubberListState>>) {
        DubberPlayerManager.changeListData(pageBean.data)
        super.analysisData(pageBean)
    }

    /**
     * 收藏或者列表
     */
    fun requestDubberListOrCollection(isRefresh: Boolean = true) {
        // classId stays at -1 when setTopSubmitListData got an empty list, so that case loads
        // favourites.
        if (classId.notN == -1) {
            requestDubberCollection(isRefresh)
        } else {
            requestDubberList(isRefresh)
        }
    }

    // 处理分类
    fun setTopSubmitListData(arrayList: ArrayList<ClassState>) {
        if (arrayList.isNotEmpty()) {
            arrayList[0].isUse = true
            classId.set(arrayList[0].id)
        }
        // The favourites entry is inserted after the selection above, so categories [A, B] become
        // [favourites, A, B], with A marked in use and classId set to A's id.
        arrayList.add(0, ClassState(-1, "我的收藏", false))
        topSubmit.set(arrayList)
        requestDubberListOrCollection()
    }

    /**
     * 请求收藏列表
     */
    private fun requestDubberCollection(isRefresh: Boolean) {
        viewModelLaunch {
            requestNewData(isRefresh) {
                DataRepository.getInstance().requestDubberCollectionList(it) { result ->
                    submitAll.postValue(result)
                }
            }
        }
    }

    /**
     * 请求配音员
     */
    private fun requestDubberList(isRefresh: Boolean) {
        requestNewData(isRefresh) {
            DataRepository.getInstance().requestDubberList(
                classId.notN, it, callback = { result -> submitAll.postValue(result) }
            )
        }
    }

    // 加载分类
    fun requestDubberTopList() {
        viewModelLaunch {
            DataRepository.getInstance().requestDubberTitle {
                dubberTopList.postValue(it)
            }
        }
    }
}
