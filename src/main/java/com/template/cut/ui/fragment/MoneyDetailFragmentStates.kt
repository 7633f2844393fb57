/*
 * Holds the detail type in a State that starts at 1 until MoneyDetailFragment sets it in onCreate.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.ViewModel

import com.template.cut.reform.State

class MoneyDetailFragmentStates:ViewModel() {
    val type = State(1)
}
