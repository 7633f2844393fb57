/*
 * Drives a text-generation screen: a prompt typed in etInput is streamed to an LLM whose reply
 * chunks are appended to chatText, alongside a server-side task that the view model submits and
 * then polls. toGeneration in ClickProxy is the entry point; it gates on network, remaining count,
 * VIP status and sessionFinished before calling submitAiTime and startChat. sessionFinished is
 * shared between the click path and the LLM callbacks and blocks a second request while one is
 * streaming. mHandler carries the delayed polls and is cleared in onDestroy.
 */
package com.template.cut.ui.activity

import com.template.cut.BR

import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog

import com.iflytek.sparkchain.core.LLM
import com.iflytek.sparkchain.core.LLMCallbacks
import com.iflytek.sparkchain.core.LLMConfig
import com.iflytek.sparkchain.core.LLMError
import com.iflytek.sparkchain.core.LLMEvent
import com.iflytek.sparkchain.core.LLMResult
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.AITaskInfoBean
import com.template.cut.base.AITaskSubmitBean
import com.template.cut.base.BaseActivity
import com.template.cut.base.CDKBean
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.TxtGenerationActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.request.ResponseResult
import com.template.cut.utils.getRealChannel

/**
 * 文案生成
 */
class TxtGenerationActivity : BaseActivity() {

    /**
     * Dismissed when a CDK activation succeeds and again on destroy.
     */
    private var dialog: AlertDialog? = null

    /**
     * Activity-scoped request object, used only after CDK activation to push and refetch user
     * info.
     */
    val mainAccountRequest: MainAccountRequest by lazy {
        getActivityScopeViewModel(
            MainAccountRequest::class.java
        )
    }

    private val mBinding by lazy {
        binding as TxtGenerationActivityBinding
    }
    private val mClipManager: ClipboardManager by lazy { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }
    private val mVM: TxtGenerationViewModel by viewModels()

    /**
     * Assigned in initView; toend and the LLM callbacks read it, so they must not run before
     * initView.
     */
    private lateinit var chatText: TextView
    /**
     * Rebuilt on every startChat so that maxToken follows the current seek bar value.
     */
    var llm: LLM? = null
    private val mUserId: Int by lazy { mmkv.getInt("userInfoLogin") }
    private val timesKey by lazy { mmkv.getIntOrDefault("userInfoLogin", -1).toString() + "times" }

    /**
     * True when no LLM stream is running. It becomes false only after arun returns 0, and true
     * again on the final chunk, an error or a failed start.
     */
    private var sessionFinished: Boolean = true
    /**
     * Tracks the server-side task: true once a submit is accepted, false when it fails or reaches
     * status 2.
     */
    private var isGeneration: Boolean = false

    val list=ArrayList<String>()

    /**
     * Bound to the main looper so polls run on the UI thread; onDestroy removes pending polls so
     * none fire afterwards.
     */
    private var mHandler: Handler? = null

    /**
     * Binds mVM as viewModel and exposes a ClickProxy to the layout as proxy.
     */
    override fun getDataBindingConfig(): DataBindingConfig {

        return DataBindingConfig(
            R.layout.txt_generation_activity,
            BR.viewModel,
            mVM
        )
            .addBindinParam(BR.proxy, ClickProxy())
    }

    override fun isShowFloatingView(): Boolean {
        return false
    }

    override fun initView() {
        mHandler = Handler(mainLooper)
        chatText = mBinding.tvChatResult
        mBinding.tvChatResult.movementMethod = ScrollingMovementMethod.getInstance()

        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 100, e.g. 37 characters gives "37/100". The
                // length itself is not limited here.
                mBinding.tvInputCount.setText("${mBinding.etInput.text.length}/100")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mBinding.sbLength.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only displays the value; it takes effect as maxToken the next time initAISDK
                // runs.
                mBinding.tvLength.setText("${progress}字")
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
        // Fetches the remaining count that toGeneration checks, then builds an initial LLM.
        mVM.requestAiTimes()
        initAISDK()

        mVM.cdkResult.observe(this) {
            val result = it as ResponseResult<CDKBean>
            // Both the response status and data.result must report success. Otherwise the server
            // message is shown.
            if (result.status.success && result.data.result == "success") {
                dialog?.dismiss()
                showToast("激活码激活成功，欢迎使用")
                val userInfoBean =
                    mmkv.getObject(
                        "userInfoBean", UserInfoState::class.java
                    )
                // Marks the cached user as VIP and saves it, then refreshes user info. If nothing
                // is cached, null is written back.
                userInfoBean?.vipGrade = 1
                mmkv.putObject("userInfoBean", userInfoBean)
                mainAccountRequest.notifyUserInfo.postValue(true)
                mainAccountRequest.requestMyInfo()
            } else {
                showToast(result.status.content)
            }
        }

        mVM.submitResult.observe(this) {
            val result = it as ResponseResult<AITaskSubmitBean>
            // A status of 0 or more means the task was accepted, so polling starts with its
            // taskNo. A negative status ends loading with an error.
            if (result.data.status>=0){
                isGeneration = true
                val taskNo = result.data.taskNo
                mVM.getAITextTaskInfo(taskNo)
            }else{
                isGeneration = false
                hideLoading()
                showToast("任务创建失败，请重试")
            }
        }

        mVM.txtResult.observe(this) {
            val result = it as ResponseResult<AITaskInfoBean>
            val item = result.data
            item?.let {
                // -1 is failure, 0 or 1 means queued, so the task is polled again after 2000 ms,
                // and 2 is done. Any other status, or a null item, leaves the loading state as it
                // is.
                when (it.status) {
                    -1->{
                        isGeneration = false
                        hideLoading()
                        showToast("合成失败")
                    }
                    //任务队列
                    0, 1 -> {
                        mHandler?.postDelayed({

                            mVM.getAITextTaskInfo(item.taskNo)

                        }, 2000)
                    }

                    //任务 成功
                    2 -> {
                        isGeneration = false
                        hideLoading()
                    }
                }
            }
        }

    }

    /**
     * Builds the LLM config with maxToken taken from the seek bar, e.g. progress 300 caps the
     * reply at 300 tokens. Callbacks switch to the UI thread before touching views.
     */
    private fun initAISDK(){
        val config = LLMConfig.builder()
            .domain("generalv3")
            .url("ws(s)://spark-api.xf-yun.com/v3.1/chat")
            .maxToken(mBinding.sbLength.progress)
        llm = LLM(config)
        llm?.registerLLMCallbacks(object : LLMCallbacks {
            override fun onLLMEvent(llmEvent: LLMEvent, usrContext: Any) {

            }

            override fun onLLMError(error: LLMError, usrContext: Any) {
                runOnUiThread {
                    showToast("错误码" + error.getErrCode() + "  ---错误信息" + error.getErrMsg())
                    hideLoading()
                }
                sessionFinished = true
            }

            override fun onLLMResult(llmResult: LLMResult, usrContext: Any) {
                // Each chunk is appended as it arrives, and status 2 marks the last one.
                // hideLoading runs after every chunk, so loading ends at the first chunk.
                var content: String? = llmResult.content
                val status: Int = llmResult.status
                if (content != null) {
                    runOnUiThread {
                        chatText.append(content!!)
                        toend()
                    }
                }
                val context = usrContext as String
                // 大模型回复状态：0代表第一次返回结果、1代表中间结果、2代表最后一次返回结果
                if (status == 2) {
                    val completionTokens: String = Integer.toString(llmResult.completionTokens)
                    val promptTokens: String = Integer.toString(llmResult.promptTokens)
                    val totalTokens: String = Integer.toString(llmResult.totalTokens)
                    sessionFinished = true
                }
                runOnUiThread { hideLoading() }
            }
        })
    }

    /**
     * arun is asynchronous: a return of 0 only means the request started, and the text arrives
     * through onLLMResult. "myContext" comes back as usrContext.
     */
    private fun startChat() {
        initAISDK()
        chatText.setText("")
        if (llm == null) {
            Log.e("", "startChat failed,please setLLMConfig before!")
            return
        }
        val input: String = mBinding.etInput.text.toString()
        Log.d("LLMCallbacks", "用户输入：$input")
        if (input.length > 0) {
            chatText.append("\n输入:\n    $input\n")
        }
        // A null llm is treated like a start failure (-1), which resets the session flag and
        // loading.
        val ret = llm?.arun(input, "myContext") ?:-1
        if (ret != 0) {
            Log.e("LLMCallbacks", "SparkChain failed:\n$ret")
            sessionFinished = true
            hideLoading()
            return
        }
        // On a successful start, the posted runnable clears the echoed input and writes the output
        // header that streamed chunks follow.
        runOnUiThread {
            chatText.setText("")
            chatText.append("输出:\n    ")
        }
        sessionFinished = false
    }


    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }
     /**
      * Scrolls so the last line stays visible. getLineTop(lineCount) is the total text height, so
      * an offset of 900 in a 600 px view scrolls to y 310, which includes 10 px of padding.
      */
     fun toend() {
        val offset: Int = chatText.layout.getLineTop(chatText.getLineCount())
        if (offset > chatText.getHeight()) {
            chatText.scrollTo(
                0,
                offset - chatText.height + 10
            )
        }
    }

    inner class ClickProxy {
        fun copyTxtResult() {
            // Copies only when there is output text.
            if (chatText.getText().toString().length > 0) {
                mClipManager.copyContent(chatText.getText().toString(),"aiResult")
                showToast("内容已复制到剪贴板")
            }
        }

        fun back() {
            finish()
        }

        fun clearTxt() {
            mBinding.etInput.getText().clear()
        }

        fun toGeneration() {
            if (!NetworkUtils.isAvailable(this@TxtGenerationActivity)){
                showToast("当前网络不可用")
                return
            }
            // The remaining count comes from requestAiTimes, and a value of 0 or less blocks
            // generation.
            if ((mVM.timesNum.notN as Number).toInt()<=0){
                showToast("今日文案生成次数已用尽")
                return
            }

           if(!isVip()){
               val activity = mActivity!!
               // Non-VIP users get the VIP purchase dialog, except on the "toutiao_qw" channel,
               // where the CDK activation dialog is shown instead.
               if ("toutiao_qw"!=getRealChannel()){
                   VipDialog(activity, { gotoActivity<VipActivity>() }, {}).show(supportFragmentManager)
               }else{
                   // CDKEY购买
                   CdkDialog(activity).show(supportFragmentManager)
               }
               return
           }

            // A new request is accepted only when no stream is running and the prompt is not
            // empty. The server submit and the LLM call then start together.
            if (sessionFinished){
                if (mBinding.etInput.getText().toString().length<=0){
                    showToast("请填写描述词")
                    return
                }
                showLoading("生成中...", true)
                mVM.submitAiTime()
                startChat()
            }else{
                showToast("文案正在生成中，请等待")
            }
        }

    }
}
