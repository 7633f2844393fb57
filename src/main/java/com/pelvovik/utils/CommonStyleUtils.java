/*
 * Parses a sticker style's JSON config into the caller's StyleInfo. Frame names become absolute
 * paths beside the config, and a display scale is computed from the preview size that init set.
 * Each style parsed successfully is cached by pid in a shared map that getStyleInfo reads. Until
 * init has run the preview size is 0, so every scale comes out as 1. Access to the map is guarded
 * by locking STYLES, and the preview size by the class lock.
 */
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
    /**
     * Shared across threads and always accessed under synchronized (STYLES). A later config with
     * the same pid replaces the earlier entry.
     */
    private static final Map<Integer, StyleInfo> STYLES = new HashMap<>();
    private static int sPreviewWidth;
    private static int sPreviewHeight;

    /**
     * Sets the size of the editor's preview; stickers read afterwards get a display scale that
     * keeps them within half of its shorter side.
     */
    public static synchronized void init(int previewWidth, int previewHeight) {
        sPreviewWidth = previewWidth;
        sPreviewHeight = previewHeight;
    }

    /**
     * Null when no config with this pid has been read successfully.
     */
    public static StyleInfo getStyleInfo(int pid) {
        synchronized (STYLES) {
            return STYLES.get(pid);
        }
    }

    /**
     * Fills info in place and caches it under info.pid, so pid must already be set. Missing
     * numeric keys become 0. Returns false on a read or JSON error, such as a root that is not an
     * object or a value that is not an integer; info may then be partly filled and is not cached.
     */
    public static boolean getConfig(File configFile, StyleInfo info) {
        try (Reader reader = new FileReader(configFile)) {
            JsonObject config = JsonParser.parseReader(reader).getAsJsonObject();
            info.srcWidth = config.has("width") ? config.get("width").getAsInt() : 0;
            info.srcHeight = config.has("height") ? config.get("height").getAsInt() : 0;
            info.du = config.has("duration") ? config.get("duration").getAsInt() : 0;
            info.disf = displayScale(info.srcWidth, info.srcHeight);
            info.frames = new ArrayList<>();
            if (config.has("frames")) {
                JsonArray frames = config.getAsJsonArray("frames");
                for (JsonElement frame : frames) {
                    // Frame names are resolved against the config's own folder, so a relative name
                    // such as "1.png" becomes an absolute path beside config.json.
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

    /**
     * Example: a 1080x1920 preview gives side 1080. A 400x300 sticker gives 540/400 = 1.35, capped
     * to 1, while an 800x600 sticker gives 540/800 = 0.675. An unknown size of 0 also gives 1.
     */
    private static synchronized float displayScale(int width, int height) {
        int side = Math.min(sPreviewWidth, sPreviewHeight);
        int longer = Math.max(width, height);
        if (side <= 0 || longer <= 0) {
            return 1f;
        }
        return Math.min(1f, side / 2f / longer);
    }
}
