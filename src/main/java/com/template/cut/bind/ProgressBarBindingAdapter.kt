/*
 * Binds the currentProgress attribute to ProgressBar.progress, which the platform clamps to the
 * bar's range.
 */
package com.template.cut.bind

import android.widget.ProgressBar

import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

/**
 * 进度条绑定修改进度
 */
class ProgressBarBindingAdapter {
    companion object {
        @BindingAdapter("currentProgress")
        @JvmStatic
        fun setCurrentProgress(pb: ProgressBar, progress: Int) {
            pb.progress = progress;
        }
    }
}
