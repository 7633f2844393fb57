// Stand-in for the Kwai open SDK's KwaiOpenAPI (com.kwai.opensdk.sdk.openapi): hands a request to the
// first installed Kwai app that it names (the Kwai app, then Kwai Nebula, when it names neither) by
// an Intent carrying the request as extras; when none is installed it tells the listeners so and
// returns false. The SDK is not served here; see the README's list of stand-ins.
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class KwaiOpenAPI {
    /** The SDK's error code for "no Kwai app installed". */
    public static final int ERR_NO_KWAI_APP = 64531;
    private static final String KWAI_APP = "kwai_app";
    private static final String NEBULA_APP = "nebula_app";

    private final Context context;
    private final String sessionId = UUID.randomUUID().toString();
    private final List<IKwaiAPIEventListener> listeners = new ArrayList<>();
    private OpenSdkConfig config = new OpenSdkConfig.Builder().build();

    public KwaiOpenAPI(Context context) {
        this.context = context;
    }

    public void setOpenSdkConfig(OpenSdkConfig config) {
        this.config = config;
    }

    public String getOpenAPISessionId() {
        return sessionId;
    }

    public void addKwaiAPIEventListerer(IKwaiAPIEventListener listener) {
        listeners.add(listener);
    }

    public void removeKwaiAPIEventListerer() {
        listeners.clear();
    }

    public boolean sendReq(BaseReq req, Activity activity) {
        for (String packageName : packagesFor(req.getPlatformArray())) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                continue;
            }
            Bundle extras = new Bundle();
            req.toBundle(extras);
            extras.putString("kwai_caller_package", context.getPackageName());
            intent.putExtras(extras);
            if (config.setNewTaskFlag) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (config.setClearTaskFlag) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            try {
                activity.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                // try the next Kwai app
            }
        }
        BaseResp resp = new BaseResp(ERR_NO_KWAI_APP, "no Kwai app is installed", req.transaction);
        for (IKwaiAPIEventListener listener : new ArrayList<>(listeners)) {
            listener.onRespResult(resp);
        }
        return false;
    }

    private static List<String> packagesFor(String[] platforms) {
        List<String> packages = new ArrayList<>();
        if (platforms != null) {
            for (String platform : platforms) {
                if (KWAI_APP.equals(platform)) {
                    packages.add("com.smile.gifmaker");
                } else if (NEBULA_APP.equals(platform)) {
                    packages.add("com.kuaishou.nebula");
                }
            }
        }
        if (packages.isEmpty()) {
            packages.add("com.smile.gifmaker");
            packages.add("com.kuaishou.nebula");
        }
        return packages;
    }
}
