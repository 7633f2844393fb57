// Stand-in for the Douyin open SDK's BaseResp (com.bytedance.sdk.open.aweme.common.model): the Douyin
// app's answer, read from Intent extras; errorCode 0 is success. The SDK is not served here; see the
// README's list of stand-ins.
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

public abstract class BaseResp {
    private static final String KEY_ERROR_CODE = "_bytedance_params_error_code";
    private static final String KEY_ERROR_MSG = "_bytedance_params_error_msg";

    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public boolean checkArgs() {
        return true;
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(BaseReq.KEY_TYPE, getType());
        bundle.putInt(KEY_ERROR_CODE, errorCode);
        bundle.putString(KEY_ERROR_MSG, errorMsg);
    }

    public void fromBundle(Bundle bundle) {
        errorCode = bundle.getInt(KEY_ERROR_CODE);
        errorMsg = bundle.getString(KEY_ERROR_MSG);
    }
}
