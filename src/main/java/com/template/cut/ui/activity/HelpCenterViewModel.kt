/*
 * Holds the help-center screen state and fetches help content and a delivery ranking. Each request
 * method calls DataRepository inside viewModelLaunch and posts the callback's ResponseResult to
 * its own MutableResult, which the screen observes.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.DeliveryMoneyRanking
import com.template.cut.base.HelpInfo
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import com.template.cut.request.ResponseResult.ResultCallback
import com.template.cut.ui.fragment.DistrDataStates

class HelpCenterViewModel:BaseViewModel(){
    var title= State("一键剪辑带货方法")
    /**
     * Starts as a HelpInfo with every field empty, so bindings have a non-null value before any
     * response arrives.
     */
    var helpInfo= State(HelpInfo("","","","","",""))
    var result = MutableResult<ResponseResult<HelpInfo>>()
    val submit= State<ArrayList<DistrDataStates>>()

    val rankResult = MutableResult<ResponseResult<java.util.ArrayList<DeliveryMoneyRanking>>>()


    fun requestDeliveryRanking(){
        viewModelLaunch {
           DataRepository.getInstance().requestDistriDeliverNumber(ResultCallback{
               // The ResponseResult is posted unchanged, with no filtering here.
               rankResult.postValue(it)
            })
        }
    }


    fun requestHelpInfo(channel: String){
        viewModelLaunch {
            // The channel is forwarded as given and the response is posted to result.
            DataRepository.getInstance().requestHelpInfo(channel,ResultCallback{
                result.postValue(it)
            })

        }
    }
}
