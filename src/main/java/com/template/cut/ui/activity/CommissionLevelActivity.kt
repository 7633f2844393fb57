package com.template.cut.ui.activity

import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity

/**
 * Screen bound to CommissionLevelViewModel, where ClickProxy closes the activity.
 */
class CommissionLevelActivity : BaseActivity() {
    private val mVM: CommissionLevelViewModel by viewModels()
    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout needs the view model under BR.vm and the click handlers under
        // BR.clickProxy.
        return DataBindingConfig(R.layout.commission_level_activity, BR.vm, mVM)
            .addBindinParam(BR.clickProxy, ClickProxy())
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }
    }
}
