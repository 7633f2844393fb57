/*
 * Holds the info bean for the detail screen, which the activity sets in initView.
 */
package com.template.cut.ui.activity

import com.template.cut.base.BaseViewModel
import com.template.cut.base.SYJInfoBean
import com.template.cut.reform.State

class SyjInfoViewModel : BaseViewModel() {
   var syjInfo : State<SYJInfoBean> = State()
}
