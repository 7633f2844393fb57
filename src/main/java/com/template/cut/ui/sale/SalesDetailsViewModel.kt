/*
 * Holds a detail screen's type and id as observable state and fetches picture-text details through
 * the shared repository inside viewModelLaunch, posting the response to picTxtResult for
 * observers; the id is read from mId when getDetails runs.
 */
package com.template.cut.ui.sale

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.PicTxtBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class SalesDetailsViewModel : BaseViewModel() {

    val mType = State(0)

    val mId = State(0)

    val picTxtResult = MutableResult<ResponseResult<PicTxtBean>>()
    val picTxtSubmit = State<PicTxtBean>()

    val booksResult = MutableResult<Any>()
    val booksSubmit = State<ArrayList<Any>>()


    //文学图文影视
    fun getDetails() {
        viewModelLaunch({
            DataRepository.getInstance()
                .getPicTxtDetails(mId.notN.toInt()) { picTxtResult.postValue(it) }
        })
    }


}
