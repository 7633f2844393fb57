/*
 * Shows a chosen video and its tags before the user moves on to making it. initView takes the
 * PeascodVideoBean passed under the "peascodVideoInfo" extra, stores it in the view model and
 * feeds its tags to the adapter. The lifecycle callbacks pause, resume and release the player, and
 * ClickProxy, bound to the layout as click, handles its buttons.
 */
package com.template.cut.ui.activity

import android.util.Log
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.PeascodVideoTagsAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.PeascodVideoBean
import com.template.cut.databinding.PeascodVideoPreviewActivityBinding
import com.template.cut.utils.CustomVideoOutlineProvider

class PeascodVideoPreviewActivity : BaseActivity() {
    private val TAG="PeascodVideoPreviewActivity->"
    private val mVM:PeascodVideoPreviewViewModel by viewModels()
    private val mBinding:PeascodVideoPreviewActivityBinding by lazy { binding as PeascodVideoPreviewActivityBinding}
    private val mAdapter:PeascodVideoTagsAdapter by lazy { PeascodVideoTagsAdapter(this@PeascodVideoPreviewActivity) }
    override fun getDataBindingConfig(): DataBindingConfig{
        return DataBindingConfig(R.layout.peascod_video_preview_activity,BR.vm,mVM)
            .addBindinParam(BR.click,ClickProxy())
    }

    override fun initView() {
        // If the extra is absent, casting null to the non-null bean type throws, so the launching
        // screen must always supply it.
        mVM.videoResult.set(intent.getSerializableExtra("peascodVideoInfo") as PeascodVideoBean)
        mBinding.videoPlayer.outlineProvider = CustomVideoOutlineProvider(this, 12f)
        mAdapter.submitList(mVM.videoResult.notN.tags)
        mBinding.tagsRecycler.adapter=mAdapter
    }

    override fun onDestroy() {
        mBinding.videoPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        Log.e(TAG, "onPause: " )
        mBinding.videoPlayer.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume: " )
        mBinding.videoPlayer.onVideoResume()
    }

    override fun isShowFloatingView(): Boolean {
        return false
    }

    inner class ClickProxy{
        fun toMake(){
            // Passes the same bean on under the same key, then finishes so this preview does not
            // stay on the back stack.
            gotoActivity<PeascodVideoMakeActivity>("peascodVideoInfo" to mVM.videoResult.notN)
            finish()
        }

        fun back(){
            finish()
        }
    }
}
