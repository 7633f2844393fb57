/*
 * Wraps one ViewModelStore that lives as long as the process. Models put in it are never cleared
 * by this code and are shared by every screen that uses this owner.
 */
package com.template.cut.app

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner of the application-scope view models (AppViewModel): one store for the whole process, so
 * every screen that asks for an application-scope model gets the same instance.
 */
object ApplicationInstance : ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore
}
