/*
 * Receives the Douyin app's result when control returns to this app, passes it to the app-wide
 * AppViewModel and closes at once. The SDK parses the launching intent in onCreate and calls back
 * onResp or onErrorIntent. Both of those finish the activity, so it never stays on screen.
 */
package com.template.cut.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.template.cut.app.AppViewModel
import com.template.cut.app.ApplicationInstance

/**
 * Douyin answers at `<package>.douyinapi.DouYinEntryActivity`: an authorization result goes to
 * AppViewModel.dyshouquan, a share result to AppViewModel.dyShare.
 */
class DouYinEntryActivity : Activity(), IApiEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent parses the intent and calls this activity's handler methods with the
        // request or response it finds.
        DouYinOpenApiFactory.create(this).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // The model is scoped to ApplicationInstance, so observers on other screens still receive
        // the result after this activity has finished.
        val appViewModel = ViewModelProvider(ApplicationInstance).get(AppViewModel::class.java)
        // postValue hands the value to observers on the main thread. Any other response type, or
        // null, is dropped.
        when (resp) {
            is Authorization.Response -> appViewModel.dyshouquan.postValue(resp)
            is Share.Response -> appViewModel.dyShare.postValue(resp)
        }
        finish()
    }

    override fun onErrorIntent(intent: Intent?) {
        finish()
    }
}
