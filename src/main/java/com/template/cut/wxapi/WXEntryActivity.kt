/*
 * Receives WeChat's callback intent, lets the SDK parse it, and turns a login response into an
 * event on AppViewModel. onCreate and onNewIntent both hand the current intent to
 * IWXAPI.handleIntent, which calls onReq or onResp on this activity. Either one finishes the
 * activity, so it never stays on screen.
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
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat calls `<package>.wxapi.WXEntryActivity` with the result of a login (SendAuth) request;
 * the code, or null when the user cancelled or was refused, goes to LoginActivity through
 * AppViewModel.wxLoginSuccess.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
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
        // Requests that come from WeChat are not handled; the activity just closes.
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Any response that is not a successful SendAuth.Resp, including a null one, gives a null
        // code and therefore a false status.
        val code = if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) resp.code else null
        // AppViewModel comes from ApplicationInstance's store rather than this activity's, so it
        // outlives finish and other holders of that owner share the instance. A missing errStr
        // becomes "".
        ViewModelProvider(ApplicationInstance).get(AppViewModel::class.java).wxLoginSuccess
            .postValue(ResponseResult(code, ResponseStatus(code != null, resp?.errStr ?: "")))
        finish()
    }
}
