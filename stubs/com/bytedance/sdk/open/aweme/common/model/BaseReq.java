// Stand-in for the Douyin open SDK's BaseReq (com.bytedance.sdk.open.aweme.common.model): a request
// handed to the Douyin app as Intent extras. The SDK is not served here; see the README's list of
// stand-ins.
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

public abstract class BaseReq {
    public static final String KEY_TYPE = "_bytedance_params_type";

    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
    }

    public void fromBundle(Bundle bundle) {
    }
}
