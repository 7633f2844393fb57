/*
 * Shows the details of one inviter. getDataBindingConfig reads the InvitationMeInfoState passed in
 * the "inviterInfo" intent extra and stores it in the view model. It then builds the binding
 * config with a back-click proxy and tab data whose adapter writes the tapped tab into the view
 * model's pager index. initView reads the stored info to build a summary line of team size and
 * total earnings, with both numbers colored.
 */
package com.template.cut.ui.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.UserDetailTabAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.InvitationMeInfoState
import com.template.cut.databinding.MyInviterActivityBinding

class MyInviterActivity : BaseActivity() {

    private val mVM: MyInviterViewModel by viewModels()
    private val mBinding: MyInviterActivityBinding by lazy{ binding as MyInviterActivityBinding }
    private var inviterId:Int = 0

    override fun getDataBindingConfig(): DataBindingConfig {

        // The nullable result is cast to a non-null type, so a missing extra throws here and the
        // activity cannot start.
        var inviterInfo = intent.getParcelableExtra<InvitationMeInfoState>("inviterInfo") as InvitationMeInfoState
        inviterId = inviterInfo.userId

        mVM.inviterInfo.set(inviterInfo)

        return DataBindingConfig(R.layout.my_inviter_activity, BR.viewModel, mVM)
            .addBindinParam(BR.clickProxy, ClickProxy())
            .addBindinParam(BR.userDetailData,
                UserDetailData(
                    arrayListOf(
                        inviterId,
                        inviterId
                    ),
                    this,
                    UserDetailTabAdapter().apply {
                        // Tapping a tab stores its position as the pager index. The second
                        // callback argument is ignored.
                        clickItem = { position, _ ->
                            mVM.viewPagerIndex.set(position)
                        }
                    })
            )
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }
    }

    override fun initView() {
        super.initView()
        val str = "他的团队" + mVM.inviterInfo.notN.friendCount + "人，累计收益" + mVM.inviterInfo.notN.getFormatMoney(mVM.inviterInfo.notN.totalAmount) + "元"
        val spannableString = SpannableString(str)
        // The span runs from just after "队" up to the first "人", so it covers the friend count.
        // For example, a count of 12 gives "他的团队12人…", and "12" is colored.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF1849")), str.indexOf("队") + 1, str.indexOf("人"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The span runs from just after the last "益" up to but not including the trailing "元", so
        // it covers the formatted amount.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF1849")), str.lastIndexOf("益") + 1, str.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.nameText.setText(spannableString)
    }
}
