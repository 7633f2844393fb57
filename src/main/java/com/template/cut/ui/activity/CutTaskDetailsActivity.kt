/*
 * Shows the details of one cut task, which is passed in the intent as a serialized
 * CutTaskListBean. initView stores the task in the view model, then fills the level list and the
 * image banner from it. The layout is bound to the view model and to ClickProxy, whose handlers
 * copy text, close the screen or start registration.
 */
package com.template.cut.ui.activity

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.CutTaskImageAdapter
import com.template.cut.adapter.CutTaskLevelAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.CutTaskListBean
import com.template.cut.databinding.CutTaskDetailsActivityBinding
import com.template.cut.reform.showToast
import com.template.cut.utils.showRegistrationTaskStateDialog
import com.youth.banner.indicator.CircleIndicator

class CutTaskDetailsActivity : BaseActivity() {

    /**
     * Lazy, so the clipboard service is fetched only on the first copy.
     */
    private val mClipManager: ClipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    private val mAdapter : CutTaskLevelAdapter by lazy {
        CutTaskLevelAdapter(this)
    }

    private val mVM : CutTaskDetailsViewModel by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout reaches the view model through BR.vm and the click handlers through BR.click.
        return DataBindingConfig(R.layout.cut_task_details_activity, BR.vm, mVM).addBindinParam(BR.click, ClickProxy())
    }

    override fun initView() {
        intent.getSerializableExtra("cutTaskDetails")?.let {
            val item = it as CutTaskListBean
            var details = item.details
            // Removes every occurrence of a fixed literal from details before the view model
            // receives the task.
            details = details.replace("抖音", "")
            item.details = details
            mVM.cutTaskDetails.set(item)
        }

        val binding = binding as CutTaskDetailsActivityBinding
        binding.levelRecyclerView.adapter = mAdapter

        // These reads of cutTaskDetails rely on it having been set from the intent extra above.
        val posters = mVM.cutTaskDetails.notN.posters
        // The banner always gets at least one item. If posters is empty and cover is null, the
        // list is [""]. If posters is empty and cover is set, the list holds just the cover.
        val list = if (posters.isNullOrEmpty()) {
            val cover = mVM.cutTaskDetails.notN.cover
            arrayListOf(if (cover.isNullOrEmpty()) "" else mVM.cutTaskDetails.notN.cover)
        } else {
            mVM.cutTaskDetails.notN.posters
        }
        val adapter = CutTaskImageAdapter(list)
        binding.banner.addBannerLifecycleObserver(this).setAdapter(adapter).setIndicator(CircleIndicator(this))
        mAdapter.submitList(mVM.cutTaskDetails.notN.levels)
        mVM.cutTaskLevels.observe(this) {
            if(it.data.isNullOrEmpty())
                return@observe
        }
    }

    /**
     * These methods are called from the layout through BR.click, and inner gives them access to
     * the activity.
     */
    inner class ClickProxy{
        fun copyPio(){
            mClipManager.copyContent(mVM.cutTaskDetails.notN.pio, "title")
            showToast(this@CutTaskDetailsActivity, "已复制到剪贴板")
        }

        fun back(){
            finish()
        }

        fun registrationTask() {
            // ConsultActivity is opened from the callback given to the dialog, not directly.
            showRegistrationTaskStateDialog {
                gotoActivity<ConsultActivity>()
            }
        }
    }
}
