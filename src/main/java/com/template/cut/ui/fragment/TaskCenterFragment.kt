/*
 * A task-center screen that lists tasks through TaskAdapter and offers four menu entries; each
 * entry sends a logged-out user to LoginActivity and a logged-in one to its feature screen.
 * Tapping a task flips its expanded flag, records its cid in the activity-scoped taskOpenId, and
 * submits a rebuilt list. Tapping a child task opens a publish or video screen. The list itself
 * comes from mainVM.tasksResult, while mVM.taskStatus decides whether the last stored video intent
 * is launched again.
 */
package com.template.cut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.TaskAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.TaskBean
import com.template.cut.base.TaskChildBean
import com.template.cut.databinding.TaskCenterFragmentBinding
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.MainAccountRequest
import com.template.cut.ui.activity.QuestionActivity
import com.template.cut.ui.activity.SyjCategoryActivity
import com.template.cut.ui.activity.TaskVideoActivity
import com.template.cut.ui.activity.TaskVideoPublishActivity
import com.template.cut.ui.activity.WhiteCutActivity
import com.template.cut.ui.resource.ResourceActivity
import com.template.cut.utils.goToQuestionListActivity

class TaskCenterFragment : BaseFragment() {

    private val TAG = "TaskCenterFragment->"

    /**
     * Scoped to this fragment, unlike mainVM, which belongs to the host activity and so keeps
     * taskOpenId beyond this fragment's view.
     */
    private val mVM: TaskCenterViewModel by viewModels()
    private val mainVM: MainAccountRequest by activityViewModels()
    private val mAdapter: TaskAdapter by lazy { TaskAdapter(mActivity) }
    /**
     * Kept as a field so the taskStatus observer can launch the last child-task intent again or
     * drop it.
     */
    private var nIntent: Intent? = null

    /**
     * Binds the layout with mVM as viewModel and a fresh ClickProxy as clickProxy, so the layout's
     * click bindings call the methods below.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.task_center_fragment, BR.viewModel, mVM)
            .addBindinParam(BR.clickProxy, ClickProxy())
    }

    /**
     * Every handler checks the login first and returns early, so no feature screen opens without a
     * login.
     */
    inner class ClickProxy {
        fun toMenuOne() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<WhiteCutActivity>()
        }

        fun toMenuThree() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<QuestionActivity>()
        }

        fun toMenuTwo() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<ResourceActivity>()
        }

        fun toMenuFour() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<SyjCategoryActivity>()
        }

    }

    override fun initViewModel() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mB = binding as TaskCenterFragmentBinding
        mB.tvCutHelp.setOnClickListener {
            goToQuestionListActivity(mActivity, isLogin(), 4)
        }
        mAdapter.setOnMyItemClickListener(object : TaskAdapter.OnMyItemClickListener {
            override fun setItemClick(position: Int, data: TaskBean) {
                Log.e(TAG, "setItemClick: $position$data")
                // A new list and a copied item are built, so the adapter gets objects other than
                // the ones it already holds.
                val mutabeList = mAdapter.currentList.toMutableList()
                val t = mutabeList[position].copy()
                t.isOpen = !t.isOpen
                // Casting throws ClassCastException unless taskOpenId currently holds an
                // ArrayList; opening adds the cid and closing removes its first match.
                val li = mainVM.taskOpenId.notN as ArrayList<Int>
                if (t.isOpen) {
                    li.add(t.cid)
                } else {
                    li.remove(t.cid)
                }
                mainVM.taskOpenId.set(li)
                // Removing and re-inserting at the same index keeps the order; for example,
                // tapping index 2 of five tasks leaves the other four where they were.
                mutabeList.removeAt(position)
                mutabeList.add(position, t)
                Log.e(TAG, "setItemClick: $mutabeList")
                mAdapter.submitList(mutabeList)
            }

            override fun setChildItemClick(
                position: Int,
                taskBean: TaskBean,
                newPosition: Int,
                data: TaskChildBean
            ) {
                // taskType 1 passes only the child to the publish screen; other types pass a copy
                // of the parent task from currentList plus the child's index as "select".
                if (data.taskType == 1) {
                    val intent = Intent(mActivity, TaskVideoPublishActivity::class.java)
                    intent.putExtra("taskChild", data)
                    startActivity(intent)
                } else {
                    if (data.done) {
                        nIntent = Intent(mActivity, TaskVideoActivity::class.java)
                        nIntent?.putExtra("taskVideoBean", mAdapter.currentList[position].copy())
                        nIntent?.putExtra("select", newPosition)
                        startActivity(nIntent)
                    } else {
                        nIntent = Intent(mActivity, TaskVideoActivity::class.java)
                        nIntent?.putExtra("taskVideoBean", mAdapter.currentList[position].copy())
                        nIntent?.putExtra("select", newPosition)
                        startActivity(nIntent)
                    }
                }
            }
        })
        mB.rvTask.adapter = mAdapter
        // A failed or null status only hides loading; on success, receive true starts the stored
        // intent if one exists, and false shows a toast and clears it so it is not started again
        // later.
        mVM.taskStatus.observe(viewLifecycleOwner) {
            hideLoading()
            if (it != null && it.status.success) {
                val re = it.data.receive
                if (re) {
                    if (nIntent != null) {
                        startActivity(nIntent)
                    }
                } else {
                    showToast(mActivity, "今日课程已学完，请明天再来")
                    nIntent = null
                }
            }
        }
        // Each result replaces the whole adapter list, including any isOpen flags set by taps.
        mainVM.tasksResult.observe(viewLifecycleOwner) {
            mAdapter.submitList(it.data)
        }
    }
}
