/*
 * Shows commission ranking data on one screen and picks its content from isVip(): one path embeds
 * a DistributionFragment, the other asks CommissionRankViewModel for the delivery ranking and
 * turns it into DistrDataStates. The view model, a click proxy and a DistriViewDataAdapter reach
 * the layout through getDataBindingConfig. The list is therefore driven by the submit state rather
 * than by direct adapter calls.
 */
package com.template.cut.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.DistriViewDataAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.CommissionRankActivityBinding
import com.template.cut.ui.fragment.DistrDataStates
import com.template.cut.ui.fragment.DistributionFragment

class CommissionRankActivity : BaseActivity() {
    private val mVM: CommissionRankViewModel by viewModels()
    private var vip = false

    inner class ClickProxy {
        fun back() {
            finish()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.commission_rank_activity, BR.viewModel, mVM)
            .addBindinParam(BR.clickProxy, ClickProxy())
            .addBindinParam(BR.adapter, DistriViewDataAdapter(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This value is read once per creation, and the branch below depends on it.
        vip = isVip()
        mVM.rankResult.observe(this) {
            // Failed responses are ignored, so submit keeps its previous value.
            if (it.status.success) {
                mVM.submit.set(DistrDataStates.deliveryChange(it.result))
            }
        }
        // Vip users get the distribution fragment in fl_distribution and never request the
        // ranking; other users hide the distribution container and load the ranking list instead, so exactly one of
        // the two views is filled.
        with(binding as CommissionRankActivityBinding) {
            if (vip) {
                rankList.visibility = View.GONE
                // On recreation the FragmentManager restores the fragment it already holds. Adding
                // it only on first creation avoids a second copy in fl_distribution.
                if (savedInstanceState == null) {
                    val fragment = DistributionFragment.getInstance(1)
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fl_distribution, fragment)
                        .show(fragment)
                        .commit()
                }
            } else {
                distributionContainer.visibility = View.GONE
                mVM.requestDeliveryRanking()
            }
        }
    }
}
