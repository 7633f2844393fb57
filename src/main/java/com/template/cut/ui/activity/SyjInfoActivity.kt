/*
 * Shows one SYJInfoBean passed in the intent, with a scrollable text view and a video player.
 * initView stores the bean in the view model's state, and the click proxy bound to the layout
 * reads it back to open the text generator with the item's id and text. The player is paused,
 * resumed and released from onPause, onResume and onDestroy.
 */
package com.template.cut.ui.activity

import android.text.method.ScrollingMovementMethod
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.SYJInfoBean
import com.template.cut.databinding.SyjInfoActivityBinding

class SyjInfoActivity : BaseActivity() {

    private val mVM: SyjInfoViewModel by viewModels()
    private val mBinding: SyjInfoActivityBinding by lazy {
        binding as SyjInfoActivityBinding
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.syj_info_activity, BR.vm, mVM)
            .addBindinParam(BR.click, ClickProxy())
    }

    override fun initView() {
        super.initView()
        // The cast throws if the extra is missing or has another type.
        mVM.syjInfo.set(intent.getSerializableExtra("syjInfoBean") as SYJInfoBean)
        // Lets the text view scroll its own content.
        mBinding.textFirst.movementMethod = ScrollingMovementMethod()
    }

    inner class ClickProxy {
        fun toAITxt() {
            // Login, VIP and channel checks are handled by gotoActivity before opening the generator
            gotoActivity<SyjTxtGenerateActivity>(
                "itemId" to mVM.syjInfo.notN.id,
                "txt" to mVM.syjInfo.notN.item.txt
            )
        }

        fun back() {
            finish()
        }

    }

    override fun onDestroy() {
        mBinding.videoPlayer.release();
        super.onDestroy()
    }

    override fun onPause() {
        mBinding.videoPlayer.onVideoPause();
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume();
    }


}
