/*
 * Holds one image string as observable LiveData.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SourceOneImageStates : ViewModel() {

    val image = MutableLiveData<String>()

}
