/*
 * Holds two child fragments in one container and keeps exactly one of them visible. Both are added
 * once with tags. The lazy properties look them up by those tags first, so instances that
 * childFragmentManager restored after recreation are reused. Visibility is set from isVip() on
 * each resume, and again whenever the activity-scoped cdkActivate emits. True shows the task
 * center, and false shows distribution.
 */
package com.template.cut.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.databinding.CenterFragmentBinding
import com.template.cut.ui.activity.MainAccountRequest

class CenterFragment : BaseFragment() {
    private val mainVM by activityViewModels<MainAccountRequest>()

    private val mVM by viewModels<CenterViewModel>()

    private val fm: FragmentManager by lazy {
        childFragmentManager
    }

    private val distributionFragment: DistributionFragment by lazy {
        // The tag must match the one used in the add transaction below, or restored instances
        // would be duplicated.
        fm.findFragmentByTag("distribution") as? DistributionFragment ?: DistributionFragment()
    }

    private val taskCenterFragment: TaskCenterFragment by lazy {
        fm.findFragmentByTag("task_center") as? TaskCenterFragment ?: TaskCenterFragment()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.center_fragment, BR.centerFrag, mVM)
    }

    override fun initViewModel() {
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, so a status change made while this fragment was away takes
        // effect.
        if (isVip()) {
            fm.beginTransaction()
                .show(taskCenterFragment)
                .hide(distributionFragment)
                .commit()
        } else {
            fm.beginTransaction()
                .hide(taskCenterFragment)
                .show(distributionFragment)
                .commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bindingNode : CenterFragmentBinding = binding as CenterFragmentBinding
        // Adds both fragments only when neither is attached yet, which avoids a second add after
        // restoration.
        if (!distributionFragment.isAdded && !taskCenterFragment.isAdded) {
            fm.beginTransaction()
                .add(R.id.fl_parent, distributionFragment, "distribution")
                .add(R.id.fl_parent, taskCenterFragment, "task_center")
                .commit()
        }

        mainVM.cdkActivate.observe(viewLifecycleOwner) {
            // A null value leaves the current visibility unchanged.
            if (it == null) return@observe

            if (it) {
                fm.beginTransaction()
                    .show(taskCenterFragment)
                    .hide(distributionFragment)
                    .commit()
            } else {
                fm.beginTransaction()
                    .hide(taskCenterFragment)
                    .show(distributionFragment)
                    .commit()
            }
        }
    }
}
