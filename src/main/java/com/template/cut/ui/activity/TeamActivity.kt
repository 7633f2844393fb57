/*
 * Screen that hosts TeamFragment in fl_team_layout and closes when the back image is tapped; its
 * layout binds TeamAViewModel through getDataBindingConfig.
 */
package com.template.cut.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.TeamActivityBinding
import com.template.cut.ui.fragment.TeamFragment

class TeamActivity : BaseActivity() {

    private val mVM : TeamAViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast holds only if the base binding was inflated from team_activity, the layout
        // returned by getDataBindingConfig.
        val binding = binding as TeamActivityBinding
        // Created on every onCreate but used only when there is no saved state.
        val fragment = TeamFragment()
        // A TeamFragment is added only on first creation; after recreation the restored one
        // is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_team_layout, fragment).show(fragment).commit()
        }
        binding.backImage.setOnClickListener {
            finish()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.team_activity, BR.vm, mVM)
    }
}
