/*
 * Groups a category list with its fragment and tab adapter as one value.
 */
package com.template.cut.ui.cloudcut

import com.template.cut.adapter.HomeFragmentTabAdapter
import com.template.cut.base.ClassState

data class CloudCutTaskFragmentData(val list: ArrayList<ClassState>, val fragment: CloudCutTaskFragment, val adapter : HomeFragmentTabAdapter)
