/*
 * Resolves the ViewModelStore lazily: each call runs ownerProducer and returns that owner's store.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 从ownerProducer取得ViewModelStore
 */
class OwnerViewModelStoreProvider(private val ownerProducer: (() -> ViewModelStoreOwner)) :
    (() -> ViewModelStore) {
    /**
     * Not cached, so the producer runs on every call.
     */
    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
