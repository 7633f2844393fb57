/*
 * Carries a screen's layout, view-model variable and extra variables. Callers chain addBindinParam
 * to register each extra variable once before the binding is set up.
 */
package com.template.cut.app

import android.util.SparseArray

/**
 * What a data-binding screen binds: its layout, the state view model under its variable id, and
 * further variables (click proxies, adapters, listeners) by id.
 */
class DataBindingConfig(val layout: Int, val vmVariableId: Int, val stateViewModel: Any) {

    val bindingParams = SparseArray<Any>()

    fun addBindinParam(variableId: Int, any: Any): DataBindingConfig {
        // The first value wins. A second add under the same id is ignored, and the earlier object
        // stays bound.
        if (bindingParams.get(variableId) == null) {
            bindingParams.put(variableId, any)
        }
        return this
    }
}
