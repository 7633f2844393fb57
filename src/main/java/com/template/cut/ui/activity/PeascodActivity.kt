/*
 * Lists videos from PeascodViewModel in a RecyclerView and routes taps to other screens. initView
 * wires the adapter's item click to the preview screen, attaches the adapter, observes the view
 * model's result and then asks for the video list. ClickProxy is bound into the layout through the
 * data binding config, so its methods run from layout events.
 */
package com.template.cut.ui.activity

import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.PeascodVideoAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.PeascodActivityBinding

class PeascodActivity : BaseActivity() {

    private val mBinding by lazy { binding as PeascodActivityBinding }

    inner class ClickProxy {
        fun toAiTxt(){
            this@PeascodActivity.gotoActivity<TxtGenerationActivity>()
        }
        fun toAiVideo() {
            // Does nothing while the list is empty; otherwise it previews a copy of the first
            // item, unlike item taps, which pass the item itself.
            if (mAdapter.itemCount > 0) {
                val info = mAdapter.currentList[0]
                this@PeascodActivity.gotoActivity<PeascodVideoPreviewActivity>("peascodVideoInfo" to info.copy())
            }
        }

        fun toMyRecord() {
            this@PeascodActivity.gotoActivity<PeascodMotionVideoRecordActivity>()
        }

        fun toSoundCloning(){
            this@PeascodActivity.gotoActivity<SoundCloningActivity>()
        }

        fun back() {
            finish()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.peascod_activity, BR.vm, mVM)
            .addBindinParam(BR.click, ClickProxy())


    private val mAdapter by lazy { PeascodVideoAdapter(this) }

    override fun initView() {
        mAdapter.setOnItemClickListener { view, infoBean, position ->
            this@PeascodActivity.gotoActivity<PeascodVideoPreviewActivity>("peascodVideoInfo" to infoBean)
        }
        mBinding.recyclerView.adapter = mAdapter
        mVM.result.observe(this) {
            // Failed results are ignored, so the last list shown stays in place.
            if (it.status.success) {
                mAdapter.submitList(it.data)
            }
        }
        mVM.getVideoList()
    }

    override fun isShowFloatingView(): Boolean = false

    private val mVM by viewModels<PeascodViewModel>()
}
