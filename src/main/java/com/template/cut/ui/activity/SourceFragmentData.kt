/*
 * Groups a string list, its host FragmentActivity and a SourceTabAdapter into one value.
 */
package com.template.cut.ui.activity

import androidx.fragment.app.FragmentActivity
import com.template.cut.adapter.SourceTabAdapter
import java.util.ArrayList

data class SourceFragmentData(
    val list: ArrayList<String>,
    val activity: FragmentActivity,
    val adapter: SourceTabAdapter
)
