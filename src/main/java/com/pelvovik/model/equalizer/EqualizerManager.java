/*
 * Parses equalizer presets from a response's local directory and caches them by that path.
 * parsingConfig reads config.json and, if that is empty, ".json"; it parses the text with Gson and
 * normalises the bands through correction. It then stamps the preset with its path and the
 * response's resource id and caches it. Callers always get the result of onCopy rather than the
 * cached object, both on first parse and on a cache hit.
 */
package com.pelvovik.model.equalizer;

import android.text.TextUtils;

import com.pelvovik.gson.Gson;
import com.pelvovik.utils.PathUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class EqualizerManager {
    private static volatile EqualizerManager sInstance;
    private static final String CONFIG = "config.json";
    /**
     * Keyed by local directory, not by resource id; the values are the corrected originals that
     * copies are made from.
     */
    private final HashMap<String, Equalizer> mParsingData = new HashMap<>();

    public static final float MAX_GAIN = 20f;

    private EqualizerManager() {
    }

    /**
     * Leaves at least ten bands: a null array becomes ten bands at gain 0, and an array of ten or
     * more is kept unchanged.
     */
    private void correction(Equalizer equalizer){
        EqualizerItem[] itemArray = equalizer.getEq();
        if (itemArray == null){
            itemArray = new EqualizerItem[]{
                    new EqualizerItem(31, 0),
                    new EqualizerItem(63, 0),
                    new EqualizerItem(125, 0),
                    new EqualizerItem(250, 0),
                    new EqualizerItem(500, 0),
                    new EqualizerItem(1000, 0),
                    new EqualizerItem(2000, 0),
                    new EqualizerItem(4000, 0),
                    new EqualizerItem(8000, 0),
                    new EqualizerItem(16000, 0)
            };
            equalizer.setEq(itemArray);
        }else if (itemArray.length < 10){
            EqualizerItem[] ds = new EqualizerItem[]{
                    new EqualizerItem(31, 0),
                    new EqualizerItem(63, 0),
                    new EqualizerItem(125, 0),
                    new EqualizerItem(250, 0),
                    new EqualizerItem(500, 0),
                    new EqualizerItem(1000, 0),
                    new EqualizerItem(2000, 0),
                    new EqualizerItem(4000, 0),
                    new EqualizerItem(8000, 0),
                    new EqualizerItem(16000, 0)
            };
            // E.g. items at 1000 and 4000 fill slots 5 and 7 while the other eight keep their
            // defaults; if two items share a frequency, the later one wins.
            for (EqualizerItem item : itemArray){
                final int frequency = item.getFrequency();

                if (frequency == 31){
                    ds[0] = item;
                }else if (frequency == 63){
                    ds[1] = item;
                }else if (frequency == 125){
                    ds[2] = item;
                }else if (frequency == 250){
                    ds[3] = item;
                }else if (frequency == 500){
                    ds[4] = item;
                }else if (frequency == 1000){
                    ds[5] = item;
                }else if (frequency == 2000){
                    ds[6] = item;
                }else if (frequency == 4000){
                    ds[7] = item;
                }else if (frequency == 8000){
                    ds[8] = item;
                }else if (frequency == 16000){
                    ds[9] = item;
                }
            }
            equalizer.setEq(ds);
        }
    }

    public static EqualizerManager getInstance() {
        if (sInstance == null) {
            synchronized (EqualizerManager.class) {
                if (sInstance == null) {
                    sInstance = new EqualizerManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 解析配置文件
     */
    public Equalizer parsingConfig(EqualizerResponse response) {
        String localPath = response.getLocalPath();
        if (TextUtils.isEmpty(localPath))
            return null;
        // A cache hit skips reading and parsing, and still hands out a copy.
        for (Map.Entry<String, Equalizer> entry : mParsingData.entrySet()) {
            if (entry.getKey().equals(localPath)) {
                return entry.getValue().onCopy();
            }
        }
        String configText = PathUtils.readFile(localPath, CONFIG);
        if (TextUtils.isEmpty(configText)){
            // The fallback is tried only when config.json gives empty text; if both are empty the
            // result is null and nothing is cached.
            configText = PathUtils.readFile(localPath, ".json");
            if (TextUtils.isEmpty(configText)){
                return null;
            }
        }
        Type type = new TypeToken<Equalizer>() {
        }.getType();
        Equalizer result = Gson.getInstance().getGson().fromJson(configText, type);
        if (result != null) {
            // Runs before caching, so every cached preset already has its bands normalised.
            correction(result);
            result.setLocalPath(localPath);
            result.setResourceId(response.getResourceId());
            mParsingData.put(localPath, result);
            return result.onCopy();
        }
        return null;
    }
}
