// Stand-in for iFlytek SparkChain's LLMConfig (com.iflytek.sparkchain.core): the model settings of an
// LLM, accepted and unused, since the stand-in LLM answers every request with an error. The SDK is
// not served here; see the README's list of stand-ins.
package com.iflytek.sparkchain.core;

public class LLMConfig {

    public static LLMConfig builder() {
        return new LLMConfig();
    }

    public LLMConfig domain(String domain) {
        return this;
    }

    public LLMConfig url(String url) {
        return this;
    }

    public LLMConfig maxToken(int maxToken) {
        return this;
    }
}
