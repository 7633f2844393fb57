/*
 * Shows a source text passed in by intent and lets a VIP user request AI rewrites of it, listing
 * each finished rewrite so it can be copied. A click submits through the view model, and the
 * result observer polls the task details every 3 seconds while the status is 0. The observer
 * appends the result on status 1 and stops on -1 or on a failed request. The isGenerating flag,
 * set by that observer, blocks repeat submissions. Non-VIP users get an activation-code dialog or
 * a VIP dialog, depending on the channel.
 */
package com.template.cut.ui.activity

import android.content.ClipboardManager
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.SyjAiTxtTaskAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.SyjTxtGenerateActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.utils.realChannel

class SyjTxtGenerateActivity: BaseActivity() {
    private val mVM : SyjTxtGenerateViewModel by viewModels()
    private var originalTxt = ""
    private var mItemId = -1
    /**
     * Set true by a status-0 poll reply and cleared on status 1, on -1 or on a failed request;
     * toTxtGenerate reads it to refuse a second submission.
     */
    private var isGenerating = false
    private val mHandler by lazy {
        Handler(mainLooper)
    }
    private val mAdapter: SyjAiTxtTaskAdapter by lazy {
        SyjAiTxtTaskAdapter(this)
    }
    private val mClipManager: ClipboardManager by lazy {
        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }
    private var dialog: AlertDialog? = null
    val mainAccountRequest by lazy{
        getActivityScopeViewModel(MainAccountRequest::class.java)
    }
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.syj_txt_generate_activity,BR.vm, mVM)
            .addBindinParam(BR.click, ClickProxy())
    }

    override fun initView() {
        super.initView()
        originalTxt = intent.getStringExtra("txt") ?:""
        //获取需要二创的文案id
        mVM.syjId.set(intent.getIntExtra("itemId",-1))
        val viewBinding = binding as SyjTxtGenerateActivityBinding
        viewBinding.textThird.text = originalTxt
        viewBinding.textThird.movementMethod = ScrollingMovementMethod()
        // Keeps the parent from taking drags so the text scrolls within its own bounds; returning
        // false leaves normal touch handling, including the movement method, in place.
        viewBinding.textThird.setOnTouchListener(OnTouchListener { v, event ->
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Disallow ScrollView to intercept touch events.
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            // Disallow ScrollView to intercept touch events.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            // Allow ScrollView to intercept touch events.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // On release the parent may intercept touches again.
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        })
        // Tapping an item copies its rewritten text to the clipboard.
        mAdapter.setOnItemClickListener { v, info, position ->
            mClipManager.copyContent(info.imitationTxt, "title")
            showToast(this,"文案已复制到剪贴板")
        }
        viewBinding.recyclerView.adapter = mAdapter
        mVM.cdkResult.observe(this){ cdkResult->
            if (cdkResult.status.success && cdkResult.data.result=="success"){
                dialog?.dismiss()
                showToast(this,"激活码激活成功，欢迎使用")
                // The cached user record is marked vipGrade 1 at once, then observers are notified
                // and account info is requested again.
                val bean = mmkv.getObject("userInfoBean", UserInfoState::class.java)
                bean?.vipGrade = 1
                mmkv.putObject("userInfoBean", bean)
                mainAccountRequest.notifyUserInfo.postValue(true)
                mainAccountRequest.requestMyInfo()

            }else{
                showToast(this,cdkResult.status.content)
            }
        }
        mVM.result.observe(this){result->
            if (result.status.success){
                // Status 1 means finished, 0 means still running and -1 means failed; any other
                // value leaves loading shown and the flag unchanged.
                when(result.data.status){
                    1->{
                        (binding as SyjTxtGenerateActivityBinding).textSecond.visibility = View.VISIBLE
                        isGenerating = false
                        // A copy of the current list with the new item appended is submitted, so
                        // results accumulate across generations.
                        val list = mAdapter.currentList.toMutableList()
                        list.add(result.data.copy())
                        mAdapter.submitList(list)
                        hideLoading()
                        showToast(this,"文案生成成功")
                    }
                    0->{
                        isGenerating = true
                        // Poll the task details again until it finishes
                        mHandler.postDelayed({
                            mVM.getSYJAiTaskDetails(result.data.taskNo)
                        },3000)
                    }
                    -1->{
                        isGenerating = false
                        hideLoading()
                        showToast(this,"文案生成失败，请稍后重试")
                    }
                }
            }else{
                // A failed request ends loading and allows a new submission.
                hideLoading()
                isGenerating = false
            }

        }
    }
    inner class ClickProxy{
        fun toTxtGenerate(){
            // A non-VIP user sees a dialog and returns without submitting.
            if (!isVip()) {
                if ("toutiao_qw" == realChannel){
                    val dialog = CdkDialog(this@SyjTxtGenerateActivity)
                    dialog.show(supportFragmentManager)
                }else{
                    val dialog = VipDialog(mActivity!!, {
                        gotoActivity<VipActivity>()
                    }) { }
                    dialog.show(supportFragmentManager)
                }
                return
            }
            if (isGenerating) {
                showToast(this@SyjTxtGenerateActivity,"文案正在生成中...")
            }else{
                // Loading stays visible until the result observer hides it on finish, failure or
                // error.
                showLoading("文案生成中...",true)
                mVM.submitAITxt()
            }
        }

        fun back(){
            finish()
        }
    }
}
