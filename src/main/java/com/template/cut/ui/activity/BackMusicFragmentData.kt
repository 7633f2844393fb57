/*
 * Bundles the tab class states with the host activity and the tab adapter so they travel together
 * as one value.
 */
package com.template.cut.ui.activity

import androidx.fragment.app.FragmentActivity
import com.template.cut.adapter.BackMusicFragmentTabAdapter
import com.template.cut.base.ClassState

data class BackMusicFragmentData(
    val list: java.util.ArrayList<ClassState>, val activity: FragmentActivity,
    val adapter: BackMusicFragmentTabAdapter,
)
