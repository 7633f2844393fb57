// Stand-in for the Douyin open SDK's DouYinOpenConfig (com.bytedance.sdk.open.douyin): the app's
// client key. The SDK is not served here; see the README's list of stand-ins.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
