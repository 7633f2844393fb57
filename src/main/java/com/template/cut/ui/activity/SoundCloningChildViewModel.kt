/*
 * Holds the sample-script screen's observable title, which starts with a default text.
 */
package com.template.cut.ui.activity

import com.template.cut.base.BaseViewModel
import com.template.cut.reform.State

class SoundCloningChildViewModel : BaseViewModel() {
    val title = State("录制文案示例")
}
