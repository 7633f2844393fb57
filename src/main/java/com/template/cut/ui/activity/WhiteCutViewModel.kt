/*
 * Keeps the selected pager index, which starts at zero, and a result holder for tab data.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel

class WhiteCutViewModel : BaseViewModel() {
    val viewpagerIndex = MutableLiveData<Int>(0)
    val homeFragmentData = MutableResult<WhiteCutData>()
}
