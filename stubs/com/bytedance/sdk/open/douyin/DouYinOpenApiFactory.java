// Stand-in for the Douyin open SDK's DouYinOpenApiFactory (com.bytedance.sdk.open.douyin): the API
// it creates checks the Douyin app in the PackageManager and hands share and sign-in requests to it
// by an explicit Intent (false when the app is absent); nothing falls back to a web page. The SDK is
// not served here; see the README's list of stand-ins.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.base.BaseCheckHelperImpl;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.OpenRecord;

public class DouYinOpenApiFactory {
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    private static final String SHARE_ACTIVITY = "com.ss.android.ugc.aweme.share.SystemShareActivity";
    private static DouYinOpenConfig sConfig;

    public static boolean init(DouYinOpenConfig config) {
        if (config == null || config.clientKey == null || config.clientKey.isEmpty()) {
            return false;
        }
        sConfig = config;
        return true;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new Api(activity, sConfig == null ? null : sConfig.clientKey);
    }

    private static final class Api implements DouYinOpenApi {
        private final Activity activity;
        private final String clientKey;
        private final BaseCheckHelperImpl checker;

        Api(Activity activity, String clientKey) {
            this.activity = activity;
            this.clientKey = clientKey;
            this.checker = new BaseCheckHelperImpl(activity) {
                @Override
                public String getPackageName() {
                    return DOUYIN_PACKAGE;
                }

                @Override
                public String getSignature() {
                    return "";
                }

                @Override
                protected int getAuthRequestApi() {
                    return 1;
                }
            };
        }

        @Override
        public boolean isAppInstalled() {
            return checker.isAppInstalled();
        }

        @Override
        public boolean isAppSupportShare() {
            return checker.isAppSupportShare();
        }

        @Override
        public boolean isAppSupportShareToPublish() {
            return checker.isAppSupportShareToPublish();
        }

        @Override
        public boolean share(Share.Request request) {
            return send(request, SHARE_ACTIVITY);
        }

        @Override
        public boolean authorize(Authorization.Request request) {
            return send(request, checker.buildComponentClassName(DOUYIN_PACKAGE, checker.getRemoteAuthEntryActivity()));
        }

        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler eventHandler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (eventHandler == null) {
                return false;
            }
            BaseResp resp = null;
            if (extras != null) {
                switch (extras.getInt(BaseReq.KEY_TYPE)) {
                    case Authorization.RESPONSE_TYPE:
                        resp = new Authorization.Response(extras);
                        break;
                    case Share.RESPONSE_TYPE:
                        resp = new Share.Response(extras);
                        break;
                    case OpenRecord.RESPONSE_TYPE:
                        resp = new OpenRecord.Response(extras);
                        break;
                    default:
                        break;
                }
            }
            if (resp == null) {
                eventHandler.onErrorIntent(intent);
                return false;
            }
            eventHandler.onResp(resp);
            return true;
        }

        private boolean send(BaseReq request, String activityName) {
            if (request == null || !request.checkArgs() || !checker.isAppInstalled()) {
                return false;
            }
            Bundle extras = new Bundle();
            request.toBundle(extras);
            extras.putString("_bytedance_params_client_key", clientKey);
            extras.putString("_bytedance_params_type_caller_package", activity.getPackageName());
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(DOUYIN_PACKAGE, activityName));
            intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException | SecurityException e) {
                return false;
            }
        }
    }
}
