// Stand-in for the Douyin open SDK's DouYinOpenApi (com.bytedance.sdk.open.douyin.api): share and
// sign-in through the Douyin app. The SDK is not served here; see the README's list of stand-ins.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public interface DouYinOpenApi {
    boolean isAppInstalled();

    boolean isAppSupportShare();

    boolean isAppSupportShareToPublish();

    /** Hands the request to the Douyin app; false when the app is absent or the request incomplete. */
    boolean share(Share.Request request);

    /** Hands the sign-in request to the Douyin app; false when the app is absent. */
    boolean authorize(Authorization.Request request);

    /** Gives the handler the answer that the Douyin app sent back in the intent's extras. */
    boolean handleIntent(Intent intent, IApiEventHandler eventHandler);
}
