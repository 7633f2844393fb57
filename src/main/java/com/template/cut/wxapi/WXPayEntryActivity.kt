/*
 * Receives WeChat's payment callback intent, lets the SDK parse it, and posts payment results to
 * the AppViewModel held by ApplicationInstance. onCreate and onNewIntent both pass the current
 * intent to IWXAPI.handleIntent, which calls onReq or onResp here. Both callbacks end by
 * finishing, so the activity never stays on screen.
 */
package com.template.cut.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.template.cut.app.AppViewModel
import com.template.cut.app.ApplicationInstance
import com.template.cut.request.ResponseResult
import com.template.cut.request.ResponseStatus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat calls `<package>.wxapi.WXPayEntryActivity` with the result of a payment; the screens that
 * started it observe AppViewModel.wxPaySuccess, a success only for WeChat's ERR_OK.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent just delivered when the activity is
        // reused.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Responses of any other type, and a null one, finish without posting.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The raw errCode travels with the status, so observers can tell a cancel from another
            // failure by its code. A missing errStr becomes "".
            ViewModelProvider(ApplicationInstance).get(AppViewModel::class.java).wxPaySuccess
                .postValue(ResponseResult(resp.errCode, ResponseStatus(resp.errCode == BaseResp.ErrCode.ERR_OK, resp.errStr ?: "")))
        }
        finish()
    }
}
