/*
 * Loads one page at a time of SYJInfoBean items filtered by the category id in cid and the
 * sub-category id in sid, and publishes each response to commiditiesData.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.PageBean
import com.template.cut.base.SYJInfoBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import java.util.ArrayList

/**
 * SyjCategoryRequest
 * 分类数据请求
 */
class SyjCategoryRequest : BasePageViewModel<SYJInfoBean>() {
    //分类id
    val cid: MutableLiveData<Int> = MutableLiveData(0)

    //二级分类id
    val sid = State(0)

    //商品数据
    val commiditiesData = MutableResult<ResponseResult<PageBean<ArrayList<SYJInfoBean>>>>()


    /**
     * 请求商品数据
     * @param isRefresh Boolean
     */

    fun requestCommdities(isRefresh: Boolean = true) {
        viewModelLaunch {
            // The page number comes from requestNewData, which receives isRefresh. cid falls back
            // to 0 when its LiveData holds null. postValue hands each response to the main thread,
            // so the repository callback may run on any thread.
            requestNewData(isRefresh) { page ->
                DataRepository.getInstance()
                    .getSYJInfoList(cid.value ?: 0, sid.notN, page) { data ->
                        commiditiesData.postValue(data)
                    }
            }
        }
    }

}
