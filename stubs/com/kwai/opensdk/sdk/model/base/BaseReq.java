// Stand-in for the Kwai open SDK's BaseReq (com.kwai.opensdk.sdk.model.base): a request handed to the
// Kwai app as Intent extras. The SDK is not served here; see the README's list of stand-ins.
package com.kwai.opensdk.sdk.model.base;

import android.os.Bundle;

public abstract class BaseReq {
    public String sessionId;
    public String transaction;
    private String[] platformArray;

    /** The Kwai apps ("kwai_app", "nebula_app") to try, in order. */
    public void setPlatformArray(String[] platformArray) {
        this.platformArray = platformArray;
    }

    public String[] getPlatformArray() {
        return platformArray;
    }

    public abstract String getCommand();

    public void toBundle(Bundle bundle) {
        bundle.putString("kwai_command", getCommand());
        bundle.putString("kwai_session_id", sessionId);
        bundle.putString("kwai_transaction", transaction);
    }
}
