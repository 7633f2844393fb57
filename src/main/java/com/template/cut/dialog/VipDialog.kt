/*
 * Bottom sheet that sells a VIP membership through WeChat Pay. On create it starts a
 * once-per-second countdown, loads the goods list and preselects the item with the highest
 * actualPrice. Tapping buy asks VipStates for a prepay order, and the reply is turned into a
 * PayReq that is sent to the WeChat app. The outcome comes back through the application-scoped
 * AppViewModel.wxPaySuccess, which submits the stored trade number, updates the cached user info
 * in MMKV and refetches the profile. The requestUser reply then closes the dialog, while
 * wxPayTradeNo carries the order from the order step to the success step.
 */
package com.template.cut.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseDialog
import com.template.cut.base.UserInfoState
import com.template.cut.reform.MountainSendPayEvent
import com.template.cut.reform.getTodayLastTime
import com.template.cut.utils.StringUtils
import com.template.cut.utils.isShowQw
import com.template.cut.utils.showServiceGuideDialog
import com.template.cut.viewmodel.ViewModelScope
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * agree and refuse both receive this dialog: refuse runs on back, and agree runs when buy is
 * tapped with no goods selected.
 */
class VipDialog constructor(val pActivity: FragmentActivity,
                            private val agree: (VipDialog) -> Unit = {},
                            private val refuse: (VipDialog) -> Unit = {},
) : BaseDialog(
    Gravity.BOTTOM,
    width = WindowManager.LayoutParams.MATCH_PARENT
) {
    // Scoped to this dialog, so its observables live only as long as the dialog does.
    private val vipDialogViewModel: VipStates by viewModels()
    val appViewModel: AppViewModel by lazy {
        ViewModelScope().getApplicationScopeViewModel(AppViewModel::class.java)
    }

    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    // Set when the prepay reply arrives and read on payment success. It stays empty if the reply
    // has no tradeNo.
    var wxPayTradeNo = ""

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
        R.layout.dialog_vip,
        BR.vm, vipDialogViewModel
    ).addBindinParam(BR.click, ClickProxy())

    inner class ClickProxy {
        fun back() {
            refuse(this@VipDialog)
            dismiss()
        }

        // An order is sent only when goods are selected. selGoods is filled by the vipGoods
        // observer, so a tap before the goods load falls back to agree.
        fun goVip() {
            //判断当前选中的VIP class，调用对应的支付接口

            if (vipDialogViewModel.selGoods.get() == null) {
                agree(this@VipDialog)
                return
            }

            vipDialogViewModel.wxPays(vipDialogViewModel.selGoods.notN.id)

        }

    }

    override fun canclable(): Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tehuiDownTime()

        vipDialogViewModel.requestUser.observe(this) {
            dialog?.dismiss()

            if (isShowQw()){
                pActivity.showServiceGuideDialog {}
            }
        }

        // This LiveData is app-wide, so any success posted while the dialog is alive triggers this
        // block, and the amount comes from whatever goods are currently selected.
        appViewModel.wxPaySuccess.observe(this) {
            if (it.status.success) {
                // Integer division drops the remainder, so an actualPrice of 1990 gives 19.
                val payMoney =
                    vipDialogViewModel.selGoods.notN.actualPrice / 100
                MountainSendPayEvent(mmkv.decodeInt("userInfoLogin").toString(), payMoney)

                vipDialogViewModel.submitPayTask(wxPayTradeNo)
                mmkv.encode("freeTimes", 0)

                val userInfoBean = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
                userInfoBean?.vipGrade = 1

                mmkv.encode("userInfoBean",userInfoBean)
                appViewModel.notifyUserInfo.postValue(true)




                // Stores a Unix time in seconds, 259200 s (three days) ahead of now.
                mmkv.encode("vipDialogTime", System.currentTimeMillis() / 1000 + 60 * 60 * 24 * 3)
                vipDialogViewModel.requestMyInfo()
            }
        }

        vipDialogViewModel.vipGoods.observe(this) {
            val data = it.data
            if (it.status.success) {
                data?.let {
                    // The most expensive item becomes the default choice. An empty goods list
                    // leaves both the selection and the tips unchanged.
                    val maxBy = it.goods.maxByOrNull { actualPrice -> actualPrice.actualPrice }
                    if (maxBy != null) {
                        vipDialogViewModel.selGoods.set(maxBy)
                        vipDialogViewModel.svipTips.set(
                            StringUtils.matcherSearchTitle(
                                "#FFFF3636",
                                "${maxBy.desc}${maxBy.description},每条视频¥0.001",
                                "¥0.001"
                            )
                        )
                    }

                }
            }

        }
        // The request goes out after the vipGoods observer is registered, so its reply has a
        // receiver.
        vipDialogViewModel.getGoodsDatas()

        // On failure it shows the status text and sends nothing. On success, every PayReq field
        // except packageValue comes from the server reply.
        vipDialogViewModel.wxPay.observe(this) {
            if (!it.status.success) {
                Toast.makeText(requireContext(), it.status.content, Toast.LENGTH_SHORT).show()
                return@observe
            }

            // 微信支付
            val wxapi: IWXAPI =
                WXAPIFactory.createWXAPI(
                    requireActivity(),
                    "YOUR_WECHAT_APP_ID",
                    true
                )
            wxapi.registerApp("YOUR_WECHAT_APP_ID")
            val wxRequest = PayReq()
            wxRequest.appId = it.data!!.signature.appid
            wxRequest.partnerId = it.data!!.partnerId
            wxRequest.prepayId = it.data!!.prepayId
            wxRequest.packageValue = "Sign=WXPay"
            wxRequest.nonceStr = it.data!!.signature.noncestr
            wxRequest.timeStamp = "${it.data!!.signature.timestamp}"
            wxRequest.sign = it.data!!.signature.sign

            // Saved before sendReq so that the success handler can submit it.
            wxPayTradeNo = it.data?.tradeNo?: ""

            wxapi.sendReq(wxRequest)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // The loop runs in the dialog's lifecycleScope and ends when that scope is cancelled. Each
    // tick splits getTodayLastTime() on ':' into hours, minutes and seconds, and falls back to 00
    // for each if that call throws. The split must yield at least three parts.
    fun tehuiDownTime() = lifecycleScope.launch {
        delay(1000)

        while (true) {
            val arrayOf = try {
                getTodayLastTime().split(":")
            } catch (e: Exception) {
                "00:00:00".split(":")
            }

            val hh = arrayOf[0]
            val mm = arrayOf[1]
            val ss = arrayOf[2]

            vipDialogViewModel.hourTime.set(hh)
            vipDialogViewModel.minuteTime.set(mm)
            vipDialogViewModel.secondTime.set(ss)

            delay(1000)
        }

    }
}
