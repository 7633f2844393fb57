/*
 * Holds the profile screen's display state, seeded with defaults (logged-out user, empty code,
 * zero-cut text, status-bar height as top padding); configUserMoney turns an account overview into
 * the money figures posted to userMoney.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.template.cut.app.Constants
import com.template.cut.base.AccountOverall
import com.template.cut.base.MyViewState
import com.template.cut.base.UserInfoState
import com.template.cut.reform.State
import com.template.cut.reform.getStatusBarHeight

class MyFragmentStates : ViewModel() {

    var refreshCode = State<Boolean>(false)

    val topHeight = State(getStatusBarHeight())
    val userCode = State("")
    val cutTimes = State("剩余剪辑数：0")
    val userMoney = MutableLiveData<OverFramentData>()
    val userInfo = State<UserInfoState>(Constants.unLoginState)
    fun configUserMoney(model: AccountOverall?) {
        // A null model posts all-zero figures, which format as 0.00.
        userMoney.postValue(if (model == null) {
            OverFramentData(0, 0, 0, 0, 0, 0, 0)
        } else {
            // The recharge and commission totals fill friendsTotal and commissionTotal.
            OverFramentData(model.overview.totalAmount, model.overview.totalAmount, model.overview.canWithdrawAmount,
                    model.overview.withdrewAmount, model.overview.freezeAmount, model.recharge.totalAmount, model.commission.totalAmount)
        })
    }

    val submit = State<List<MyViewState>>()
}
