/*
 * Returns the owning activity's ViewModelStore each time it is invoked.
 */
package com.template.cut.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val owner: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        owner.viewModelStore
}
