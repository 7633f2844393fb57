/*
 * Holds UI state for the user detail friends screen; type starts at 1.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.ViewModel
import com.template.cut.reform.State

class UserDetailFriendsFragmentStates : ViewModel() {

    val type = State(1)

}
