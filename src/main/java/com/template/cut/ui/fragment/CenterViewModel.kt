/*
 * Fragment-scoped view model bound to CenterFragment's layout; it declares no members.
 */
package com.template.cut.ui.fragment

import com.template.cut.base.BaseViewModel

class CenterViewModel : BaseViewModel() {
}
