/*
 * Pairs the received web filter list with the filterName passed in and ignores category. A failure
 * is logged under the RenderGy tag, then reported as a failed ResponseStatus, with a null message
 * made empty.
 */
package com.template.cut.request

import android.util.Log

import com.pelvovik.model.WebFilterInfo
import com.pelvovik.mvp.model.SortModel
import com.template.cut.request.ResponseResult.ResultCallback

import java.util.ArrayList

class FilterTwoCallback(
    private val callback: ResultCallback<Pair<String, ArrayList<WebFilterInfo>>>,
    private val filterName: String
) : SortModel.DataCallBack {
    override fun onData(list: MutableList<*>, category: String) {
        callback.onResult(ResponseResult(Pair(filterName, list as ArrayList<WebFilterInfo>)))
    }

    override fun onFailed(msg: String?) {
        Log.e("RenderGy", "qingqiu shibai  " + msg);
        callback.onResult(ResponseResult(null, ResponseStatus(false, msg ?: "")))
    }

}
