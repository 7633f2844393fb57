/*
 * Resolves the owner by calling ownerProducer on every invocation and returns that owner's
 * ViewModelStore, for example a fragment returned by ToolFragmentOwnerProducer.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ToolFragmentStoreProducer(
        private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override operator fun invoke() = ownerProducer().viewModelStore
}
