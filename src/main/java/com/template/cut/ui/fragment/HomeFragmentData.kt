/*
 * Bundles a category list with the home fragment and its tab adapter as one value.
 */
package com.template.cut.ui.fragment

import com.template.cut.adapter.HomeFragmentTabAdapter
import com.template.cut.base.ClassState

data class HomeFragmentData(
    val list: ArrayList<ClassState>,
    val fragment: HomeFragment,
    val adapter: HomeFragmentTabAdapter
)
