/*
 * Caches parsed particle configurations by resource id. parsingConfig returns a cached entry when
 * one exists. Otherwise it finds config.json through PathUtils, reads it from that file's
 * directory and parses it with Gson, then stores the directory as the config's local path and
 * caches it. Callers receive the cached instance itself, so changes they make remain in the cache;
 * add and getRegistered reach the same map without parsing.
 */
package com.pelvovik.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pelvovik.gson.Gson;
import com.pelvovik.model.ParticleConfigInfo;
import com.pelvovik.utils.PathUtils;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ParticleManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile ParticleManager instance;

    private static final String CONFIG = "config.json";
    private final HashMap<String, ParticleConfigInfo> mParsingData = new HashMap<>();

    private ParticleManager() {
    }

    public static ParticleManager getInstance() {
        if (instance == null) {
            synchronized (ParticleManager.class) {
                if (instance == null) {
                    instance = new ParticleManager();
                }
            }
        }
        return instance;
    }

    public ParticleConfigInfo parsingConfig(String resId) {
        if (TextUtils.isEmpty(resId))
            return null;
        // Compares keys with equals, giving the same result as a direct map lookup by resId.
        for (Map.Entry<String, ParticleConfigInfo> entry : mParsingData.entrySet()) {
            if (entry.getKey().equals(resId)) {
                return entry.getValue();
            }
        }
        String configPath = PathUtils.getConfigPath(resId, CONFIG);
        // Nothing is cached for a missing path, so every later call for this id tries the lookup
        // again.
        if (configPath == null)
            return null;
        File file = new File(configPath);
        // readFile takes a directory and a file name separately, and the same directory is kept as
        // the config's local path.
        String  localPath = file.getParent();
        String configText = PathUtils.readFile(localPath, CONFIG);
        if (TextUtils.isEmpty(configText)) {
            return null;
        }
        Type type = new TypeToken<ParticleConfigInfo>() {
        }.getType();
        ParticleConfigInfo result = Gson.getInstance().getGson().fromJson(configText, type);
        if (result != null) {
            result.setLocalPath(localPath);
            // Only successful parses are cached; empty text or a null parse returns null and is
            // retried on the next call.
            mParsingData.put(resId, result);
        }
        return result;
    }

    public void add(String resId, ParticleConfigInfo info) {
        // Replaces any entry for this id, including one that parsingConfig cached.
        mParsingData.put(resId, info);
    }

    public ParticleConfigInfo getRegistered(String resId) {
        return mParsingData.get(resId);
    }

    public void recycle() {
        mParsingData.clear();
    }
}
