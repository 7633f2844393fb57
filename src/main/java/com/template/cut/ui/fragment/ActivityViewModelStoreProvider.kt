/*
 * Function object returning the host activity's ViewModelStore, so its fragments share the same
 * store.
 */
package com.template.cut.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 提供宿主Activity的ViewModelStore
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    (() -> ViewModelStore) {
    /**
     * requireActivity throws when detached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
