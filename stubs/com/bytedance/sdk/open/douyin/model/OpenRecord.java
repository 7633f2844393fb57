// Stand-in for the Douyin open SDK's OpenRecord (com.bytedance.sdk.open.douyin.model): the request that
// opens the Douyin app's camera page and its answer. The SDK is not served here; see the README's list
// of stand-ins.
package com.bytedance.sdk.open.douyin.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class OpenRecord {
    public static final int REQUEST_TYPE = 7;
    public static final int RESPONSE_TYPE = 8;

    public static class Request extends BaseReq {
        public Request() {
        }

        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return REQUEST_TYPE;
        }
    }

    public static class Response extends BaseResp {
        public Response() {
        }

        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return RESPONSE_TYPE;
        }
    }
}
