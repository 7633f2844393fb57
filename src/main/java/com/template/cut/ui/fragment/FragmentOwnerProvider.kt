/*
 * Function object that returns the given fragment itself, for use as an ownerProducer.
 */
package com.template.cut.ui.fragment

import androidx.fragment.app.Fragment

/**
 * 返回Fragment自身作为ownerProducer
 */
class FragmentOwnerProvider(private val fragment: Fragment) :
    (() -> Fragment) {
    override fun invoke() = fragment
}
