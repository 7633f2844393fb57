package share.douyin;

import android.os.Bundle;

import handler.ApiEventHandler;
import handler.ApiEventListener;
import model.BaseRequest;
import model.BaseResponse;
import sharemodel.ShareRequest;
import sharemodel.ShareResponse;

/**
 * Dispatches share traffic: type 5 builds a ShareRequest, type 6 a ShareResponse. Each reaches the
 * listener only when checkArgs passes; otherwise false so another handler may try.
 */
public class ShareResultHandler implements ApiEventHandler {

    @Override
    public boolean handle(int type, Bundle bundle, ApiEventListener listener) {
        if (bundle != null && listener != null) {
            if (type == 5) {
                BaseRequest req = new ShareRequest(bundle);
                if (req.checkArgs()) {
                    listener.onReq(req);
                    return true;
                }
            } else if (type == 6) {
                BaseResponse resp = new ShareResponse(bundle);
                if (resp.checkArgs()) {
                    listener.onResp(resp);
                    return true;
                }
            }
        }
        return false;
    }
}
