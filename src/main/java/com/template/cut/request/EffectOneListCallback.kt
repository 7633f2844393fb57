/*
 * Adapts a SortModel.SortCallBack to a ResultCallback: the sort list passes through as success,
 * and a failure message, with null turned into an empty string, becomes a failed ResponseStatus.
 */
package com.template.cut.request

import com.pelvovik.model.ISortApi
import com.pelvovik.mvp.model.SortModel
import com.template.cut.request.ResponseResult.ResultCallback

import java.util.ArrayList

class EffectOneListCallback(private val callback: ResultCallback<ArrayList<ISortApi>>) :
    SortModel.SortCallBack {
    override fun onFailed(msg: String?) {
        callback.onResult(ResponseResult(null, ResponseStatus(false, msg ?: "")))
    }

    override fun onSort(sortEntities: ArrayList<ISortApi>?) {
        callback.onResult(ResponseResult(sortEntities))
    }

}
