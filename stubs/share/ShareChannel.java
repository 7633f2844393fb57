// Stand-in for the Douyin open SDK's share-target interface (which Douyin app activity a share opens,
// what goes into its extras and flags), under the name that the app's copy of the SDK internals
// (src/main/java/share/douyin/ShareConfig.java) uses: the SDK's own name for it is not known here.
package share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.share.Share;

public interface ShareChannel {
    String getActivityName();

    void fillBundle(Context context, Share.Request request, Bundle outBundle);

    String getClientKey();

    void configureIntent(Context context, Intent intent);
}
