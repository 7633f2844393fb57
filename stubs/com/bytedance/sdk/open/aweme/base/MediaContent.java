// Stand-in for the Douyin open SDK's MediaContent (com.bytedance.sdk.open.aweme.base): the media a
// share request carries. The SDK is not served here; see the README's list of stand-ins.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public VideoObject mMediaObject;
}
