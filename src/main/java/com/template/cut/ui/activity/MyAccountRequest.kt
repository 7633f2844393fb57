/*
 * Declares a view model type that extends BaseViewModel and adds no members.
 */
package com.template.cut.ui.activity

import com.template.cut.base.BaseViewModel

class MyAccountRequest : BaseViewModel()
