/*
 * Groups a list of integers, the host activity and a tab adapter into one value for data binding.
 */
package com.template.cut.ui.activity

import androidx.fragment.app.FragmentActivity
import com.template.cut.adapter.MoneyDetailTabAdapter

data class MoneyTapAdapter(
    val list: ArrayList<Int>,
    val activity: FragmentActivity,
    val adapter: MoneyDetailTabAdapter
)
