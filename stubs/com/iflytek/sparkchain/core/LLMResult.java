// Stand-in for iFlytek SparkChain's LLMResult (com.iflytek.sparkchain.core): a chunk of a model's
// answer (status 0 first, 1 middle, 2 last); the stand-in LLM sends none. The SDK is not served here;
// see the README's list of stand-ins.
package com.iflytek.sparkchain.core;

public class LLMResult {
    private String content;
    private int status;
    private int completionTokens;
    private int promptTokens;
    private int totalTokens;

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int getCompletionTokens() {
        return completionTokens;
    }

    public int getPromptTokens() {
        return promptTokens;
    }

    public int getTotalTokens() {
        return totalTokens;
    }
}
