/*
 * Holds a title string as LiveData that a view can observe.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SourceCopyStates : ViewModel() {

    val title = MutableLiveData<String>()
}
