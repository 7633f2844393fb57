/*
 * Adapts a sort-model data callback into a result callback by casting each received item to
 * StyleInfo.
 */
package com.template.cut.request

import com.pelvovik.model.StyleInfo
import com.pelvovik.mvp.model.SortModel

class StickerListSortCallback(private val callback: ResponseResult.ResultCallback<ArrayList<StyleInfo>>) :
    SortModel.DataCallBack {

    override fun onData(list: MutableList<*>?, category: String) {
        val result: ArrayList<StyleInfo> = ArrayList()
        // A null or empty list never reaches the callback, and a non-StyleInfo item throws.
        if (!list.isNullOrEmpty()) {
            list.map { result.add(it as StyleInfo) }
            callback.onResult(ResponseResult(result))
        }
    }

    override fun onFailed(msg: String) {
    }


}
