/*
 * Shows the team screen: five friend slots in a list, the group earnings, and a full-screen invite
 * dialog. onViewCreated fills the list with five blank FriendsData entries and attaches the
 * adapter. It then shows amounts from the activity's cached account overview and starts observing
 * both the account and the friends LiveData. Every onResume calls requestOne, and the friends
 * observer fills the slots from the result and may open the invite dialog once. ClickProxy is
 * bound into the layout, and it sends the user to the login screen whenever isLogin is false.
 */
package com.template.cut.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.TeamFriendsAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.FriendsData
import com.template.cut.databinding.DialogInviteFriendsBinding
import com.template.cut.databinding.FragmentTeamBinding
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.InvitationActivity
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.MainAccountRequest
import com.template.cut.ui.activity.MoneyDetailsActivity
import com.template.cut.ui.activity.UserDetailActivity
import com.template.cut.utils.StringUtils
import com.template.cut.utils.copyContent
import com.template.cut.utils.sendTalkingDataEvent
import java.text.DecimalFormat

class TeamFragment : BaseFragment() {
    /**
     * Scoped to the activity, so an account overview loaded by another screen is already available
     * here.
     */
    private val mainVM by activityViewModels<MainAccountRequest>()
    private val mVM: TeamViewModel by viewModels()
    private val mAdapter by lazy {
        TeamFriendsAdapter(mActivity)
    }
    private val mClipManager: ClipboardManager by lazy {
        mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    /**
     * Holds exactly five entries once onViewCreated has run; each index is one visible friend
     * slot.
     */
    private var mList = ArrayList<FriendsData>()
    /**
     * Size of the last successful friends response, which can be more than five; it decides what
     * tapping an item does.
     */
    private var mInviteNum = 0
    /**
     * Raw totals, passed unchanged to UserDetailActivity, unlike the group amount, which is
     * divided by 100 for display.
     */
    private var friendsMoney = 0
    private var commissionMoney = 0
    /**
     * Becomes false after the observer opens the invite dialog, so the automatic dialog appears at
     * most once per fragment instance.
     */
    private var againShowDialog = true
    private var mHandler: Handler? = null

    // Shows the invite dialog while allowed, otherwise checks again after a minute
    var dialogRunning = object : Runnable {
        override fun run() {
            if (againShowDialog) {
                showInviteFriendsDialog()
            } else {
                mHandler?.postDelayed(this, 1000 * 60L)
            }
        }
    }

    /**
     * The layout receives the view model as vm and a ClickProxy as click.
     */
    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.fragment_team, BR.vm, mVM).addBindinParam(BR.click, ClickProxy())

    override fun initViewModel() {

    }

    override fun onDestroy() {
        // Drops any pending posts before the handler reference is cleared.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the friend slots are refreshed each time the screen comes back;
        // the result arrives through oneFriendsData.
        mVM.requestOne()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as FragmentTeamBinding
        StringUtils.setTextColorSpan(binding.tipText.text.toString(), 2, 3, "#FFFF525A")
        mAdapter.setOnItemClickListener(object : TeamFriendsAdapter.OnItemClickListener {
            override fun onItemClick(index: Int, data: FriendsData, position: Int) {
                // A position of 0 from the adapter copies the friend's phone; any other value goes
                // to the navigation branch below.
                if (position == 0) {
                    // A phone stored as the literal text "null" is treated the same as a missing
                    // one.
                    if (data.phone.isNullOrEmpty() || data.phone == "null") {
                        showToast(mActivity, "该用户没有手机号")
                    } else {
                        mClipManager.copyContent(data.phone, "phone")
                        showToast(mActivity, "手机号已复制到剪贴板")
                    }
                } else {
                    // Example: with 5 or more friends, any tap opens the detail screen with
                    // teamMoney 0. With 3 friends, only a tap on a blank slot (friendId 0) starts
                    // the invite flow, and a tap on a filled slot does nothing.
                    if (mInviteNum >= 5) {
                        gotoActivity<UserDetailActivity>(
                            "teamMoney" to 0,
                            "friendsMoney" to friendsMoney,
                            "commissionMoney" to commissionMoney
                        )
                    } else {
                        if (data.friendId == 0) {
                            // Uses a fresh ClickProxy, which behaves the same as the bound one
                            // because it holds no state.
                            ClickProxy().goToInvite()
                        }
                    }
                }
            }
        })


        // Blank placeholders make the list show five empty slots before any response arrives.
        mList.clear()
        mList.add(FriendsData("", "", "", 0, 0, ""))
        mList.add(FriendsData("", "", "", 0, 0, ""))
        mList.add(FriendsData("", "", "", 0, 0, ""))
        mList.add(FriendsData("", "", "", 0, 0, ""))
        mList.add(FriendsData("", "", "", 0, 0, ""))
        mAdapter.refreshList(mList)
        binding.recyclerView.adapter = mAdapter

        //本地有账户信息，不等待请求信息
        if (mainVM.accountOverall.value != null) {
            val info = mainVM.accountOverall.value?.data
            info?.let {
                friendsMoney = it.recharge.totalAmount
                commissionMoney = it.commission.totalAmount
                // The total is divided by 100 and given two decimals, so 12345 shows as "123.45"
                // here and "¥123.45" below.
                binding.groupMoney.text = DecimalFormat("0.00").format(1.0 * it.group.totalAmount / 100)
                binding.groupMoneyYuan.text = "¥" +
                        DecimalFormat("0.00").format(1.0 * it.group.totalAmount / 100)
            }
        }

        mainVM.accountOverall.observe(viewLifecycleOwner) {
            // A failed response keeps the amounts already shown.
            if (!it.status.success) return@observe
            friendsMoney = it.data.recharge.totalAmount
            commissionMoney = it.data.commission.totalAmount

            binding.groupMoney.text =
                DecimalFormat("0.00").format(1.0 * it.data.group.totalAmount / 100)
            binding.groupMoneyYuan.text = "¥" +
                    DecimalFormat("0.00").format(1.0 * it.data.group.totalAmount / 100)
        }


        mVM.oneFriendsData.observe(viewLifecycleOwner) {
            if (it.status.success) {
                // Counts the whole response, even if it has more than five friends.
                mInviteNum = it.data.data.size
                if (it.data.data.isEmpty() || it.data.data.size == 0) {
                    mList.clear()
                    mList.add(FriendsData("", "", "", 0, 0, ""))
                    mList.add(FriendsData("", "", "", 0, 0, ""))
                    mList.add(FriendsData("", "", "", 0, 0, ""))
                    mList.add(FriendsData("", "", "", 0, 0, ""))
                    mList.add(FriendsData("", "", "", 0, 0, ""))
                } else {
                    // Only the first five friends are copied into the existing slots. If fewer
                    // arrive, the later indices keep their earlier entries.
                    it.data.data?.forEachIndexed { index, oneFriendsData ->
                        if (index < 5) {
                            mList[index] = oneFriendsData
                        }
                    }
                }
                // Opens the dialog only for a logged-in user with fewer than five friends, and
                // only the first time.
                if (it.data.data.size < 5 && againShowDialog && isLogin()) {
                    showInviteFriendsDialog()
                    againShowDialog = false
                }
                mAdapter.refreshList(mList)
            } else {
                // On failure all five slots go back to blanks.
                mList.clear()
                mList.add(FriendsData("", "", "", 0, 0, ""))
                mList.add(FriendsData("", "", "", 0, 0, ""))
                mList.add(FriendsData("", "", "", 0, 0, ""))
                mList.add(FriendsData("", "", "", 0, 0, ""))
                mList.add(FriendsData("", "", "", 0, 0, ""))
                mAdapter.refreshList(mList)
            }

        }
        // The account overview is requested only for VIP users; others see only what is already
        // cached.
        if (isVip()) {
            mainVM.requestAccountOverall()
        }
    }

    /**
     * Declared inner so it can call the fragment's isLogin and gotoActivity.
     */
    inner class ClickProxy {
        fun goToDetail() {
            if (isLogin()) {
                gotoActivity<MoneyDetailsActivity>()
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        fun goToInvite() {
            if (isLogin()) {
                sendTalkingDataEvent(this,"Team_invitation_click")
                gotoActivity<InvitationActivity>()
            } else {
                gotoActivity<LoginActivity>()
            }
        }
    }

    /**
     * Builds a fresh non-cancelable dialog on each call. Only the image closes it, or the title
     * once a logged-in user is sent to InvitationActivity; a logged-out tap on the title opens
     * login but leaves the dialog open.
     */
    fun showInviteFriendsDialog() {
        sendTalkingDataEvent(this,"Invitation_Shell_Layer")
        val dialog = AlertDialog.Builder(mActivity).create()
        val binding = DataBindingUtil.inflate<DialogInviteFriendsBinding>(
            LayoutInflater.from(mActivity),
            R.layout.dialog_invite_friends, null, false
        )
        binding?.let {
            binding.wechatImage.setOnClickListener {_->
                dialog.dismiss()
            }

            binding.titleText.setOnClickListener {
                if (isLogin()) {
                    sendTalkingDataEvent(binding,"Invitation_Shell_Layer_Click")
                    gotoActivity<InvitationActivity>()
                    dialog.dismiss()
                } else {
                    gotoActivity<LoginActivity>()
                }
            }
        }
        dialog.setView(binding.root)
        // The back key and taps outside the dialog cannot close it, so the image is the user's way
        // out.
        dialog.setCancelable(false)
        dialog.show()


        // After showing, the window is set to fill the screen, its padding is removed and its
        // background is given the tint color.
        val window = dialog.window!!
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT


        dialog.window!!.attributes = layoutParams
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        dialog.window!!.decorView.setBackgroundColor(
            Color.parseColor("#CC0C0B14")
        )
    }
}
