/*
 * Bundles a category list with its host activity and the tab adapter.
 */
package com.template.cut.ui.activity

import androidx.fragment.app.FragmentActivity
import com.template.cut.adapter.PeascodDubbingTabAdapter
import com.template.cut.base.ClassState
import java.util.ArrayList

/**
 * Carries values only; the dubbing ViewModel exposes it through magicData.
 */
data class PeascodDubbingFragmentData(
    val list: ArrayList<ClassState>,
    val fragment: FragmentActivity,
    val adapter: PeascodDubbingTabAdapter
)
