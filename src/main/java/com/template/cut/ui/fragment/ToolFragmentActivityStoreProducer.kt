/*
 * Supplies the hosting activity's ViewModelStore, so view models obtained through it are shared
 * with the activity and its other fragments; requireActivity() throws if the fragment is detached.
 */
package com.template.cut.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ToolFragmentActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
