/*
 * Passes music category sort results to the callback only when the list is non-null and non-empty.
 * A failure, a null list or an empty list triggers no callback.
 */
package com.template.cut.request

import com.pelvovik.model.ISortApi
import com.pelvovik.mvp.model.SortModel
import com.template.cut.request.ResponseResult.ResultCallback

import java.util.ArrayList

class MusicCategoriesSortCallback(private val effectone: ResultCallback<ArrayList<ISortApi>>) :
    SortModel.SortCallBack {
    override fun onFailed(msg: String?) {
    }

    override fun onSort(sortEntities: ArrayList<ISortApi>?) {
        if (sortEntities != null && sortEntities.size > 0) {
            effectone.onResult(ResponseResult(sortEntities))
        }
    }
}
