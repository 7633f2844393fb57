/*
 * Lambda-shaped provider that returns the owning activity's default ViewModel factory each time it
 * is invoked.
 */
package com.template.cut.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val owner: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        owner.defaultViewModelProviderFactory
}
