// Stand-in for the Kwai open SDK's SingleVideoPublish (com.kwai.opensdk.sdk.model.postshare): the
// request that opens the Kwai app's publish page with one video. The SDK is not served here; see the
// README's list of stand-ins.
package com.kwai.opensdk.sdk.model.postshare;

import android.os.Bundle;

import com.kwai.opensdk.sdk.model.base.BaseReq;

public class SingleVideoPublish {

    public static class Req extends BaseReq {
        public PostShareMediaInfo mediaInfo;

        @Override
        public String getCommand() {
            return "single_video_publish";
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            if (mediaInfo != null) {
                bundle.putStringArrayList("kwai_media_assets", mediaInfo.mMultiMediaAssets);
            }
        }
    }
}
