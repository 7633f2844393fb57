/*
 * Shows the money details screen by passing its layout, a state view model and extra binding
 * values to the base activity's data binding setup. The tab adapter's click callback writes the
 * tapped position into the shared viewPagerIndex state. The click proxy gives the layout a back
 * action.
 */
package com.template.cut.ui.activity

import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.MoneyDetailTabAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity

class MoneyDetailsActivity:BaseActivity() {

    private val moneyDetailsStates:MoneyDetailsStates by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_money_details, BR.moneyDetailsStates, moneyDetailsStates)
            .addBindinParam(BR.moneyDetailsClick, ClickProxy())
            .addBindinParam(
                BR.moneyTapAdapter, MoneyTapAdapter(
                    arrayListOf(0, 5, 7),
                    this,
                    MoneyDetailTabAdapter().apply {
                        // Each tab click stores its position, so anything bound to viewPagerIndex
                        // sees the new selection.
                        clickItem = { pos, _ ->
                            moneyDetailsStates.viewPagerIndex.set(pos)
                        }
                    }
                ))
    }

    /**
     * This is an inner class so back() can reach the activity's own onBackPressed.
     */
    inner class ClickProxy  {
        fun back() {
           onBackPressed()
        }
    }

}
