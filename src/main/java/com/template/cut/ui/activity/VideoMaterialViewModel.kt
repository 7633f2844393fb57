/*
 * Loads material for the task held in goodsData and redeems CDK codes, and each request posts its
 * callback result into a MutableResult for the screen. No method here touches the list, count and
 * loading State fields, which are left to the screen to update.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CDKBean
import com.template.cut.base.GoodsMaterialBean
import com.template.cut.base.HomeTaskState
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class VideoMaterialViewModel : BaseViewModel() {
    val goodsData: State<HomeTaskState> = State<HomeTaskState>()

    val audioList = State<List<String>>(emptyList())
    val videoList = State<List<String>>(emptyList())
    val videoNum = State(0)
    val audioNum = State(0)
    val downloadedNum = State(0)
    val downloadTotal = State(0)
    val loadingShow = State(false)

    val goodsMaterialResult: MutableResult<ResponseResult<GoodsMaterialBean>> = MutableResult()

    fun getGoodsMaterial() {
        viewModelLaunch {
            DataRepository.getInstance()
                    .getGoodsMaterial(goodsData.notN.id, ResponseResult.ResultCallback {
                        goodsMaterialResult.postValue(it)
                    })
        }
    }

    //CDK 结果
    val cdkResult: MutableResult<ResponseResult<CDKBean>> = MutableResult()

    fun requestCDK(code: String) {
        viewModelLaunch {
            DataRepository.getInstance().requestCDK(code, ResponseResult.ResultCallback {
                cdkResult.postValue(it)
            })
        }
    }

}
