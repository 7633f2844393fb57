package com.pelvovik.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvovik.model.StyleInfo;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a sticker's config.json (beside its frame images) into its StyleInfo:
 * {"width":w,"height":h,"duration":ms,"frames":["1.png",...]}. Styles read so far are kept by
 * their pid for the stickers that use them.
 */
public class CommonStyleUtils {
    private static final Map<Integer, StyleInfo> STYLES = new HashMap<>();

    public static StyleInfo getStyleInfo(int pid) {
        synchronized (STYLES) {
            return STYLES.get(pid);
        }
    }

    public static boolean getConfig(File configFile, StyleInfo info) {
        try (Reader reader = new FileReader(configFile)) {
            JsonObject config = JsonParser.parseReader(reader).getAsJsonObject();
            info.srcWidth = config.has("width") ? config.get("width").getAsInt() : 0;
            info.srcHeight = config.has("height") ? config.get("height").getAsInt() : 0;
            info.du = config.has("duration") ? config.get("duration").getAsInt() : 0;
            info.frames = new ArrayList<>();
            if (config.has("frames")) {
                JsonArray frames = config.getAsJsonArray("frames");
                for (JsonElement frame : frames) {
                    info.frames.add(new File(configFile.getParentFile(), frame.getAsString()).getAbsolutePath());
                }
            }
            synchronized (STYLES) {
                STYLES.put(info.pid, info);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
