// Stand-in for the Douyin open SDK's IDataHandler (com.bytedance.sdk.open.aweme.common.handler): turns
// the extras of one message type into a request or response for an IApiEventHandler. The SDK is not
// served here; see the README's list of stand-ins.
package com.bytedance.sdk.open.aweme.common.handler;

import android.os.Bundle;

public interface IDataHandler {
    boolean handle(int type, Bundle bundle, IApiEventHandler eventHandler);
}
