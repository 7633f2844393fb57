/*
 * A ViewModel with no state or methods of its own.
 */
package com.template.cut.ui.creation

import androidx.lifecycle.ViewModel

class AiImgRecordViewModel : ViewModel() {
}
