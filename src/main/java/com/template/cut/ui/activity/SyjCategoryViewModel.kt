/*
 * Fetches the category list in a view-model coroutine and posts the repository's response into an
 * observable result; sid is a separate integer state that starts at zero.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.SYJCategoryBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class SyjCategoryViewModel : BaseViewModel() {
    val sid = State(0)
    val category = MutableResult<ResponseResult<ArrayList<SYJCategoryBean>>>()

    fun getSyjCategory() {
        viewModelLaunch {
            // postValue can be called from any thread, so the callback's thread does not matter.
            DataRepository.instance.getSYJCategories { category.postValue(it) }
        }
    }
}
