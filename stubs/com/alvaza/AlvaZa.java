// Stand-in for the video engine's (com.alvaza) entry point: the engine counts as ready once the
// app has initialized it with its context and the folder for the engine's files.
package com.alvaza;

import android.content.Context;

import java.io.File;

public class AlvaZa {
    private static Context sContext;

    public static synchronized void initialize(Context context, String customPath) {
        sContext = context.getApplicationContext();
        if (customPath != null) {
            new File(customPath).mkdirs();
        }
    }

    public static synchronized boolean isInitialized() {
        return sContext != null;
    }
}
