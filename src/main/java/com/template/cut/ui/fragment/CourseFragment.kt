/*
 * Shows a course list in a data-bound fragment and sends a tapped course either to a web page or
 * to login. getDataBindingConfig binds the fragment_course layout to the CourseRequest view model
 * and to a CourseAdapter whose click listener calls onItemClick. onCreate then asks the view model
 * to load the list, and the result reaches the screen through the binding.
 */
package com.template.cut.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.CourseAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.CourseBean
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.WebActivity

class CourseFragment : BaseFragment() {
    // 获取 ViewModel
    private val courseRequest: CourseRequest by viewModels()
    override fun getDataBindingConfig(): DataBindingConfig {
        // A new CourseAdapter is built on each call, and its listener uses only the middle
        // argument, the clicked CourseBean.
        return DataBindingConfig(R.layout.fragment_course, BR.viewModel, courseRequest)
            .addBindinParam(
                BR.adapter,
                CourseAdapter(requireActivity()).apply {
                    setOnItemClickListener {_,bean,_->
                        onItemClick(bean)
                    }
                }

            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 请求课程列表
        courseRequest.getCourseList()
    }

    // 未登录先去登录，已登录则打开课程网页
    private fun onItemClick(bean: CourseBean) {
        if (isLogin()) {
            // Passes the course url and title, plus needWebVip set to true, as keyed pairs for
            // WebActivity.
            gotoActivity<WebActivity>(
                "url" to bean.url,
                "name" to bean.title,
                "needWebVip" to true
            )
        } else {
            gotoActivity<LoginActivity>()
        }
    }

    override fun initViewModel() {}
}
