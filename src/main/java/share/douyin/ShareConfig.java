/*
 * Supplies a share channel's client key, target activity, request bundle and intent flags. The
 * activity defaults to a fixed system share activity until setActivityName stores a custom one,
 * which later getActivityName calls then return.
 */
package share.douyin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.share.Share;

import share.ShareChannel;

public class ShareConfig implements ShareChannel {
    /**
     * Fixed at construction; getClientKey returns it unchanged.
     */
    public final String clientKey;
    public String activityName = null;

    public ShareConfig(String clientKey) {
        this.clientKey = clientKey;
    }

    @Override
    public String getActivityName(){
        // activityName 不为 null，走自定义
        if (this.activityName != null){
            return this.activityName;
        }
        // 默认使用 SystemShareActivity
        return "com.ss.android.ugc.aweme.share.SystemShareActivity";
    }

    @Override
    public void fillBundle(Context context, Share.Request request, Bundle outBundle) {
        // The request serializes itself into the caller-supplied bundle.
        request.toBundle(outBundle);
    }

    @Override
    public String getClientKey() {
        return this.clientKey;
    }

    @Override
    public void configureIntent(Context context, Intent intent) {
        // FLAG_ACTIVITY_CLEAR_TOP, FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(67108864);
        intent.addFlags(268435456);
    }

    /**
     * Passing null restores the default activity, since getActivityName falls back whenever the
     * field is null.
     */
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getLitePackageName(){
        return "com.ss.android.ugc.aweme.lite";
    }
}
