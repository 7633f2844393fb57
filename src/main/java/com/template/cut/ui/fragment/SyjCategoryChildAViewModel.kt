/*
 * Declares a view model with no members beyond those inherited from BaseViewModel.
 */
package com.template.cut.ui.fragment

import com.template.cut.base.BaseViewModel

class SyjCategoryChildAViewModel : BaseViewModel()
