/*
 * Converts an incoming Bundle into an OpenRecord request (type 7, sent to onReq) or response (type
 * 8, sent to onResp), forwarding it only after checkArgs succeeds.
 */
package share.douyin;

import android.os.Bundle;

import com.bytedance.sdk.open.douyin.model.OpenRecord;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class OpenRecordHandler implements IDataHandler {

    @Override
    public boolean handle(int type, Bundle bundle, IApiEventHandler iApiEventListener) {
        if (bundle != null && iApiEventListener != null) {
            if (type == 7) {
                OpenRecord.Request req = new OpenRecord.Request(bundle);
                if (req.checkArgs()) {
                    iApiEventListener.onReq(req);
                    return true;
                }
            } else if (type == 8) {
                // The response is held as BaseResp, so only base-class methods are used on it
                // here.
                BaseResp resp = new OpenRecord.Response(bundle);
                if (resp.checkArgs()) {
                    iApiEventListener.onResp(resp);
                    return true;
                }
            }
        }
        // False means unhandled: a null bundle or listener, a type other than 7 or 8, or a message
        // that fails checkArgs.
        return false;
    }

}
