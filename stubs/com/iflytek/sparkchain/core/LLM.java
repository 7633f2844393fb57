// Stand-in for iFlytek SparkChain's LLM (com.iflytek.sparkchain.core): the AI service is not rebuilt,
// so every run is accepted and then answered, on the main thread, with an LLMError saying that the
// service is not available here. The SDK is not served here; see the README's list of stand-ins.
package com.iflytek.sparkchain.core;

import android.os.Handler;
import android.os.Looper;

public class LLM {
    public static final int ERR_SERVICE_UNAVAILABLE = -1;

    private LLMCallbacks callbacks;

    public LLM(LLMConfig config) {
    }

    public void registerLLMCallbacks(LLMCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Returns 0 (accepted); the error reaches the callbacks after the caller has returned. */
    public int arun(String input, Object usrContext) {
        final LLMCallbacks target = callbacks;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onLLMError(
                    new LLMError(ERR_SERVICE_UNAVAILABLE, "the SparkChain LLM service is not available here"),
                    usrContext));
        }
        return 0;
    }
}
