// Stand-in for the Douyin open SDK's Share (com.bytedance.sdk.open.aweme.share): the share request
// handed to the Douyin app and its answer. The SDK is not served here; see the README's list of
// stand-ins.
package com.bytedance.sdk.open.aweme.share;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import java.util.ArrayList;

public class Share {
    public static final int REQUEST_TYPE = 5;
    public static final int RESPONSE_TYPE = 6;
    private static final String KEY_VIDEO_PATHS = "_aweme_open_sdk_params_video_paths";
    private static final String KEY_TITLE = "_aweme_open_sdk_params_title";
    private static final String KEY_NEW_SHARE = "_aweme_open_sdk_params_new_share";
    private static final String KEY_SHARE_TO_PUBLISH = "_aweme_open_sdk_params_share_to_publish";
    private static final String KEY_SUB_ERROR_CODE = "_aweme_open_sdk_params_sub_error_code";

    public static class Request extends BaseReq {
        public MediaContent mMediaContent;
        /** Read only when newShare is set. */
        public ShareParam shareParam;
        public boolean newShare;
        /** Opens the publish page directly instead of the editor. */
        public boolean shareToPublish;

        public Request() {
        }

        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return REQUEST_TYPE;
        }

        @Override
        public boolean checkArgs() {
            return mMediaContent != null && mMediaContent.mMediaObject != null
                    && mMediaContent.mMediaObject.mVideoPaths != null
                    && !mMediaContent.mMediaObject.mVideoPaths.isEmpty();
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            if (mMediaContent != null && mMediaContent.mMediaObject != null) {
                bundle.putStringArrayList(KEY_VIDEO_PATHS, mMediaContent.mMediaObject.mVideoPaths);
            }
            bundle.putBoolean(KEY_NEW_SHARE, newShare);
            if (newShare && shareParam != null && shareParam.titleObject != null) {
                bundle.putString(KEY_TITLE, shareParam.titleObject.title);
            }
            bundle.putBoolean(KEY_SHARE_TO_PUBLISH, shareToPublish);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            ArrayList<String> paths = bundle.getStringArrayList(KEY_VIDEO_PATHS);
            if (paths != null) {
                mMediaContent = new MediaContent();
                mMediaContent.mMediaObject = new VideoObject();
                mMediaContent.mMediaObject.mVideoPaths = paths;
            }
            newShare = bundle.getBoolean(KEY_NEW_SHARE);
            if (bundle.containsKey(KEY_TITLE)) {
                shareParam = new ShareParam();
                shareParam.titleObject = new TitleObject();
                shareParam.titleObject.title = bundle.getString(KEY_TITLE);
            }
            shareToPublish = bundle.getBoolean(KEY_SHARE_TO_PUBLISH);
        }
    }

    public static class Response extends BaseResp {
        public int subErrorCode;

        public Response() {
        }

        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return RESPONSE_TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putInt(KEY_SUB_ERROR_CODE, subErrorCode);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            subErrorCode = bundle.getInt(KEY_SUB_ERROR_CODE);
        }
    }
}
