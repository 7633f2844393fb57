/*
 * Shows one question's details. onCreate copies questionId and questionChannel from the Intent
 * into mVM, attaches the image adapter and registers observers on both result streams, and only
 * then calls getQuestionDetails, so whichever stream the view model fills is handled. Each
 * observer pushes the question's images into mAdapter and its bean into detailsResult. The
 * lifecycle callbacks pause, resume and release the bound video player.
 */
package com.template.cut.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.template.cut.R
import com.template.cut.adapter.QuestionImageAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.QuestionDetailsActivityBinding
import com.template.cut.BR

class QuestionDetailsActivity : BaseActivity() {

    private val mVM: QuestionDetailsViewModel by viewModels()
    private val mBinding by lazy { binding as QuestionDetailsActivityBinding }
    private val mAdapter: QuestionImageAdapter by lazy {
        QuestionImageAdapter(this)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.question_details_activity, BR.vm, mVM)
            .addBindinParam(BR.proxy, ClickProxy())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // A missing extra reads as 0, which makes the view model load by channel instead of by id.
        mVM.questionId.set(intent.getIntExtra("questionId", 0))
        mVM.questionChannel.set(intent.getIntExtra("questionChannel", 0))

        mBinding.recyclerView.adapter = mAdapter


        mVM.result.observe(this) {
            it?.let {
                it.result?.let { it1 ->
                    if (!it1.images.isNullOrEmpty()) {
                        mAdapter.submitList(it1.images)
                    }
                    mVM.detailsResult.set(it1)
                }
            }
        }

        mVM.resultList.observe(this) {
            if (it.status.success) {
                if (it.result.isEmpty()) {

                } else {
                    // Only the first bean of the list is shown; an empty list or a failed status
                    // changes nothing.
                    if (it.result.size > 0) {
                        if (!it.result[0].images.isNullOrEmpty()) {
                            mAdapter.submitList(it.result[0].images)
                        }
                        mVM.detailsResult.set(it.result[0])
                    }
                }
            }
        }

        mVM.getQuestionDetails()
    }



    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume()
    }
    override fun onDestroy() {
        mBinding.videoPlayer.release()
        super.onDestroy()
    }


    inner class ClickProxy {
        fun back() {
            finish()
        }

    }


}
