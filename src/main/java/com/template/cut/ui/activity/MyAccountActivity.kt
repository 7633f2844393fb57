/*
 * Shows the account screen by binding its layout to a state view model and a click proxy. The
 * layout calls the proxy's methods to go back or to open the money details or withdrawal screens
 * through the base activity's gotoActivity.
 */
package com.template.cut.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity

class MyAccountActivity : BaseActivity() {

    private val myAccountStates: MyAccountStates by viewModels()
    private val myAccountRequest: MyAccountRequest by viewModels()

    /**
     * Binds the title state as myAccountStates and the click proxy as myAccountClick, the names
     * the layout uses.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_my_account, BR.myAccountStates, myAccountStates)
            .addBindinParam(BR.myAccountClick, ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This is an inner class so its handlers can call the activity's navigation methods directly.
     */
    inner class ClickProxy {
        fun back() {
            onBackPressed()
        }

        fun goMoneyDetails() {
            // gotoActivity handles the login, VIP and channel checks before opening the screen
            gotoActivity<MoneyDetailsActivity>()
        }

        fun goMoneyDownDetails() {
        }

        /**
         * Opens the withdrawal screen through the same gotoActivity call that goMoneyDetails uses.
         */
        fun withdrawal() {
            gotoActivity<WxMoneyActivity>()
        }


    }

}
