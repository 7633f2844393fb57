// Stand-in for TalkingData's analytics SDK (com.tendcloud.tenddata.TalkingDataSDK): nothing is sent;
// each call is written to android.util.Log and kept, in order, in an in-memory list. The SDK is not
// served here; see the README's list of stand-ins.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TalkingDataSDK {
    private static final String TAG = "TalkingDataSDK";
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    public static void init(Context context, String appId, String channelId, String custom) {
        // appId and custom are dropped here, while TalkingData's init uses the app ID to tie what
        // it reports to the app.
        record("init channel=" + channelId);
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
        record("reportUncaughtExceptions=" + enabled);
    }

    public static void onPageBegin(Context context, String pageName) {
        record("pageBegin " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        record("pageEnd " + pageName);
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        record("event " + eventId + (params == null ? "" : " " + params));
    }

    /** The stand-in's own record of the calls, oldest first. */
    public static List<String> loggedCalls() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    private static void record(String entry) {
        LOG.add(entry);
        Log.i(TAG, entry);
    }
}
