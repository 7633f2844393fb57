/*
 * Holds the list screen's state and fetches pages of picture-text items, posting each repository
 * response to picTxtResult for the screen to observe.
 */
package com.template.cut.ui.sale

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.PageBean
import com.template.cut.base.PicTxtBean
import com.template.cut.base.ShortVideoListBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class SaleListViewModel : BasePageViewModel<PicTxtBean>() {
    // 类型
    val mType = State(0)

    // 页码
    var mPage = 1

    val booksResult = MutableResult<ResponseResult<PageBean<ArrayList<ShortVideoListBean>>>>()

    val booksSubmit = State<ArrayList<Any>>()

    val picTxtResult = MutableResult<ResponseResult<PageBean<ArrayList<PicTxtBean>>>>()

    val picTxtSubmit = State<ArrayList<PicTxtBean>>()

    fun getListData(refresh: Boolean = true) {
        // A refresh resets to page 1; otherwise the page is pre-incremented, so from page 2 a
        // load-more requests page 3.
        mPage = if (refresh) 1 else ++mPage
        viewModelLaunch {
            DataRepository.getInstance().getPicTxtList(mPage) { picTxtResult.postValue(it) }
        }
    }
}
