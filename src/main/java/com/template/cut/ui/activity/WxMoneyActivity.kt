/*
 * Shows a withdrawal screen. It loads the selectable amounts and the user's balance overview
 * through wxMoneyRequest and stores them in wxMoneyViewModel, which the layout binds to. Clicking
 * an item in the adapter marks one amount as checked, and getMoney then submits that amount's id.
 * The submitting flag and a loading dialog block repeat submissions until the submit result is
 * observed.
 */
package com.template.cut.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.WxMoneySelectAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.WxMoneySelectState
import com.template.cut.reform.showToast

class WxMoneyActivity : BaseActivity() {

    private val wxMoneyViewModel: WxMoneyStates by viewModels()
    private val wxMoneyRequest: WxMoneyRequest by viewModels()
    /**
     * Set just before a submit request and cleared only in the wxSubmitMoney observer. While it is
     * true, getMoney returns without sending anything.
     */
    private var submitting = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_wx_money, BR.viewModel, wxMoneyViewModel)
            .addBindinParam(BR.clickProxy,ClickProxy())
            .addBindinParam(BR.adapter, WxMoneySelectAdapter(this@WxMoneyActivity).apply {
                setOnItemClickListener(setOnclickAdapterItem())
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        wxMoneyRequest.wxMoneySelect.observe(this@WxMoneyActivity) {
            if (it.status.success){
                wxMoneyViewModel.submit.set(it.data)
            }else{
                showToast(it.status.content)
            }
        }
        wxMoneyRequest.getWxMoneySelect()
        wxMoneyRequest.wxSubmitMoney.observe(this@WxMoneyActivity){
            // Both the loading dialog and the guard are reset on success and on failure, so the
            // user can always submit again.
            hideLoading()
            submitting = false
            if (it.status.success){
                showToast(it.data.desc)
            }else{
                showToast(it.status.content)
            }
        }
        wxMoneyRequest.overview.observe(this@WxMoneyActivity){
            if (it.status.success){
                wxMoneyViewModel.configUserMoney(it.data)
            }else{
                showToast(it.status.content)
            }
        }
        wxMoneyRequest.getOverview()
    }

    private fun setOnclickAdapterItem(): (View, WxMoneySelectState, Int) -> Unit = { _: View, bean: WxMoneySelectState, position: Int ->
        val drawMoney1 = wxMoneyViewModel.submit.get()
        drawMoney1?.let {
            // Entries are matched by id, not by position: clicking id 3 in the list [1, 3, 5]
            // leaves only 3 checked.
            it.forEach{drawState ->
                drawState.check = drawState.id == bean.id
            }
            // The same list is set again and notify is raised so the bound views pick up the
            // changed check flags.
            wxMoneyViewModel.submit.set(it)
            wxMoneyViewModel.notify.set(true)
        }
    }
    inner class ClickProxy{
        fun getMoney(){
            val draw = wxMoneyViewModel.submit.get() ?: return
            // Takes the last checked entry. Item clicks keep at most one entry checked.
            val select = draw.lastOrNull { it.check }
            if (select == null){ showToast("请选择提现金额");return }
            if (submitting) return
            submitting = true
            showLoading(cancelable = true)
            showToast("已发起提现")
            wxMoneyRequest.getWxSubmit(select.id)
        }
        fun back(){
            onBackPressed()
        }
        fun goMoneyDetails(){
            gotoActivity<MoneyDetailsActivity>()
        }
        fun goWxRecord(){
            gotoActivity<WithdrawalRecordActivity>()
        }
        fun selectGetWx(){
            wxMoneyViewModel.selectGetMoneyType(true)
        }
        fun selectGetAli(){
            wxMoneyViewModel.selectGetMoneyType(false)
        }
    }
}
