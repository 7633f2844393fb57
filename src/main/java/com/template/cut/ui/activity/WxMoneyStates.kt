/*
 * Holds screen state for a money page: an account summary, a boolean mode set by
 * selectGetMoneyType, a list of selectable amounts, and a notify flag. configUserMoney maps an
 * AccountOverall's overview, recharge and commission totals into the OverFramentData shown through
 * userMoney.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel

import com.template.cut.base.AccountOverall
import com.template.cut.base.WxMoneySelectState
import com.template.cut.reform.State
import com.template.cut.ui.fragment.OverFramentData

class WxMoneyStates: ViewModel() {


    val userMoney = State<OverFramentData>()
    /**
     * Starts as true, and only selectGetMoneyType changes it here.
     */
    val moneyToUserStyle = State(true)

    val submit = State<ArrayList<WxMoneySelectState>>()
    val notify = State(false)

    fun configUserMoney(data: AccountOverall) {
        userMoney.set(
            OverFramentData(
                totalMoney = data.overview.totalAmount,
                canWithdrawAmount = data.overview.canWithdrawAmount,
                withdrewAmount = data.overview.withdrewAmount,
                userAllMoney = data.overview.totalAmount,
                freezeAmount = data.overview.freezeAmount,
                friendsTotal = data.recharge.totalAmount,
                commissionTotal = data.commission.totalAmount
            )
        )
    }

    fun selectGetMoneyType(isMoney: Boolean) {
        moneyToUserStyle.set(isMoney)
    }

}
