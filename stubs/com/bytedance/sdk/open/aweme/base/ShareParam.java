// Stand-in for the Douyin open SDK's ShareParam (com.bytedance.sdk.open.aweme.base): the extra
// parameters of a new-style share. The SDK is not served here; see the README's list of stand-ins.
package com.bytedance.sdk.open.aweme.base;

public class ShareParam {
    public TitleObject titleObject;
}
