/*
 * Holds the course screen's state: topHeight is read once from the status bar height when the view
 * model is created, and courseStates receives each course-list response.
 */
package com.template.cut.ui.fragment

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CourseBean
import com.template.cut.reform.State
import com.template.cut.reform.getStatusBarHeight
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

/**课程的数据
 */
class CourseRequest : BaseViewModel() {
    val topHeight = State(getStatusBarHeight())
    val courseStates = MutableResult<ResponseResult<List<CourseBean>>>()
    fun getCourseList() {
        viewModelLaunch{
            // Each call starts a new request, and the callback posts the whole ResponseResult
            // unchanged.
            DataRepository.getInstance().requestCourse { result ->
                courseStates.postValue(result)
            }
        }
    }
}
