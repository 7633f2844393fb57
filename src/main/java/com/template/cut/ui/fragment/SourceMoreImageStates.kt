/*
 * Holds the multi-image list; setAdapterData replaces the whole list in submit.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.ViewModel
import com.template.cut.reform.State

class SourceMoreImageStates : ViewModel() {

    val submit = State<List<MoreImageData>>()

    fun setAdapterData(list: List<MoreImageData>) {
        submit.set(list)
    }


}
