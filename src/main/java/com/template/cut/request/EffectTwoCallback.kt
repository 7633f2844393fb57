/*
 * Adapts SortModel.DataCallBack to a ResultCallback by pairing the received list with the
 * effectName given at construction; category is not used. A failure becomes a failed
 * ResponseStatus.
 */
package com.template.cut.request

import com.pelvovik.model.EffectFilterInfo
import com.pelvovik.mvp.model.SortModel
import com.template.cut.request.ResponseResult.ResultCallback

import java.util.ArrayList

class EffectTwoCallback(
    private val callback: ResultCallback<Pair<String, ArrayList<EffectFilterInfo>>>,
    private val effectName: String
) : SortModel.DataCallBack {
    override fun onData(list: MutableList<*>, category: String) {
        callback.onResult(ResponseResult(Pair(effectName, list as ArrayList<EffectFilterInfo>)))
    }

    override fun onFailed(msg: String?) {
        callback.onResult(ResponseResult(null, ResponseStatus(false, msg ?: "")))
    }

}
