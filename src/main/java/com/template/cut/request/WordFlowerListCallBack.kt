/*
 * Forwards Flower data to the result callback, turns failures into an unsuccessful status, and
 * only logs sort lists.
 */
package com.template.cut.request

import android.util.Log
import com.pelvovik.model.ISortApi
import com.pelvovik.model.flower.Flower
import com.pelvovik.mvp.model.SortModel

class WordFlowerListCallBack(
    private val callback: ResponseResult.ResultCallback<ArrayList<Flower>>,
    private val repository: DataRepository
) : SortModel.SortAndDataCallBack<Flower> {
    override fun onSort(sortList: ArrayList<ISortApi>?) {
        Log.e(repository.TAG, "onSort: ")
    }

    override fun onData(list: MutableList<Flower>?, sortName: String?) {
        // Null or empty lists are dropped, and the cast requires the list to be an ArrayList.
        if (list != null && list.size > 0) {
            callback.onResult(ResponseResult(list as ArrayList<Flower>))
        }
    }

    override fun onFailed(msg: String?) {
        // A null message becomes empty content, and the result carries no data.
        callback.onResult(ResponseResult(null, ResponseStatus(false, msg ?: "")))
    }
}
