/*
 * Empty view model bound into the privacy dialog layout as privacyViewModel.
 */
package com.template.cut.dialog

import androidx.lifecycle.ViewModel

class PrivacyViewModel : ViewModel() {
}
