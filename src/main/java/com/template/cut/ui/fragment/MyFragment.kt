/*
 * Shows the account page: profile, invitation code, balances, remaining edit count and a menu
 * whose rows depend on the app name and channel. MyFragmentRequest issues the network calls, and
 * the observers registered in onViewCreated copy each result into MyFragmentStates, which the
 * layout binds as BR.vm. User details are read from the mmkv cache each time notifyUserInfo emits.
 * A successful activation-code result rewrites that cache and re-emits notifyUserInfo. Menu taps
 * are dispatched by row title, and layout buttons go through ClickProxy; most actions open
 * LoginActivity when the user is not logged in.
 */
package com.template.cut.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.MyAdapter
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.MyViewState
import com.template.cut.base.UserInfoState
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.InvitationCodeDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.dialog.WxChatAccountDialog
import com.template.cut.dialog.WxChatGroupDialog
import com.template.cut.douyinapi.DouyinManager
import com.template.cut.reform.appName
import com.template.cut.reform.getChannel
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.ConsultActivity
import com.template.cut.ui.activity.InvitationActivity
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.MainAccountRequest
import com.template.cut.ui.activity.MoneyDetailsActivity
import com.template.cut.ui.activity.MyTaskListActivity
import com.template.cut.ui.activity.QuestionActivity
import com.template.cut.ui.activity.SettingActivity
import com.template.cut.ui.activity.TeamActivity
import com.template.cut.ui.activity.UserDetailActivity
import com.template.cut.ui.activity.VipActivity
import com.template.cut.ui.activity.WxMoneyActivity
import com.template.cut.utils.OnMyDialogListener
import com.template.cut.utils.realChannel
import com.template.cut.utils.sendTalkingDataEvent
import com.template.cut.utils.showVipCDK

/**
 * Account tab fragment; the base class supplies mmkv, mActivity, loading indicators, login/VIP
 * checks and gotoActivity navigation.
 */
class MyFragment : BaseFragment() {

    /**
     * Fragment-scoped observable state bound to the layout; observers below write profile, money,
     * code, menu rows and edit count into it.
     */
    val myFragmentStates: MyFragmentStates by viewModels()

    /**
     * Fragment-scoped request holder whose LiveData results (overview, counts, invitation,
     * binding) are observed in onViewCreated.
     */
    val myRequest: MyFragmentRequest by viewModels()

    /**
     * Activity-scoped delegate, used here for the activation-code request and its result, the
     * account overview and the task-dialog flag.
     */
    private val mainVM: MainAccountRequest by activityViewModels()

    /**
     * Assigned in initViewModel; it must be set before onViewCreated registers observers on it, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var mainAccountRequest: MainAccountRequest

    /**
     * Holds the activation-code input dialog returned by showVipCDK, so a successful activation or
     * onDestroy can dismiss it.
     */
    private var dialog: AlertDialog? = null

    override fun initViewModel() {
        mainAccountRequest =
            getActivityScopeViewModel(MainAccountRequest::class.java)
    }

    /**
     * The layout receives the state as vm, a ClickProxy as click, and a MyAdapter whose row taps
     * route through setOnClickMyAdapterItem.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.fragment_my, BR.vm, myFragmentStates
        )
            .addBindinParam(BR.click, ClickProxy())
            .addBindinParam(BR.adapter,
                MyAdapter(requireActivity()).apply {
                    setOnItemClickListener(setOnClickMyAdapterItem())
                }
            )
    }

    override fun onDestroy() {
        // Dismissing here keeps an open dialog from outliving the fragment, and clearing the field
        // drops the reference.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun onResume() {
        // Both requests run on every resume, so balances and the remaining count refresh after
        // returning from other screens.
        super.onResume()

        // 请求账户概览
        myRequest.requestOverview()

        // 请求当前剩余数
        myRequest.requestGenerationCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Before any user-info emission the code shows "0" when nothing is cached; the
        // notifyUserInfo observer falls back to "" instead.
        val userInfoCode = mmkv.decodeString("userInfoCode") ?: "0"
        myFragmentStates.userCode.set(userInfoCode)
        // Row titles double as dispatch keys in setOnClickMyAdapterItem, so they must match
        // exactly. With channel "kuaishou", realChannel "gzh" and another app name, five rows
        // remain: 我的带货, 填写激活码, 我的邀请码, 分享好友, 设置.
        myFragmentStates.submit.set(
            arrayListOf<MyViewState>().apply {
                if ("AI批量视频生成" == appName) {
                    add(MyViewState(R.drawable.icon_bind_wx, "绑定微信", ""))
                }
                add(MyViewState(R.drawable.icon_dh, "我的带货", ""))
                add(MyViewState(R.drawable.icon_cdk, "填写激活码", "激活会员"))
                // This check reads the channel via getChannel(mActivity), while the
                // customer-service check below uses realChannel.
                if ("kuaishou" != getChannel(mActivity)) {
                    add(MyViewState(R.drawable.icon_help, "问答帮助", ""))
                }
                add(MyViewState(R.drawable.icon_yqm, "我的邀请码", ""))
                if ("gzh" != realChannel) {
                    add(MyViewState(R.drawable.icon_service, "在线客服", ""))
                }
                add(MyViewState(R.drawable.icon_share, "分享好友", ""))
                add(MyViewState(R.drawable.icon_setting, "设置", ""))
            }
        )
        // Each emission reloads the cached profile, using Constants.unLoginState when none is
        // stored, and then rewrites the code and menu rows.
        mainAccountRequest.notifyUserInfo.observe(viewLifecycleOwner) {
            var userInfoBean = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
            if (userInfoBean == null) {
                userInfoBean = Constants.unLoginState
            }
            myFragmentStates.userInfo.set(userInfoBean)

            // Falls back to an empty code, which copyCode treats as nothing to copy.
            var nowInfoCode = mmkv.decodeString("userInfoCode") ?: ""
            myFragmentStates.userCode.set(nowInfoCode)
            // The rows are copied into a new list before set, but addAll copies references, so the
            // 我的邀请码 row object is updated in place and is shared with the old list.
            val nowSubmit = ArrayList<MyViewState>().apply {
                addAll(myFragmentStates.submit.notN)
            }
            (nowSubmit.find { it.title == "我的邀请码" })?.content = nowInfoCode
            myFragmentStates.submit.set(nowSubmit)
            myFragmentStates.refreshCode.set(true)

            // A false emission clears the money display through configUserMoney(null).
            if (!it) {
                myFragmentStates.configUserMoney(null)
            }
        }

        // 概览
        myRequest.overview.observe(viewLifecycleOwner) {
            // A failed overview leaves the previous money figures showing.
            if (!it.status.success) return@observe
            myFragmentStates.configUserMoney(it.data)
        }

        // 绑定邀请
        myRequest.bindInviation.observe(viewLifecycleOwner) {
            // Closes the loading indicator that the invitation dialog callback opened before
            // requestBindingInvitation.
            hideLoading()
            if (!it.status.success) {
                showToast(requireActivity(), it.status.content)
                return@observe
            }
            showToast(requireActivity(), "绑定成功")
        }

        // 请求邀请人
        myRequest.invitationMe.observe(viewLifecycleOwner) {
            if (!it.status.success) {
                showToast(requireActivity(), "请稍后重试")
            } else {
                // Triggered by writeCode: an existing inviter only shows a toast; otherwise the
                // dialog forwards the entered code to requestBindingInvitation, whose result
                // reaches the bindInviation observer.
                if (it.data.hasInviter) {
                    showToast(requireActivity(), "已填写")
                } else {
                    InvitationCodeDialog({
                        showLoading()
                        myRequest.requestBindingInvitation(it)
                    }).show(childFragmentManager)
                }
            }
        }


        // vip 档位更新
        myRequest.vipInfo.observe(viewLifecycleOwner) {
            hideLoading()
            if (!it.status.success) {
                showToast(requireActivity(), it.status.content)
                return@observe
            }
            val userInfoBean = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
            val it = mmkv.decodeInt("userInfoCode", 0)
            if (userInfoBean == null || it == 0) {
                showToast(requireActivity(), "当前本人信息发生错误,请重新登录再试一次")
                return@observe
            }
        }

        // 绑定抖音
        myRequest.bindingDy.observe(viewLifecycleOwner) {
            hideLoading()
            showToast(requireActivity(), "抖音绑定完成")
        }

        // 授权抖音
        mainAccountRequest.douyinShouquan.observe(viewLifecycleOwner) {
            hideLoading()
            // Douyin authorization result: 0 forwards authCode to requestBindingDy and shows the
            // loading indicator again until the bindingDy observer hides it; -2 means the user
            // cancelled; every other code shows the same unknown-error toast.
            when (it.errorCode) {
                0 -> {
                    showLoading()
                    myRequest.requestBindingDy(it.authCode)
                }
                -2 -> {
                    showToast(requireActivity(), "您已取消授权")
                }
                -1 -> {
                    showToast(requireActivity(), "未知错误")
                }
                else -> {
                    showToast(requireActivity(), "未知错误")
                }
            }
        }

        mainVM.cdkResult.observe(this) {
            // Activation counts as successful only when the request succeeded and the payload
            // result is exactly "success"; any other case shows the status message.
            if (it.status.success && it.data.result == "success") {
                dialog?.dismiss()
                showToast(mActivity, "激活码激活成功，欢迎使用")

                // Sets vipGrade to 1 on the cached profile and writes it back, so readers of the
                // cache see the upgrade before requestMyInfo returns; with no cached profile,
                // value stays null and null is encoded.
                val value = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
                value?.vipGrade = 1
                mmkv.encode("userInfoBean", value)

                // Re-emitting true runs the notifyUserInfo observer above, which reloads the
                // profile and rebuilds the menu rows from the updated cache.
                mainAccountRequest.notifyUserInfo.postValue(true)
                mainAccountRequest.requestMyInfo()
                mainVM.cdkActivate.postValue(true)

                // Refreshes the remaining edit count after activation.
                myRequest.requestGenerationCount()
            } else {
                showToast(mActivity, it.status.content)
            }
        }

        // 剩余次数
        myRequest.countResult.observe(this) {
            if (it.status.success) {
                // For example, times = 12 shows "剩余剪辑数：12"; a failed response leaves the old text.
                myFragmentStates.cutTimes.set("剩余剪辑数：${it.data.times}")
            }
        }
    }

    /**
     * Builds the adapter's row-click handler and matches on the row title string. Some branches
     * use titles that onViewCreated never adds, and a title with no branch does nothing.
     */
    private fun setOnClickMyAdapterItem(): (View, MyViewState, Int) -> Unit {
        return { _, bean, position ->
            when (bean.title) {
                "填写激活码" -> {
                    // Logged-in users get the activation-code dialog; others are sent to login
                    // first.
                    if (isLogin()) {
                        vipCDKDialog()
                    } else {
                        gotoActivity<LoginActivity>()
                    }
                }
                "开通1000粉丝" -> {
                    if (isLogin()) {
                        if (isVip()) {
                            gotoActivity<ConsultActivity>()
                        } else {
                            // On the toutiao_qw channel, non-VIP users see CdkDialog; elsewhere
                            // they see VipDialog, whose first callback opens ConsultActivity.
                            if ("toutiao_qw" == realChannel) {
                                CdkDialog(requireActivity()).show(requireActivity().supportFragmentManager)
                            } else {
                                VipDialog(mActivity!!, { gotoActivity<ConsultActivity>() }, {}).show(this.mActivity!!.supportFragmentManager)
                            }
                        }
                    } else {
                        gotoActivity<LoginActivity>()
                    }
                }
                "我的抖音号" -> {
                    if (isLogin()) {
                        // Starts Douyin authorization; its outcome returns through
                        // mainAccountRequest.douyinShouquan, which is handled in onViewCreated.
                        DouyinManager.INSTANCE.openDouyinApi(requireActivity())
                    } else {
                        gotoActivity<LoginActivity>()
                    }
                }
                "我的邀请码" -> {
                    // No login check here; InvitationActivity gets codeSave=true, while 分享好友 opens
                    // it without extras after a login check.
                    gotoActivity<InvitationActivity>("codeSave" to true)
                }
                "微信群" -> {
                    if (isLogin()) {
                        WxChatGroupDialog().show(childFragmentManager)
                    } else {
                        gotoActivity<LoginActivity>()
                    }
                }
                "公众号" -> {
                    if (isLogin()) {
                        WxChatAccountDialog().show(childFragmentManager)
                    } else {
                        gotoActivity<LoginActivity>()
                    }
                }
                "老师微信号" -> {
                    if (isLogin()) {
                        WxChatGroupDialog().show(childFragmentManager)
                    } else {
                        gotoActivity<LoginActivity>()
                    }
                }
                "分享好友" -> {
                    if (isLogin()) {
                        gotoActivity<InvitationActivity>()
                    } else {
                        gotoActivity<LoginActivity>()
                    }
                }
                "问答帮助" -> {
                    if (isLogin()) {
                        gotoActivity<QuestionActivity>()
                    } else {
                        gotoActivity<LoginActivity>()
                    }
                }
                "使用教程" -> {
                    // 打开平台使用教程页面
                    mainAccountRequest.changePageIndex.postValue(3)
                }
                "设置" -> {
                    gotoActivity<SettingActivity>()
                }
                "在线客服" -> {
                    if (isLogin()) {
                        // Same VIP routing as 开通1000粉丝: VIPs go straight to ConsultActivity, and
                        // non-VIPs see a channel-dependent dialog.
                        if (isVip()) {
                            gotoActivity<ConsultActivity>()
                        } else {
                            if ("toutiao_qw" == realChannel) {
                                CdkDialog(requireActivity()).show(requireActivity().supportFragmentManager)
                            } else {
                                VipDialog(mActivity!!, { gotoActivity<ConsultActivity>() }, {}).show(this.mActivity!!.supportFragmentManager)
                            }
                        }
                    } else {
                        gotoActivity<LoginActivity>()
                    }
                }
                "绑定微信" -> {
                    // An unbound account is sent to LoginActivity, which this branch uses as the
                    // way to bind WeChat.
                    if (isBoundWx()) {
                        showToast(mActivity, "您已绑定微信")
                    } else {
                        gotoActivity<LoginActivity>()
                    }
                }
                "我的团队" -> {
                    if (isLogin()) {
                        // Reads friendsTotal and commissionTotal from the money state filled by
                        // the overview observer; the !! requires that state to be loaded.
                        gotoActivity<UserDetailActivity>(
                            "friendsMoney" to myFragmentStates.userMoney.value!!.friendsTotal,
                            "commissionMoney" to myFragmentStates.userMoney.value!!.commissionTotal
                        )
                    } else {
                        gotoActivity<LoginActivity>()
                    }
                }
                "我的带货" -> {
                    if (isLogin()) {
                        // Passes the activity's current showTaskDialog flag as the taskStudy
                        // extra.
                        gotoActivity<MyTaskListActivity>("taskStudy" to mainVM.showTaskDialog.notN)
                    } else {
                        gotoActivity<LoginActivity>()
                    }
                }
            }
        }
    }

    /**
     * Bound to the layout as click; the layout calls these methods directly from its views.
     */
    inner class ClickProxy {
        // 返回
        fun back() {
        }

        // 邀请好友
        fun invitationFriends() {
            // Logged-in VIPs open TeamActivity; logged-in non-VIPs open InvitationActivity
            // instead.
            if (isLogin()) {
                if (isVip()) {
                    gotoActivity<TeamActivity>()
                } else {
                    gotoActivity<InvitationActivity>()
                }
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        // 复制邀请码
        fun copyCode() {
            // A null or empty code copies nothing. The default "0" set on view creation is not
            // empty, so it would be copied.
            val code = myFragmentStates.userCode.get() ?: return
            if (code == "") return
            val cmbcmValue = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmbcmValue.setText(code)
            showToast(requireActivity(), "已复制到粘贴板")
        }

        // 填写邀请码
        fun writeCode() {
            if (isLogin()) {
                // Only asks whether an inviter exists; the invitationMe observer then decides
                // between a toast and the code-entry dialog.
                myRequest.requestInviationMe()
            } else {
                gotoActivity<LoginActivity>()
            }
        }


        // 去登录
        fun goLogin() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
            }
        }

        // 我的团队
        fun goUserTeam() {
            if (isLogin()) {
                val value = mainVM.accountOverall.value
                // Defaults to 0 when the account overview or its nested group is missing.
                val teamMoney = value?.data?.group?.totalAmount ?: 0
                Log.e("goUserTeam", "goUserTeam: ${myFragmentStates.userMoney.value!!.friendsTotal}")
                gotoActivity<UserDetailActivity>(
                    "teamMoney" to teamMoney,
                    "friendsMoney" to myFragmentStates.userMoney.value!!.friendsTotal,
                    "commissionMoney" to myFragmentStates.userMoney.value!!.commissionTotal
                )
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        // 升级vip
        fun goVip() {
            if (isLogin()) {
                gotoActivity<VipActivity>()
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        // 去账户
        fun gotoAccount() {
            if (isLogin()) {
                gotoActivity<MoneyDetailsActivity>()
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        // 提现
        fun gotoMoney() {
            if (isLogin()) {
                // Sends the withdrawal-click analytics event before opening the withdrawal screen.
                sendTalkingDataEvent(this,"My_page_withdrawal_click")
                gotoActivity<WxMoneyActivity>()
            } else {
                gotoActivity<LoginActivity>()
            }
        }

    }

    /**
     * Confirm sends the entered code to mainVM.requestCDK, and the result comes back through the
     * cdkResult observer, which dismisses this stored dialog on success. Cancel falls into the
     * same VIP routing as the 在线客服 row.
     */
    fun vipCDKDialog(){
        dialog = mActivity.showVipCDK(object: OnMyDialogListener {
            override fun onConfirmClick(value: Any) {
                // The listener value is cast to String; any other type throws ClassCastException.
                mainVM.requestCDK(value as String)
            }

            // 取消
            override fun onCancelClick() {
                if (isVip()) {
                    gotoActivity<ConsultActivity>()
                } else {
                    if ("toutiao_qw" == realChannel) {
                        CdkDialog(requireActivity()).show(requireActivity().supportFragmentManager)
                    } else {
                        VipDialog(mActivity!!, { gotoActivity<ConsultActivity>() }, {}).show(mActivity!!.supportFragmentManager)
                    }
                }
            }
        })
    }

}
