/*
 * Shows the About screen by binding a title state and click handlers to the activity_about layout,
 * and the back handler finishes the activity.
 */
package com.template.cut.ui.activity

import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity() {
    /**
     * The view model is scoped to this activity and survives configuration changes.
     */
    private val aboutStates: AboutStates by viewModels()
    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout binds the states under BR.states and the click handlers under
        // BR.click.
        return DataBindingConfig(
            R.layout.activity_about,
            BR.states, aboutStates
        ).addBindinParam(BR.click, ClickProxy())
    }

    override fun initView() {
        // The cast holds only because the config above names the activity_about layout.
        val mBinding = binding as ActivityAboutBinding
    }


    inner class ClickProxy {
        fun click() {
        }

        fun back() {
            finish()
        }
    }
}
