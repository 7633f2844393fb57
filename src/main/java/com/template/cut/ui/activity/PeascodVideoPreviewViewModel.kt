/*
 * Holds the video bean for the preview screen, which starts empty with id 0 until the activity
 * stores the real one.
 */
package com.template.cut.ui.activity

import com.template.cut.base.BaseViewModel
import com.template.cut.base.PeascodVideoBean
import com.template.cut.reform.State

class PeascodVideoPreviewViewModel:BaseViewModel() {
    var videoResult= State(PeascodVideoBean(0,"","","", emptyList()))
}
