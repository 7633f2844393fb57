/*
 * Groups a task fragment, its tab adapter and a list of ClassState entries; as a data class,
 * equality compares all three.
 */
package com.template.cut.ui.fragment

import com.template.cut.adapter.TaskFragmentTabAdapter
import com.template.cut.base.ClassState

import java.util.ArrayList

data class MainTaskData(val list: ArrayList<ClassState>, val fragment: TaskFragment, val adapter:TaskFragmentTabAdapter)
