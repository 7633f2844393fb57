/*
 * Shows the purchase page for a material course and runs its WeChat payment. initView loads the
 * "materialDetails" bean into the view model, styles the prices, and shows the SVIP layout only
 * for SVIP users. It then observes wxPay, which buyGoods triggers through chooseWechatPay, and
 * builds and sends a PayReq from it. It also observes the app-wide wxPaySuccess; on success it
 * opens PaymentFinishActivity with the same bean and finishes. ClickProxy is bound as click for
 * the layout actions.
 */
package com.template.cut.ui.fragment.material

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.MaterialCollegeCourseBean
import com.template.cut.databinding.BuyMaterialActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.VipActivity
import com.template.cut.utils.getRealChannel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.Serializable

class BuyMaterialActivity : BaseActivity() {
    private val mVM: BuyMaterialViewModel by viewModels()
    private var detailBean: MaterialCollegeCourseBean? = null
    /**
     * Application-scoped, so a wxPaySuccess value posted from outside this screen reaches the
     * observer in initView.
     */
    private val appViewModel: AppViewModel by lazy {
        getApplicatiionScopeViewModel(AppViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.buy_material_activity, BR.mVM, mVM)
            .addBindinParam(BR.click, ClickProxy())
    }

    override fun initView() {
        val binding = binding as BuyMaterialActivityBinding
        // The course bean must be passed under "materialDetails"; its title also becomes the page
        // title.
        detailBean = intent.getSerializableExtra("materialDetails") as MaterialCollegeCourseBean
        if (detailBean != null) {
            mVM.materialBean.set(detailBean!!)
            mVM.title.set(detailBean!!.title)
        }
        // Assigning flags replaces the paint's other flags rather than adding the strike-through
        // to them.
        binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvVipOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        val typeface = Typeface.createFromAsset(assets, "fonts/DINAlternateBold.ttf")
        binding.tvPrice.typeface = typeface
        binding.tvVipPrice.typeface = typeface

        binding.layoutSvip.visibility = if (isSVip()) View.VISIBLE else View.GONE

        mVM.wxPay.observe(this) {
            // On failure the server message is shown and no payment request is sent.
            if (!it.status.success) {
                showToast(this, it.status.content)
                return@observe
            }
            val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
            api.registerApp("YOUR_WECHAT_APP_ID")
            // Every field comes from the server response except the fixed "Sign=WXPay" package
            // value, and the timestamp is converted to text for the SDK.
            val req = PayReq().apply {
                appId = it.data.signature.appid
                partnerId = it.data.partnerId // 商家id
                prepayId = it.data.prepayId // 预支付ID
                packageValue = "Sign=WXPay"
                nonceStr = it.data.signature.noncestr // 随机字符串
                timeStamp = it.data.signature.timestamp.toString() // 时间戳
                sign = it.data.signature.sign
            }
            api.sendReq(req)
        }

        appViewModel.wxPaySuccess.observe(this) {
            // Only success is handled here. The bean in the view model is forwarded to the finish
            // page, and this page closes so it is not returned to.
            if (it.status.success) {
                showToast(this, "购买成功")
                val intent = Intent(this, PaymentFinishActivity::class.java)
                intent.putExtra("materialDetails", mVM.materialBean.notN as Serializable)
                startActivity(intent)
                finish()
            }
        }
    }

    inner class ClickProxy {
        fun toVip() {
            // One specific channel value gets the activation code dialog; all other channels get
            // the VIP dialog.
            if ("toutiao_qw" == getRealChannel()) {
                CdkDialog(mActivity!!).show(supportFragmentManager)
            } else {
                // Agreeing opens VipActivity; refusing only closes the dialog.
                VipDialog(mActivity!!, agree = {
                    this@BuyMaterialActivity.gotoActivity<VipActivity>()
                }, refuse = {

                }).show(supportFragmentManager)
            }
        }

        fun back() {
            finish()
        }

        fun buyGoods() {
            // The order result comes back through the wxPay observer set up in initView.
            mVM.chooseWechatPay()
        }
    }

}
