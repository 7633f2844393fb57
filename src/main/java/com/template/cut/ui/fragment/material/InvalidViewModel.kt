/*
 * Empty view model, obtained at fragment scope by MaterialFragment.
 */
package com.template.cut.ui.fragment.material

import com.template.cut.base.BaseViewModel

class InvalidViewModel:BaseViewModel() {

}
