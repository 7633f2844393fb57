// Stand-in for the Douyin open SDK's TitleObject (com.bytedance.sdk.open.aweme.base): the title put
// on the publish page. The SDK is not served here; see the README's list of stand-ins.
package com.bytedance.sdk.open.aweme.base;

public class TitleObject {
    public String title;
}
