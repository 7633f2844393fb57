/*
 * Bundles the tab list, host activity and tab adapter for one binding call.
 */
package com.template.cut.ui.activity

import androidx.fragment.app.FragmentActivity
import com.template.cut.adapter.HomeFragmentTabAdapter
import com.template.cut.base.ClassState

data class WhiteCutData(val list: ArrayList<ClassState>, val fragment: FragmentActivity, val adapter: HomeFragmentTabAdapter)
