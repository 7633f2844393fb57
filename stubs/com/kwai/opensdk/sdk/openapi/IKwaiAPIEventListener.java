// Stand-in for the Kwai open SDK's IKwaiAPIEventListener (com.kwai.opensdk.sdk.openapi): told of the
// answer to each request. The SDK is not served here; see the README's list of stand-ins.
package com.kwai.opensdk.sdk.openapi;

import com.kwai.opensdk.sdk.model.base.BaseResp;

public interface IKwaiAPIEventListener {
    void onRespResult(BaseResp resp);
}
