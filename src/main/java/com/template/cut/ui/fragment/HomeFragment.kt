/*
 * Builds the home screen: when the view is created it puts together a channel-dependent list of
 * category tabs, hands that list and a tab adapter to HomeRequest, and shows three money totals as
 * yuan strings. The account total comes from the activity-scoped MainAccountRequest. The delivery
 * and recharge figures come from rankings that HomeRequest fetches once their observers are
 * attached. The layout reaches both view models and the inner ClickProxy through data binding, and
 * ClickProxy routes each tap, sending users who are not logged in to the login screen first.
 */
package com.template.cut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.HomeFragmentTabAdapter
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.ClassState
import com.template.cut.databinding.FragmentHomeBinding
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.getChannel
import com.template.cut.ui.activity.CommissionRankActivity
import com.template.cut.ui.activity.ConsultActivity
import com.template.cut.ui.activity.InvitationActivity
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.MainAccountRequest
import com.template.cut.ui.activity.MyTaskListActivity
import com.template.cut.ui.activity.VipActivity
import com.template.cut.ui.activity.WxMoneyActivity
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.sendTalkingDataEvent
import java.text.DecimalFormat

class HomeFragment : BaseFragment() {
    /**
     * Holds the VIP state as read when the view is created.
     */
    private var mFirstShowVip = false
    
    private val homeRequest: HomeRequest by viewModels()
    /**
     * Scoped to the host activity, so the same instance is shared by any fragment of that activity
     * that requests it.
     */
    private val mainVM: MainAccountRequest by activityViewModels()

    override fun initViewModel() {
    }

    override fun onResume() {
        super.onResume()
        // Classification is requested only while no tab data is stored, so coming back to this
        // fragment does not fetch it again.
        if (homeRequest.homeFragmentData.value == null)
            homeRequest.requestClassifition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirstShowVip=isVip()
        val fragmentHomeBinding = binding as FragmentHomeBinding
        // Tab positions follow this list's order. A channel equal to the string below ends up with
        // a single tab, the one added next. A channel containing the substring tested next gets
        // four tabs, and any other channel gets five.
        val list = arrayListOf<ClassState>()
        if (getChannel(mActivity) != "kuaishou") {
            list.add(ClassState(Constants.CATEGORY_DOUYIN, "抖音专区", false))
        }
        if (!getChannel(mActivity).contains("toutiao")) {
            list.add(ClassState(Constants.CATEGORY_KUAISHOU, "快手专区", false))
        }
        if (getChannel(mActivity) != "kuaishou") {
            list.add(ClassState(Constants.CATEGORY_DUANJU, "短剧达人", false))
        }
        if (getChannel(mActivity) != "kuaishou") {
            list.add(
                ClassState(
                    Constants.CATEGORY_STORE,
                    "视频素材",
                    false
                )
            )
            list.add(
                ClassState(
                    Constants.CATEGORY_COLLEGE,
                    "运营学院",
                    false
                )
            )
            // Store and college positions are posted only in this branch; otherwise those values
            // keep whatever HomeRequest already holds.
            homeRequest.storeIndex.postValue(2)
            homeRequest.collegeIndex.postValue(3)
        }
        homeRequest.homeFragmentData.postValue(
            HomeFragmentData(list = list, fragment = this,adapter = HomeFragmentTabAdapter(list).apply {
                // A tab tap posts its position to viewpagerIndex.
                clickItem={position,classState->
                    homeRequest.viewpagerIndex.postValue(position)
                }
            })
        )
        mainVM.accountOverall.observe(viewLifecycleOwner) {
            // Amounts arrive in hundredths, so 12345 shows as ¥123.45. A failed response leaves
            // the text unchanged.
            if (it.status.success) {
                (binding as FragmentHomeBinding).tvTotalAmount.text =
                    "¥" + DecimalFormat("0.00").format(it.data.overview.totalAmount * 1.0 / 100)
            }
        }
        homeRequest.delivery.observe(this) {
            if (it.status.success) {
                // The null-or-empty check guards maxBy, which throws on an empty list.
                if (!it.data.isNullOrEmpty()) {
                    val homeBinding = binding as FragmentHomeBinding
                    // Only the entry with the largest totalAmount in the ranking is shown.
                    val maxBy = it.data.maxBy { deliveryMoneyRanking ->
                        deliveryMoneyRanking.totalAmount
                    }
                    homeBinding.tvDeliveryAmount.text =
                        "¥" + DecimalFormat("0.00").format(maxBy.totalAmount * 1.0 / 100)
                }
            }
        }
        homeRequest.recharges.observe(this) {
            if (it.status.success) {
                if (!it.data.isNullOrEmpty()) {
                    // Only the entry with the largest aSum is shown, formatted the same way as the
                    // other amounts.
                    val maxBy = it.data.maxBy { rechargeMoneyRanking ->
                        rechargeMoneyRanking.aSum
                    }
                    (binding as FragmentHomeBinding).tvRechargeAmount.text =
                        "¥" + DecimalFormat("0.00").format(maxBy.aSum * 1.0 / 100)
                }
            }
        }
        // Both requests are issued after the observers are registered, so their results reach the
        // text views.
        homeRequest.requestDeliveryRanking()
        homeRequest.requestRechargesRanking()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Supplies the layout variables homeRequest, mainVM and clickProxy, which lets binding
        // expressions call the ClickProxy methods below.
        return DataBindingConfig(R.layout.fragment_home, BR.homeRequest, homeRequest).addBindinParam(
            BR.mainVM,
            mainVM
        ).addBindinParam(BR.clickProxy, ClickProxy())
    }

    /**
     * Declared inner so its methods can use the fragment's view models, activity and navigation
     * helpers.
     */
    inner class ClickProxy {
        fun emptyClick() {

        }

        fun taskDialogClick() {
            // With the task done, the dialog is hidden and a per-user flag keyed by the stored
            // login id stops it showing again; otherwise the main page switches to index 2.
            if (mainVM.taskComplete.notN) {
                mmkv.putBoolean("isShow${mmkv.decodeInt("userInfoLogin")}TaskDialog", false)
                mainVM.showTaskDialog.set(false)
            } else {
                mainVM.changePageIndex.postValue(2)
            }
        }

        fun goToWithdrawal() {
            // Each navigation method checks login first and opens LoginActivity when the user is
            // not logged in.
            if (isLogin()) {
                gotoActivity<WxMoneyActivity>()
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        fun goToMyTask() {
            if (isLogin()) {
                // Passes under the "taskStudy" extra the value that mainVM.showTaskDialog.notN
                // yields.
                gotoActivity<MyTaskListActivity>("taskStudy" to mainVM.showTaskDialog.notN)
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        fun goToInviteFriends() {
            if (isLogin()) {
                gotoActivity<InvitationActivity>()
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        fun goToHelp() {
            if (isLogin()) {
                // For non-VIP users, one real channel goes straight to consultation. Others see
                // VipDialog, whose first callback opens VipActivity and whose second does nothing.
                if (!isVip()) {
                    if ("toutiao_qw" == getRealChannel()) {
                        gotoActivity<ConsultActivity>()
                    } else {
                        VipDialog(mActivity!!, {
                            startActivity(Intent(context, VipActivity::class.java))
                        }, {}).show(mActivity!!.supportFragmentManager)
                    }
                } else {
                    // The event is sent only for VIP users, just before consultation opens.
                    sendTalkingDataEvent("Banner_click")
                    gotoActivity<ConsultActivity>()
                }

            } else {
                gotoActivity<LoginActivity>()
            }
        }

        fun goToCommerce() {
            if (isLogin()) {
                gotoActivity<CommissionRankActivity>()
            } else {
                gotoActivity<LoginActivity>()
            }
        }

    }
}
