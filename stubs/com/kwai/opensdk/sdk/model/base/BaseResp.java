// Stand-in for the Kwai open SDK's BaseResp (com.kwai.opensdk.sdk.model.base): the answer that the
// listeners of KwaiOpenAPI receive. The SDK is not served here; see the README's list of stand-ins.
package com.kwai.opensdk.sdk.model.base;

public class BaseResp {
    public int errorCode;
    public String errorMsg;
    public String transaction;

    public BaseResp(int errorCode, String errorMsg, String transaction) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.transaction = transaction;
    }
}
