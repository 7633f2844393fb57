/*
 * Sound cloning screen that binds its layout to SoundCloningViewModel and to a ClickProxy, whose
 * methods the layout calls on taps. initView watches the view model's result and shows either a
 * dialog with its data or an error toast. toMake sends VIP users to ConsultActivity; others get a
 * CDK or VIP dialog, chosen by channel. selectAudio opens a content picker whose result fills a
 * text view.
 */
package com.template.cut.ui.activity

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.SoundCloningActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.showPeascodOfficialDialog
import filepath.FilePathUtils

class SoundCloningActivity : BaseActivity() {
    private val TAG = "SoundCloningActivity->"

    private val mVM: SoundCloningViewModel by viewModels()

    /**
     * Lazy, so the cast runs on first access, after the base class has set binding.
     */
    private val mBinding: SoundCloningActivityBinding by lazy {
        binding as SoundCloningActivityBinding
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.sound_cloning_activity, BR.vm, mVM)
            .addBindinParam(BR.click, ClickProxy())
    }


    override fun isShowFloatingView(): Boolean {
        return false
    }

    override fun initView() {
        // A successful status shows its data in a dialog; any other status gives the toast.
        mVM.result.observe(this){
            if(it.status.success){
                showPeascodOfficialDialog(it.data)
            }else{
                showToast(this@SoundCloningActivity,"联系方式获取失败，请稍后重试")
            }
        }

    }


    inner class ClickProxy {
        fun back() {
            finish()
        }


        /**
         * Both info buttons open SoundCloningChildActivity, differing only in the title extra.
         */
        fun toAudioTxt() {
            gotoActivity<SoundCloningChildActivity>(
                "soundChildTitle" to "录制文案示例"
            )
        }

        fun toDemand() {
            gotoActivity<SoundCloningChildActivity>(
                "soundChildTitle" to "声音录制要求"
            )
        }

        fun toMake(){
            if(isVip()){
                gotoActivity<ConsultActivity>(
                    "isOwn" to true
                )
            }else{
                // Only the "toutiao_qw" channel gets the CDK dialog instead of the VIP dialog.
                if("toutiao_qw" == getRealChannel()){
                    val dialog = CdkDialog(this@SoundCloningActivity)
                    dialog.show(supportFragmentManager)
                }else{
                    // The first callback opens VipActivity; the second is empty.
                    VipDialog(mActivity!!,
                        { startActivity(Intent(this@SoundCloningActivity, VipActivity::class.java)) },
                        {}).show(supportFragmentManager)
                }

            }
        }

        fun selectAudio(){
            launcher.launch("audio/*")
        }

    }

    /**
     * Registered in a field initializer so it exists before the activity starts, as the result API
     * requires. The URI is null when the user cancels.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.GetContent()){
        if(it != null){
            val path = FilePathUtils.getPath(this,it)
            mBinding.textView.text = path
        }
    }
}
