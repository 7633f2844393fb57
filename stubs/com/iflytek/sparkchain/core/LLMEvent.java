// Stand-in for iFlytek SparkChain's LLMEvent (com.iflytek.sparkchain.core): an event of an LLM run;
// the stand-in LLM sends none. The SDK is not served here; see the README's list of stand-ins.
package com.iflytek.sparkchain.core;

public class LLMEvent {
}
