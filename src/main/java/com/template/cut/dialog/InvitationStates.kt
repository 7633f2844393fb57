/*
 * Holds the invitation code text, starting empty, for the dialog's layout binding.
 */
package com.template.cut.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InvitationStates : ViewModel() {
    val codeEditText: MutableLiveData<String> = MutableLiveData("")
}
