/*
 * Shows the user's earnings and invitation status. Three amounts in cents come from intent extras
 * and are shown with two decimal places. The data-binding config connects the layout to the state
 * holder, the click proxy and the tab data. onCreate observes three request results and then
 * starts the inviter and VIP-package requests. A successful invitation binding queries the inviter
 * again, so the activation button sees the new state.
 */
package com.template.cut.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.UserDetailTabAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.BindInvitationStates
import com.template.cut.base.InvitationMeInfoState
import com.template.cut.base.UserInfoState
import com.template.cut.base.VipDataState
import com.template.cut.databinding.ActivityUserDetailBinding
import com.template.cut.dialog.InvitationCodeDialog
import com.template.cut.reform.showToast
import com.template.cut.request.ResponseResult
import java.text.DecimalFormat

class UserDetailActivity : BaseActivity() {

    private val userDetailStates: UserDetailStates by viewModels()
    val userDetailsRequest: UserDetatilsRequest by viewModels()

    private val mBinding: ActivityUserDetailBinding by lazy { binding as ActivityUserDetailBinding }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout gets the state holder, ClickProxy and the tab data. Tapping a tab writes its
        // position into viewPagerIndex, so the pager follows the tab strip.
        return DataBindingConfig(R.layout.activity_user_detail, BR.userDetailStates, userDetailStates)
            .addBindinParam(BR.clickProxy, ClickProxy())
            .addBindinParam(BR.userDetailData, UserDetailData(
                arrayListOf(1, 2),
                this,
                UserDetailTabAdapter().apply {
                    clickItem = { postion, _ ->
                        userDetailStates.viewPagerIndex.set(postion)
                    }
                }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intExtra = intent.getIntExtra("teamMoney",0)
        // Cents become yuan, so 1234 is shown as "12.34". A missing extra falls back to 0 and
        // shows "0.00".
        userDetailStates.teamMoney.set(DecimalFormat("0.00").format((intExtra*1.0/100.0)))
        // 请求是否有邀请人
        userDetailsRequest.apply {
            // On failure, the server's status text is shown as a toast and invitationMeInfo keeps
            // its previous value.
            invitationMe.observe(this@UserDetailActivity){
                val result = (it as ResponseResult<InvitationMeInfoState>)
                if (!result.status.success){
                    showToast(context = this@UserDetailActivity, it.status.content)
                    return@observe
                }
                userDetailStates.invitationMeInfo.set(result.data)
            }

            // Only a successful response with binding set to true shows the success toast and
            // queries the inviter again. This refreshes hasInviter, which activation() checks.
            bindInviation.observe(this@UserDetailActivity){
                val result = (it as ResponseResult<BindInvitationStates>)
                if (!result.status.success){
                    showToast(context = this@UserDetailActivity, it.status.content)
                    return@observe
                }
                if (result.data.binding){
                    showToast(context = this@UserDetailActivity, "绑定成功")
                    requestInviationMe()
                }
            }

            // Loads the inviter info when the screen opens. The result arrives through the
            // invitationMe observer above.
            requestInviationMe()
            vipGoods.observe(this@UserDetailActivity){
                 val resultData = it as ResponseResult<VipDataState>
                if (resultData.status.success){
                    // Reads the user info cached in mmkv and picks the VIP package whose rank
                    // equals the user's rank. If no package matches, commissionRate is left
                    // unchanged.
                    val userInfoBean = mmkv.getParcelable("userInfoBean",UserInfoState::class.java)
                    val mapNotNull = resultData.data.goods.find { it.rank==(userInfoBean!! as UserInfoState).rank }
                    mapNotNull?.let { goods->
                        userDetailStates.commissionRate.set("合伙人I  1%佣金")
                        val split = goods.remark.split(",")
                        val data = split[0]
                    }
                }
            }

            // Requests the VIP packages. The vipGoods observer above handles the result.
            getVipPackage()
        }

        Log.e("OverFramentData", "onCreate: ${intent.getIntExtra("friendsMoney",0)}", )
        val friendsMoney = intent.getIntExtra("friendsMoney",0)
        // Uses the same cents-to-yuan conversion as teamMoney. The commission amount below gets
        // the same conversion plus a ¥ prefix.
        mBinding.tvFriendsMoney.text = DecimalFormat("0.00").format((friendsMoney*1.0/100.0))
        val commissionMoney = intent.getIntExtra("commissionMoney",0)
        mBinding.tvCommissionMoney.text = "¥${DecimalFormat("0.00").format((commissionMoney*1.0/100.0))}"

    }

    /**
     * Maps a level to a tier label, so level 25 gives "合伙人III  21%带货佣金". A level of 0 or less
     * leaves commissionRate untouched. Levels 1 to 4 match no range, so only the suffix is set.
     */
    fun setMyLevel(level: Int) {
        var str = ""
        if (level > 0) {
            str = when (level) {
                in 5..9 -> "合伙人I  20%"
                in 10..19 -> "合伙人II  20.5%"
                in 20..29 -> "合伙人III  21%"
                in 30..39 -> "合伙人IV  21.5%"
                in 40..59 -> "合伙人V  22%"
                in 60..79 -> "中级合伙人I  22.5%"
                in 80..99 -> "中级合伙人II  23%"
                in 100..119 -> "中级合伙人III  23.5%"
                in 120..139 -> "中级合伙人IV  24%"
                in 140..Int.MAX_VALUE -> "中级合伙人V  24.5%"
                else -> ""
            }
            userDetailStates.commissionRate.set("${str}带货佣金")
        }
    }

    /**
     * Bound as clickProxy, so the layout's click handlers call these methods.
     */
    inner class ClickProxy{

        fun commissionGuide(){
            gotoActivity<CommissionLevelActivity>()
        }

        fun gotoMoney(){
            gotoActivity<WxMoneyActivity>()
        }

        fun back() {
            onBackPressed()
        }

        fun invitationFriends(){
            gotoActivity<InvitationActivity>()
        }

        fun activation(){
            // With an inviter, its info is passed to MyInviterActivity. Otherwise the entered code
            // is sent to bindingInvitation, and the reply reaches the bindInviation observer.
            if (userDetailStates.invitationMeInfo.notN.hasInviter){
                gotoActivity<MyInviterActivity>("inviterInfo" to userDetailStates.invitationMeInfo.notN )
            }else{
                InvitationCodeDialog { code ->
                    userDetailsRequest.bindingInvitation(code)
                }.show(supportFragmentManager)
            }
        }

        fun gotoAccount(){
            gotoActivity<WxMoneyActivity>()
        }

    }

}
