/*
 * Holds the dialog's title as a State for the layout to bind.
 */
package com.template.cut.dialog

import androidx.lifecycle.ViewModel

import com.template.cut.reform.State

class DialogFunctionViewModel : ViewModel() {

    val title = State<String>()


}
