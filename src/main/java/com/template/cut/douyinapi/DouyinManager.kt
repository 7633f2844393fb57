/*
 * Starts a Douyin sign-in that asks for the user_info scope. The result arrives later through
 * DouYinEntryActivity, not as the return value of this call. The constructor is private, so
 * INSTANCE is the only instance.
 */
package com.template.cut.douyinapi

import android.app.Activity
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory

/**
 * Binds the user's Douyin account: asks the Douyin app to sign the user in. Its answer
 * (Authorization.Response) comes back to AppViewModel.dyshouquan. False when the Douyin app is
 * absent.
 */
class DouyinManager private constructor() {

    fun openDouyinApi(activity: Activity): Boolean {
        val request = Authorization.Request()
        request.scope = "user_info"
        // Returns the SDK's answer on whether the request could be sent, not whether the user
        // agreed.
        return DouYinOpenApiFactory.create(activity).authorize(request)
    }

    companion object {
        @JvmField
        val INSTANCE = DouyinManager()
    }
}
