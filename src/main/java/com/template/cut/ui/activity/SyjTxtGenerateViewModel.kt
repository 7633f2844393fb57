/*
 * Holds the results of three repository requests for this screen. Each method starts a request
 * inside viewModelLaunch and posts the callback's ResponseResult into a MutableResult for
 * observers.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CDKBean
import com.template.cut.base.SYJAiTaskInfo
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class SyjTxtGenerateViewModel: BaseViewModel() {


    //随便记 接口数据
    val syjId = State(-1)

    /**
     * Both getSYJAiTaskDetails and submitAITxt post here, so an observer of result receives both
     * responses and cannot tell from the channel alone which request produced one.
     */
    val result = MutableResult<ResponseResult<SYJAiTaskInfo>>()
    //获取随便记详情数据
    fun getSYJAiTaskDetails(taskNo:String){
        viewModelLaunch{
            DataRepository.getInstance().getSYJAiTaskDetails(taskNo) {
                result.postValue(it)
            }
        }
    }

    //兑换CDK
    val cdkResult = MutableResult<ResponseResult<CDKBean>>()

    fun requestCDK(code:String){
        viewModelLaunch{
            DataRepository.getInstance().requestCDK(code){
                cdkResult.postValue(it)
            }
        }
    }

    //随便记提交
    fun submitAITxt(){
        viewModelLaunch{
            // syjId starts at -1, so set it before calling this.
            DataRepository.getInstance().submitSYJAiTask(syjId.notN){
                result.postValue(it)
            }
        }
    }

}
