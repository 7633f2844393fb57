// Stand-in for iFlytek SparkChain's LLMError (com.iflytek.sparkchain.core): why an LLM run failed. The
// SDK is not served here; see the README's list of stand-ins.
package com.iflytek.sparkchain.core;

public class LLMError {
    private final int errCode;
    private final String errMsg;

    public LLMError(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
