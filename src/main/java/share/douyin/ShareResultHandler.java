/*
 * Converts an incoming Bundle into a Share request (type 5, sent to onReq) or response (type 6,
 * sent to onResp), forwarding it only after checkArgs succeeds, and returns whether it was
 * dispatched.
 */
package share.douyin;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;

public class ShareResultHandler implements IDataHandler {

    @Override
    public boolean handle(int type, Bundle bundle, IApiEventHandler listener) {
        if (bundle != null && listener != null) {
            if (type == 5) {
                BaseReq req = new Share.Request(bundle);
                if (req.checkArgs()) {
                    listener.onReq(req);
                    return true;
                }
            } else if (type == 6) {
                BaseResp resp = new Share.Response(bundle);
                if (resp.checkArgs()) {
                    listener.onResp(resp);
                    return true;
                }
            }
        }
        // Reached for a null bundle or listener, any type besides 5 or 6, or a message failing
        // checkArgs, so the caller sees it as unhandled.
        return false;
    }
}
