/*
 * Forwards one page of music results to the callback as an ArrayList and drops classify, page and
 * total. A failure triggers no callback.
 */
package com.template.cut.request

import com.pelvovik.model.WebMusicInfo
import com.pelvovik.mvp.model.SortModel
import com.template.cut.request.ResponseResult.ResultCallback

import java.util.ArrayList

class MusicListPageCallback(private val effectone: ResultCallback<ArrayList<WebMusicInfo>>) :
    SortModel.PageCallBack<WebMusicInfo> {
    override fun onFailed(msg: String?) {
    }

    override fun onData(musics: List<WebMusicInfo>?, classify: String?, page: Int, total: Int) {
        effectone.onResult(ResponseResult(musics as ArrayList<WebMusicInfo>))
    }

}
