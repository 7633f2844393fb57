/*
 * Holds one State field, a title that starts as an empty string.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel

import com.template.cut.reform.State

class RenderVideoState:ViewModel(){
	val title = State("")
}
