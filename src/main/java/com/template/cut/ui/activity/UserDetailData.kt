/*
 * Groups an integer list, the hosting FragmentActivity and a UserDetailTabAdapter into one value.
 */
package com.template.cut.ui.activity

import androidx.fragment.app.FragmentActivity
import com.template.cut.adapter.UserDetailTabAdapter

data class UserDetailData(
    val list: ArrayList<Int>,
    val activity: FragmentActivity,
    val adapter: UserDetailTabAdapter
)
