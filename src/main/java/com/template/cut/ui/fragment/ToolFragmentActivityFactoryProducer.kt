/*
 * Supplies, on each call, the default ViewModelProvider.Factory of the activity hosting the
 * fragment; requireActivity() throws IllegalStateException if the fragment is not attached.
 */
package com.template.cut.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ToolFragmentActivityFactoryProducer (
        private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override operator fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
