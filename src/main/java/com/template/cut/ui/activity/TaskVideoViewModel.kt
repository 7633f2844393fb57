/*
 * Holds a video task screen's progress, child task and task states, and submits progress through
 * DataRepository inside viewModelLaunch.
 */
package com.template.cut.ui.activity

import com.template.cut.base.BaseViewModel
import com.template.cut.base.TaskBean
import com.template.cut.base.TaskChildBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository

class TaskVideoViewModel : BaseViewModel() {
    var progress = State(0)
    var taskChildResult = State(TaskChildBean(1, "", "", 0L, 0, 0, 0, false))
    var taskResult = State(TaskBean(-1, "", true, emptyList()))

    fun submitTaskProgress(progress: Int) {
        viewModelLaunch {
            // Sends the parameter, not the progress state, together with whichever child id
            // taskChildResult holds when this runs.
            DataRepository.instance.submitTaskProgress(taskChildResult.notN.id, progress)
        }
    }
}
