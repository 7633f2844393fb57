/*
 * Adds nothing to BaseViewModel and is bound as the payment screen's paymentVm.
 */
package com.template.cut.ui.fragment.material

import com.template.cut.base.BaseViewModel

class PaymentViewModel : BaseViewModel()
