package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.reform.State

/**
 * Holds the observable fields the settings layout binds to through BR.viewModel.
 */
class SettingViewModel : ViewModel() {
    val title = State("更多设置")
    val version = State<String>()
    val cacheText = State<String>()
}
