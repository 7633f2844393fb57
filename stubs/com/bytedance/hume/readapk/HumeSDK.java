// Stand-in for ByteDance's Hume channel reader (com.bytedance.hume.readapk.HumeSDK), which reads the
// sub-channel written into the APK by ByteDance's ad platform: here it reads nothing from the APK and
// answers no sub-channel (an empty string). The SDK is not served here; see the README's list of
// stand-ins.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    public static String getChannel(Context context) {
        return "";
    }
}
