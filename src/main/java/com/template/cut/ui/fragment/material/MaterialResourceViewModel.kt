/*
 * Runs the paged course request for one category and publishes each response through
 * commiditiesData for the fragment to observe.
 */
package com.template.cut.ui.fragment.material

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.app.Constants
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.MaterialCollegeCourseBean
import com.template.cut.base.PageBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import java.util.ArrayList

class MaterialResourceViewModel : BasePageViewModel<MaterialCollegeCourseBean>() {

    var type = MutableLiveData<Int>(0)

    val commiditiesData = MutableResult<ResponseResult<PageBean<ArrayList<MaterialCollegeCourseBean>>>>()

    fun requestCommdities(categoryId: Int, isRefresh: Boolean = true) {
        viewModelLaunch {
            // The lambda receives the page number to fetch as pageNon.
            requestNewData(isRefresh) { pageNon ->
                DataRepository.instance.getMaterialOrCollegeCourses(
                    categoryId,
                    pageNon,
                    if (type.value != Constants.CATEGORY_STORE) 1 else 0
                ) {
                    // postValue lets the callback run off the main thread; observers get the value
                    // on the main thread.
                    commiditiesData.postValue(it)
                }
            }
        }
    }
}
