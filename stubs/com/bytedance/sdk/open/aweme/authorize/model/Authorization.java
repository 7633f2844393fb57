// Stand-in for the Douyin open SDK's Authorization (com.bytedance.sdk.open.aweme.authorize.model): the
// sign-in request handed to the Douyin app and its answer (an auth code on success). The SDK is not
// served here; see the README's list of stand-ins.
package com.bytedance.sdk.open.aweme.authorize.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static final int REQUEST_TYPE = 1;
    public static final int RESPONSE_TYPE = 2;
    private static final String KEY_SCOPE = "_bytedance_params_scope";
    private static final String KEY_STATE = "_bytedance_params_state";
    private static final String KEY_AUTH_CODE = "_bytedance_params_authcode";

    public static class Request extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return REQUEST_TYPE;
        }

        @Override
        public boolean checkArgs() {
            return scope != null && !scope.isEmpty();
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_SCOPE, scope);
            bundle.putString(KEY_STATE, state);
        }
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;

        public Response() {
        }

        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return RESPONSE_TYPE;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            authCode = bundle.getString(KEY_AUTH_CODE);
            state = bundle.getString(KEY_STATE);
        }
    }
}
