/*
 * Holds the state for a text AI screen: quota counters as State fields and server responses as
 * MutableResult streams. Task info, redeem-code and task-submit calls go through viewModelLaunch
 * and pass each repository callback result to the matching MutableResult with postValue. The quota
 * methods run repository calls on Dispatchers.IO inside viewModelScope and write the counters when
 * they return. submitAiTime reads totalNum, which only requestAiTimes sets, so before that it
 * computes against 0.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.AITaskInfoBean
import com.template.cut.base.AITaskSubmitBean
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CDKBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * 功能介绍：文本AI viewModel
 */
class TxtGenerationViewModel : BaseViewModel() {

    //数据State
    val totalNum = State(0)
    /**
     * Remaining count; every write is either 0 or clamped with max(0, ...), so it never goes
     * negative.
     */
    val timesNum = State(0)
    /**
     * Keeps 300 until a successful requestAiTimes replaces it.
     */
    val words = State(300)

    //数据Result
    val txtResult = MutableResult<ResponseResult<AITaskInfoBean>>()
    val submitResult = MutableResult<ResponseResult<AITaskSubmitBean>>()
    val cdkResult = MutableResult<ResponseResult<CDKBean>>()

    fun getAITextTaskInfo(taskNo: String) {
        viewModelLaunch {
            DataRepository.instance.getAITaskInfo(taskNo, callback = object :
                ResponseResult.ResultCallback<AITaskInfoBean> {
                override fun onResult(result: ResponseResult<AITaskInfoBean>) {
                    // postValue allows delivery from whatever thread the repository runs the
                    // callback on.
                    txtResult.postValue(result)
                }
            })
        }
    }

    /**
     * 获取ai次数
     */
    fun requestAiTimes() {
        viewModelScope.launch {
            val request = withContext(Dispatchers.IO) {
                DataRepository.instance.requestAiTimes()
            }
            // Runs only after the first call has returned, so the two requests are sequential.
            val usedTime = withContext(Dispatchers.IO) {
                DataRepository.instance.getAiTimesByUser()
            }
            // Both responses must be 200 with data; otherwise only timesNum is reset, and totalNum
            // and words keep their earlier values.
            if (request.code == 200 && request.data != null && usedTime.code == 200 && usedTime.data != null) {
                // Example: total 10 and used 3 give 7 remaining, while used 12 clamps to 0.
                totalNum.set(request.data!!.times)
                words.set(request.data!!.words)
                //剩余次数
                timesNum.set(max(0, request.data!!.times - usedTime.data!!.times))
            } else {
                timesNum.set(0)
            }

        }
    }

    /**
     * 兑换
     */
    fun requestCDK(code: String) {
        viewModelLaunch {
            DataRepository.instance.requestCDK(code, callback = object :
                ResponseResult.ResultCallback<CDKBean> {
                override fun onResult(result: ResponseResult<CDKBean>) {
                    cdkResult.postValue(result)
                }
            })
        }
    }

    /**
     * 提交AI文本任务
     */
    fun submitAITextTask(title: String) {
        viewModelLaunch {
            DataRepository.instance.submitAITextTask(title, callback = object :
                ResponseResult.ResultCallback<AITaskSubmitBean> {
                override fun onResult(result: ResponseResult<AITaskSubmitBean>) {
                    submitResult.postValue(result)
                }
            })
        }
    }

    /**
     * 提交次数
     */
    fun submitAiTime() {
        viewModelScope.launch {
            val request = withContext(Dispatchers.IO) {
                DataRepository.instance.submitAiTime()
            }
            if (request.code == 200 && request.data != null) {
                // Example: totalNum 10 and returned times 4 give 6 remaining.
                timesNum.set(max(0, totalNum.notN - request.data!!.times))
            } else {
                timesNum.set(0)
            }

        }
    }
}
