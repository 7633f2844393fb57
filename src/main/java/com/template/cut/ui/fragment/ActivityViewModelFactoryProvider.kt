/*
 * Function object returning the host activity's default ViewModel factory, used for
 * activity-scoped ViewModels.
 */
package com.template.cut.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 提供宿主Activity默认的ViewModelProvider.Factory
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment) : (() -> ViewModelProvider.Factory) {
    /**
     * Throws if the fragment is not attached to an activity.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
