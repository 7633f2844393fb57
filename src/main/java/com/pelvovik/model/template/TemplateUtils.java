/*
 * Hands out integer ids for resource folders that exist on disk. They are kept in one static map
 * for the whole process, so the three public entry points draw from one counter. A path that is
 * empty or missing gives 0, which callers read as failure.
 */
package com.pelvovik.model.template;

import android.text.TextUtils;

import com.pelvovik.model.AnimInfo;

import java.io.File;
import java.util.HashMap;

/**
 * Registers unpacked template resources (animations, effects, masks) with the engine: each folder
 * gets an engine id once, and the same folder gives the same id again.
 */
public class TemplateUtils {
    private static final HashMap<String, Integer> sRegistered = new HashMap<>();
    /** Ids start high so they never meet those EffectManager gives downloaded effects. */
    private static int sNextId = 100000;

    /** Registers the animation's folder and sets its id; false when it is not unpacked. */
    public static boolean registeredAnim(AnimInfo info) {
        if (info == null) {
            return false;
        }
        int id = register(info.getLocalFilePath());
        if (id == 0) {
            return false;
        }
        info.setAnimId(id);
        return true;
    }

    /** The engine id of the effect unpacked at this path, 0 when there is none. */
    public static int registeredEffect(String localPath) {
        return register(localPath);
    }

    /** The engine id of the mask unpacked at this path, 0 when there is none. */
    public static int registeredMask(String localPath) {
        return register(localPath);
    }

    /**
     * Synchronized because the map and counter are shared statics. Without it, two threads could
     * give one folder two ids, or two folders the same id.
     */
    private static synchronized int register(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return 0;
        }
        // Keying on the absolute path lets a relative and an absolute spelling of one folder share
        // an entry.
        String key = new File(path).getAbsolutePath();
        Integer id = sRegistered.get(key);
        if (id == null) {
            id = sNextId++;
            sRegistered.put(key, id);
        }
        return id;
    }
}
