/*
 * Hands out ViewModel instances scoped to a fragment, an activity or ApplicationInstance. Each
 * scope uses its own ViewModelProvider, which is created on the first call and kept in a public
 * field. A provider stays bound to the owner passed on that first call, so later calls reuse it
 * and ignore their owner argument.
 */
package com.template.cut.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.template.cut.app.ApplicationInstance

class ViewModelScope {
    var fragmentProvider: ViewModelProvider? = null

    fun <T : ViewModel> getFragemntScopeViewModel(
        fragment: Fragment,
        modelClass: Class<T>
    ): T {
        if (fragmentProvider == null) {
            fragmentProvider = ViewModelProvider(fragment)
        }
        return fragmentProvider!!.get(modelClass)
    }

    var activityProvider: ViewModelProvider? = null
    fun <T : ViewModel> getActivityScopeViewModel(
        activity: AppCompatActivity,
        modelClass: Class<T>
    ): T {
        if (activityProvider == null) {
            activityProvider = ViewModelProvider(activity)
        }
        return activityProvider!!.get(modelClass)
    }

    var applicationProvider: ViewModelProvider? = null
    fun <T : ViewModel> getApplicationScopeViewModel(
        modelClass: Class<T>
    ): T {
        if (applicationProvider == null) {
            // ApplicationInstance is passed where ViewModelProvider expects a ViewModelStoreOwner,
            // so these models live in its store.
            applicationProvider = ViewModelProvider(ApplicationInstance)
        }
        return applicationProvider!!.get(modelClass)
    }
}
