/*
 * Empty view model, bound as the account dialog's layout variable.
 */
package com.template.cut.dialog

import androidx.lifecycle.ViewModel

class WxChatAccountViewModel : ViewModel() {
}
