/*
 * Holds the selected pager index, starting at 0, and inviter info that starts as default values
 * until the activity sets it.
 */
package com.template.cut.ui.activity

import com.template.cut.base.BaseViewModel
import com.template.cut.base.InvitationMeInfoState
import com.template.cut.reform.State

class MyInviterViewModel : BaseViewModel() {
    val viewPagerIndex: State<Int> = State(0)
    val inviterInfo = State(InvitationMeInfoState(false,"","",0,0,0,"","",0))
}
