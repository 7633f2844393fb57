// Stand-in for the Douyin open SDK's CommonAbility (com.bytedance.sdk.open.aweme.commonability): the
// SDK level an ability of the Douyin app's common-ability page needs. Here every ability needs the
// level of its own number. The SDK is not served here; see the README's list of stand-ins.
package com.bytedance.sdk.open.aweme.commonability;

public class CommonAbility {

    public static int supportApi(int ability) {
        return ability;
    }
}
