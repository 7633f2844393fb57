/*
 * Shows the membership purchase screen: it loads goods into a three-column grid, lets the user
 * pick one, and starts a WeChat or Alipay payment or redeems an activation code through the
 * VipStates view model. Results come back through LiveData observers registered in onCreate, which
 * update the user record cached in mmkv, tell other screens through appViewModel.notifyUserInfo,
 * and refresh the profile from the server. The selected goods item is kept in vipStates.selGoods,
 * so that paySuccess reports the amount the user chose. wxPayTradeNo is written when a WeChat
 * order is sent and read again when that payment succeeds.
 */
package com.template.cut.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.template.cut.BR
import com.alipay.sdk.app.PayTask
import com.template.cut.R
import com.template.cut.adapter.MemberPrivilegeAdapter
import com.template.cut.app.AppViewModel
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.GoodsDataState
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.ActivityVipBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.MountainSendPayEvent
import com.template.cut.reform.showToast
import com.template.cut.utils.OnMyDialogListener
import com.template.cut.utils.StringUtils
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.isShowQw
import com.template.cut.utils.showServiceGuideDialog
import com.template.cut.utils.showVipCDK
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pay.PayResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CustomAdapt

/**
 * Through AutoSize's CustomAdapt, the screen scales by height rather than width, against a design
 * height of 812dp.
 */
class VipActivity : BaseActivity(), CustomAdapt {

    override fun isBaseOnWidth(): Boolean = false
    override fun getSizeInDp(): Float = 812f

    private lateinit var mAdapter: MemberPrivilegeAdapter

    /**
     * Index of the item now selected in the adapter. It starts at 0 because the goods observer
     * always preselects the first item.
     */
    private var mSelectIndex = 0

    private val vipStates by viewModels<VipStates>()
    lateinit var appViewModel: AppViewModel

    private val mBinding: ActivityVipBinding by lazy {
        binding as ActivityVipBinding
    }

    private lateinit var userInfo: UserInfoState

    private var mDialog: AlertDialog? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout to vipStates and to a ClickProxy, so the layout's click handlers call
        // the ClickProxy methods below.
        return DataBindingConfig(R.layout.activity_vip, BR.vipStates, vipStates)
            .addBindinParam(BR.clickProxy, ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Users who are already permanent members leave at once. The return skips every lateinit
        // assignment below, so nothing after this point may run on that path.
        if (isSVip()) {
            showToast(this, "您已经是永久会员，无需再次购买")
            finish()
            return
        }
        appViewModel = this.getApplicatiionScopeViewModel(AppViewModel::class.java)
        userInfo = mmkv.getObject("userInfoBean", UserInfoState::class.java)
            ?: Constants.unLoginState

        val binding = binding as ActivityVipBinding
        binding.viewModel?.userInfo?.set(userInfo)

        val gridLayoutManage = GridLayoutManager(this, 3)
        // The first item spans all three columns and every other item takes one, so seven goods
        // show as one full-width row and then two rows of three.
        gridLayoutManage.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) {
                    3
                } else {
                    1
                }
            }
        }
        binding.recyclerView.layoutManager = gridLayoutManage

        mAdapter = MemberPrivilegeAdapter(this, userInfo.rank)

        mAdapter.setOnItemClickListener(object : MemberPrivilegeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, goodsBean: GoodsDataState) {
                // A tap on the item that is already selected does nothing. Otherwise the new item
                // is marked, the old index is cleared, and the tip is shown only when the first
                // (recommended) item is chosen. The "vip" payload lets the adapter do a partial
                // rebind.
                if (!goodsBean.select) {
                    goodsBean.select = true
                    mAdapter.notifyItemChanged(position, "vip")
                    changeVipInfo(goodsBean)
                    val count = mAdapter.itemCount
                    if (mSelectIndex >= 0 && mSelectIndex < count) {
                        mAdapter.list!![mSelectIndex].select = false
                        mAdapter.notifyItemChanged(mSelectIndex, "vip")
                    }
                    mSelectIndex = position
                    mBinding.tvTip.visibility = if (position == 0) View.VISIBLE else View.GONE

                }
            }

        })

        binding.recyclerView.adapter = mAdapter


        appViewModel.wxPaySuccess.observe(this) {
            // After a WeChat payment the local record is upgraded to vipGrade 1 and free uses are
            // reset before the server profile is fetched. The requestUser observer then overwrites
            // the cache and closes the screen.
            if (it.status.success) {
                showToast(this, "购买成功")
                paySuccess()
                // Sends the trade number saved by the wxPay observer, so that observer must have
                // run for this order first.
                vipStates.submitPayTask(wxPayTradeNo)

                mmkv.put("freeTimes", 0)
                val usInfo = mmkv.getObject("userInfoBean", UserInfoState::class.java)
                usInfo?.vipGrade = 1
                mmkv.putObject("userInfoBean", usInfo)
                appViewModel.notifyUserInfo.postValue(true)

                // Stores an epoch time in seconds three days ahead: now + 3 × 24 × 3600 = now +
                // 259200.
                mmkv.putLong("vipDialogTime", System.currentTimeMillis() / 1000 + 3 * 24 * 3600)
                vipStates.requestMyInfo()
            }
        }


        vipStates.vipGoods.observe(this) {
            if (it.status.success) {
                val goods = it.data.goods
                if (goods.isNullOrEmpty()) return@observe
                // Moves the most expensive item to the front as a selected copy and removes the
                // original. For example, prices [1800, 9900, 3800] become [9900 (selected), 1800,
                // 3800].
                var recommendGood = goods.maxByOrNull { it.actualPrice }
                if (recommendGood != null) {
                    goods.add(0, recommendGood.copy(select = true))
                    goods.remove(recommendGood)
                } else {
                    goods[0].select = true
                }
                // Builds the tip from the first item's texts and colours the "¥0.001" part red.
                mBinding.tvTip.text =
                    StringUtils.matcherSearchTitle(
                        "#FFFF3636",
                        goods[0].desc + goods[0].description + ",每条视频¥0.001",
                        "¥0.001"
                    )
                mBinding.tvTip.visibility = View.VISIBLE
                changeVipInfo(goods[0])
                mAdapter.refreshList(goods)
            }
        }

        vipStates.getGoodsDatas()


        vipStates.wxPay.observe(this) {
            if (it.status.success) {
                // Fills a WeChat PayReq from the server's signed prepay data. The trade number is
                // saved before the request is sent so that the success handler can submit it.
                val wxapi =
                    WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
                wxapi.registerApp("YOUR_WECHAT_APP_ID")

                val request = PayReq()
                request.appId = it.data.signature.appid
                request.partnerId = it.data.partnerId
                request.prepayId = it.data.prepayId
                request.packageValue = "Sign=WXPay"
                request.nonceStr = it.data.signature.noncestr
                request.timeStamp = it.data.signature.timestamp.toString()
                request.sign = it.data.signature.sign
                wxPayTradeNo = it.data?.tradeNo ?: ""
                wxapi.sendReq(request)
            } else {
                showToast(this, it.status.content)
            }
        }

        vipStates.aliPay.observe(this) {
            // PayTask.payV2 blocks until the Alipay flow finishes, so it runs on the IO
            // dispatcher. Toasts are posted back to the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val payResult = PayResult(
                    PayTask(this@VipActivity)
                        .payV2(it.data.payUrl, true)
                )
                payResult.checkResult()

                val resultStatus = payResult.resultStatus
                if (resultStatus == "9000") { // 支付成功
                } else {
                    runOnUiThread {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        if (resultStatus == "4000") { // 参数错误
                            Toast.makeText(this@VipActivity, "参数错误", Toast.LENGTH_SHORT).show()
                        }
                        if (resultStatus == "6001") { // 退出付款
                            Toast.makeText(this@VipActivity, "退出付款", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        // Caches the fresh profile under several mmkv keys, tells listeners, and then finishes. If
        // isShowQw() is true, the service guide dialog is shown first and the screen finishes from
        // its callback.
        vipStates.requestUser.observe(this) {
            if (it.status.success) {
                mmkv.putObject("userInfoBean", it.data)
                mmkv.put("userInfoLogin", it.data.userId)
                mmkv.putString("userPhone", it.data.phoneNum)
                mmkv.put("-1", it.data.vipGrade)
                appViewModel.notifyUserInfo.postValue(true)
                if (isShowQw()) {
                    showServiceGuideDialog {
                        this.finish()
                    }
                } else {
                    this.finish()
                }
            }
        }
        vipStates.countResult.observe(this) {
            if (it.status.success) {
            }
        }


        vipStates.requestGenerationCount()

        // An activation code counts only when both the request status succeeds and data.result is
        // "success". In that case the code dialog is closed and the same local upgrade and profile
        // refresh as a WeChat payment follows.
        vipStates.cdkResult.observe(this) {
            if (it.status.success) {
                if (it.data.result == "success") {
                    mDialog?.dismiss()
                    showToast(this, "激活码激活成功，欢迎使用")
                    val usInfo = mmkv.getObject("userInfoBean", UserInfoState::class.java)
                    usInfo?.vipGrade = 1
                    mmkv.putObject("userInfoBean", usInfo)
                    appViewModel.notifyUserInfo.postValue(true)
                    vipStates.requestMyInfo()

                } else {
                    showToast(this, it.status.content)

                }
            } else {
                showToast(this, it.status.content)
            }
        }
    }

    override fun onDestroy() {
        // Closes any activation-code dialog that is still open so it does not outlive the
        // activity's window.
        mDialog?.dismiss()
        mDialog = null
        super.onDestroy()
    }

    private var wxPayTradeNo = ""
    /**
     * Records the chosen goods item in vipStates.selGoods, which paySuccess later reads for the
     * amount.
     */
    private fun changeVipInfo(it: GoodsDataState) {
        vipStates.selGoods.set(it)
        val binding = binding as ActivityVipBinding
    }

    fun paySuccess() {
        // Converts the selected item's actualPrice by dividing it by 100, so 9900 becomes 99, and
        // sends it with the cached user id.
        val value = vipStates.selGoods.notN.actualPrice / 100
        MountainSendPayEvent(mmkv.getValue("userInfoLogin").toString(), value)
    }

    inner class ClickProxy {

        /**
         * Users who are not logged in are sent to LoginActivity. Otherwise the payment request
         * starts, and this screen reacts to its result only through the wxPay and aliPay
         * observers.
         */
        fun openVip() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
            } else {
                vipStates.payFunction()
            }
        }

        fun testVip(): Boolean {
            showToast(this@VipActivity, "调试测试ViP")
            val usInfo = mmkv.getObject("userInfoBean", UserInfoState::class.java)
            usInfo?.vipGrade = 1
            mmkv.putObject("userInfoBean", usInfo)
            appViewModel.notifyUserInfo.postValue(true)
            finish()
            return true
        }

        fun back() {
            finish()
        }

        fun cdk() {
            // Keeps the dialog in mDialog so the CDK success handler and onDestroy can dismiss it.
            mDialog = showVipCDK(object : OnMyDialogListener {
                override fun onConfirmClick(value: Any) {
                    // The listener passes the entered code as an Any, which is cast to String
                    // before the request.
                    vipStates.requestCDK(value as String)
                }

                override fun onCancelClick() {
                    // When the code dialog is cancelled, non-VIP users get a dialog that depends
                    // on the channel, and VIP users are taken to ConsultActivity.
                    if (!isVip()) {

                        if ("toutiao_qw" == getRealChannel()) {
                            CdkDialog(mActivity!!).show(supportFragmentManager)
                        } else {
                            // Confirming this dialog opens a new VipActivity.
                            VipDialog(mActivity!!, {
                                startActivity(Intent(this@VipActivity, VipActivity::class.java))
                            }, {
                            }).show(supportFragmentManager)
                        }
                    } else { //已经开通VIP
                        gotoActivity<ConsultActivity>()
                        gotoActivity<ConsultActivity>()
                    }
                }
            })
        }
    }

}
