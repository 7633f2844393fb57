/*
 * viewModelLaunch starts a coroutine in viewModelScope and runs the given suspending block on the
 * IO dispatcher, so the work is cancelled when the view model is cleared.
 */
package com.template.cut.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseViewModel : ViewModel() {

    val TAG = javaClass.name

    fun viewModelLaunch(block: suspend () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { block() }
        }
    }

}
