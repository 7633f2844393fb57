// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask): payment is not rebuilt, so
// every payV2 answers unpaid, resultStatus 6001 (the user left the payment), and nothing is ever
// marked paid. The SDK is not served here; see the README's list of stand-ins.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * payV2 ignores orderInfo and opens no payment screen, unlike the Alipay SDK.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available here; the order stays unpaid");
        return result;
    }
}
