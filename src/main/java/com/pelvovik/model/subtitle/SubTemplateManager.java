/*
 * Parses a template's config.json once per folder path and returns the same SubTemplateInfo to
 * every later caller. Each parsed result is stamped with its folder so its files can be found.
 */
package com.pelvovik.model.subtitle;

import android.text.TextUtils;

import com.pelvovik.gson.Gson;
import com.pelvovik.utils.PathUtils;

import java.util.HashMap;

/**
 * Reads subtitle templates from their unpacked folders (config.json) and keeps them by folder for
 * the process.
 */
public class SubTemplateManager {
    private static final String CONFIG = "config.json";
    private static final SubTemplateManager INSTANCE = new SubTemplateManager();
    /**
     * Keyed by the exact path string; all access goes through the synchronized parsingConfig.
     */
    private final HashMap<String, SubTemplateInfo> mParsed = new HashMap<>();

    public static SubTemplateManager getInstance() {
        return INSTANCE;
    }

    /** The template in this folder; null when it has no readable config. */
    public synchronized SubTemplateInfo parsingConfig(String localPath) {
        if (TextUtils.isEmpty(localPath)) {
            return null;
        }
        SubTemplateInfo info = mParsed.get(localPath);
        if (info != null) {
            return info;
        }
        String text = PathUtils.readFile(localPath, CONFIG);
        // A missing or empty config, or a parse error, returns null without caching, so a later
        // call tries the folder again.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            info = Gson.getInstance().getGson().fromJson(text, SubTemplateInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (info != null) {
            // Set after parsing because localPath is transient and is not part of the config.
            info.localPath = localPath;
            mParsed.put(localPath, info);
        }
        return info;
    }
}
