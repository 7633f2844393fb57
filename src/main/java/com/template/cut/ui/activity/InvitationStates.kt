/*
 * Holds the observable values the invitation layout binds to, which InvitationActivity fills after
 * reading the cache and the network reply.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.base.UserInfoState
import com.template.cut.reform.State

class InvitationStates : ViewModel() {

    val title = State("邀请好友")
    val code = State("")
    val codeUrl = State("")
    val userInfoState = State<UserInfoState>()

    val bottomText = State("保存并复制文案")

}
