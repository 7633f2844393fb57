// Stand-in for the Douyin open SDK's VideoObject (com.bytedance.sdk.open.aweme.base): the video files
// of a share request. The SDK is not served here; see the README's list of stand-ins.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class VideoObject {
    public ArrayList<String> mVideoPaths;
}
