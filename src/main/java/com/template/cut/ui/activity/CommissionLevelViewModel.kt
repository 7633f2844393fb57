/*
 * Adds nothing to BaseViewModel, and CommissionLevelActivity binds it as BR.vm.
 */
package com.template.cut.ui.activity

import com.template.cut.base.BaseViewModel

class CommissionLevelViewModel : BaseViewModel() {

}
