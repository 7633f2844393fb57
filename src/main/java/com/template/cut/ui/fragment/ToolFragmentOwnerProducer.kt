/*
 * Supplies the given fragment itself as the owner, for use as a () -> Fragment producer.
 */
package com.template.cut.ui.fragment

import androidx.fragment.app.Fragment

class ToolFragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke() = fragment
}
