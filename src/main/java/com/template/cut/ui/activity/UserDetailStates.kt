/*
 * Holds the user-detail screen's values as State fields inside a ViewModel.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.base.InvitationMeInfoState
import com.template.cut.base.UserInfoState
import com.template.cut.reform.State

class UserDetailStates:ViewModel(){
    val title=State<String>("我的团队")
    val commissionRate=State<String>("")
    val viewPagerIndex=State<Int>(0)
    /**
     * The initial invitation info has false, empty strings and zero counts, with only the label
     * text set.
     */
    val invitationMeInfo=State(InvitationMeInfoState(false, "", "我的邀请人", 0, 0, 0, "", "", 0))
    val teamMoney=State<String>("")
    val userInfo=State<UserInfoState>()
}
