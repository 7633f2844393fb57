/*
 * Shared state for the distribution screen: the selected pager page, starting at 0, the profile
 * state, starting at Constants.unLoginState, and the promotion code, starting empty.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.template.cut.app.Constants
import com.template.cut.base.UserInfoState
import com.template.cut.reform.State

class DistrbutionStates : ViewModel() {
    val viewpagerIndex = MutableLiveData(0)
    //用于记录profile的状态
    val userInfo= State(Constants.unLoginState)
    //用于记录推广码的状态
    val userCode= State("")
}
