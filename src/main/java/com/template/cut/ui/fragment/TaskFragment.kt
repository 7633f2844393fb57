/*
 * Shows task categories as tabs backed by HomeTaskViewModel. On resume it requests the categories
 * when none are loaded. When the category result arrives it packs the list, this fragment and a
 * new TaskFragmentTabAdapter into MainTaskData, which it posts to taskFragmentData. Tab clicks
 * post the chosen index to viewpagerIndex, and the consult button opens ConsultActivity.
 */
package com.template.cut.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.template.cut.R
import com.template.cut.adapter.TaskFragmentTabAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.ClassState
import com.template.cut.databinding.TaskFragmentBinding
import com.template.cut.request.ResponseResult
import com.template.cut.ui.activity.ConsultActivity

class TaskFragment : BaseFragment() {
    // mVM是一个代理属性，它在需要的时候才会创建ViewModel对象
    private val mVM: HomeTaskViewModel by viewModels()
    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout is bound with mVM as its vm variable, so the layout reads taskFragmentData
        // and viewpagerIndex from the same instance this class writes to.
        return DataBindingConfig(R.layout.task_fragment, BR.vm, mVM)
    }

    override fun onResume() {
        super.onResume()
        // mVM.result.value 的数据类型是ResponseResult<ArrayList<ClassState>>?
        // 如果其中的数据为空，则重新请求分类
        if ((mVM.result.value as ResponseResult<ArrayList<ClassState>>?)?.data.isNullOrEmpty()) {
            mVM.getQuestionCategory()
        }
    }

    override fun initViewModel() {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //获取绑定对象
        val viewBind = binding as TaskFragmentBinding
        val observe: ProtectedUnPeekLiveData<ResponseResult<ArrayList<ClassState>>> = mVM.result
        // observe()
        // 方法是LiveData的一个方法，用于注册一个观察者，监听数据的变化
        observe.observe(viewLifecycleOwner) { t ->
            //将数据源关联到适配器中
            val d: ArrayList<ClassState> = t?.data?:return@observe // 如果data为空则直接退出
            // Each emission builds a new adapter over the same list d instead of updating an
            // existing one.
            mVM.taskFragmentData.postValue(MainTaskData(
                    d,
                    this,
                    TaskFragmentTabAdapter(d).apply {
                        // Only the index is used; the second click argument is ignored.
                        clickItem = { index, _ ->
                            //记录下适配器选中了哪个位置
                            mVM.viewpagerIndex.postValue(index)
                        }
                    }
            ))
        }
        viewBind.ivConsultTeacher.setOnClickListener {
            startActivity(Intent(mActivity,ConsultActivity::class.java).apply {
                putExtra("isHome", true)
            })
        }
    }

}
