/*
 * Holds no state of its own beyond BaseViewModel; SwitchFragment binds it to its layout.
 */
package com.template.cut.ui.fragment

import com.template.cut.base.BaseViewModel

class SwitchViewModel : BaseViewModel() {

}
