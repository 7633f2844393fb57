// Stand-in for iFlytek SparkChain's LLMCallbacks (com.iflytek.sparkchain.core): told of an LLM run's
// results, events and errors, each with the caller's context object. The SDK is not served here; see
// the README's list of stand-ins.
package com.iflytek.sparkchain.core;

public interface LLMCallbacks {
    void onLLMResult(LLMResult result, Object usrContext);

    void onLLMEvent(LLMEvent event, Object usrContext);

    void onLLMError(LLMError error, Object usrContext);
}
