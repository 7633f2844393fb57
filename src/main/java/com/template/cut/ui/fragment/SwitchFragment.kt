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
import com.template.cut.databinding.SwitchFragmentBinding
import com.template.cut.ui.activity.MainAccountRequest

/**
 * Hosts TeamFragment and TaskFragment in one container and switches between them by show/hide, so
 * both stay alive and keep their state.
 */
class SwitchFragment : BaseFragment() {
    private val mainVM by activityViewModels<MainAccountRequest>()
    private val mVM by viewModels<SwitchViewModel>()
    private val fm: FragmentManager by lazy {
        childFragmentManager
    }
    private val teamFragment by lazy {
        TeamFragment()
    }
    private val taskFragment by lazy {
        TaskFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bindingSwitch = binding as SwitchFragmentBinding
        // Both children are added only when the container is still empty; after a configuration
        // change or a return from the back stack the child manager already holds them.
        // TaskFragment is the one shown first.
        if (fm.findFragmentById(R.id.fl_switch_parent) == null) {
            fm.beginTransaction()
                .add(R.id.fl_switch_parent, teamFragment)
                .add(R.id.fl_switch_parent, taskFragment)
                .show(taskFragment)
                .hide(teamFragment)
                .commit()
        }

    }

    override fun onResume() {
        super.onResume()
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.switch_fragment, BR.switchVm, mVM)
    }

    override fun initViewModel() {
    }
}
