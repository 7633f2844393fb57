/*
 * fixTransition picks the engine type in this order: a named built-in type first, then a file
 * looked up through the per-id cache in mFiles, then a placeholder shader transition with no path.
 * find decides which file a folder offers, and that file's extension then chooses between a wipe
 * and a shader. The cache is guarded by the instance lock, and nothing else here keeps state.
 */
package com.pelvovik.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alvaza.models.Transition;
import com.alvaza.models.TransitionType;
import com.pelvovik.model.TransitionInfo;
import com.pelvovik.model.TransitionTagInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Makes engine transitions from the downloaded (or bundled) ones: a built-in one by its engine
 * type; one described by a config.json or a shader file as a shader transition; one made of a
 * grey-scale picture as a wipe. The file found for each transition is remembered by its id.
 */
public class TransitionManager {
    private static final TransitionManager INSTANCE = new TransitionManager();
    private static final String CONFIG = "config.json";
    private final Map<Integer, File> mFiles = new HashMap<>();

    public static TransitionManager getInstance() {
        return INSTANCE;
    }

    /**
     * A new transition for the info, titled with its name and tagged with where it comes from (its
     * category, resource id and file), so the panel can show it picked again; when its file cannot
     * be found the transition reports isIsError().
     */
    public Transition fixTransition(Context context, TransitionInfo info, int id) {
        Transition transition;
        File file = null;
        if (!TextUtils.isEmpty(info.getType())) {
            transition = new Transition(builtInType(info.getType()));
        } else {
            file = file(info, id);
            if (file == null) {
                transition = new Transition(TransitionType.TRANSITION_GLSL, null);
            } else if (isPicture(file)) {
                transition = new Transition(TransitionType.TRANSITION_GRAY, file.getAbsolutePath());
            } else {
                transition = new Transition(TransitionType.TRANSITION_GLSL, file.getAbsolutePath());
            }
        }
        transition.setTitle(info.getName());
        TransitionTagInfo tag = new TransitionTagInfo();
        tag.setSortId(info.getCategory());
        tag.setResourceId(info.getResourceId());
        // Built-in transitions and those with no file found have no path, so the tag falls back to
        // the name.
        tag.setPath(file != null ? file.getAbsolutePath() : info.getName());
        transition.setTag(tag);
        return transition;
    }

    private static TransitionType builtInType(String type) {
        try {
            // Matches the enum constant name case-insensitively by upper-casing in the US locale,
            // so a device locale with special casing rules cannot break the match. An unknown name
            // becomes TRANSITION_NULL instead of throwing.
            return TransitionType.valueOf(type.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return TransitionType.TRANSITION_NULL;
        }
    }

    private synchronized File file(TransitionInfo info, int id) {
        File file = mFiles.get(id);
        // A cached file is reused only while it still exists, so a deleted download is searched
        // for again.
        if (file != null && file.isFile()) {
            return file;
        }
        file = find(info.getLocalPath() == null ? null : new File(info.getLocalPath()), info.isJson());
        // Misses are not cached, so a transition downloaded later is found on the next call.
        if (file != null) {
            mFiles.put(id, file);
        }
        return file;
    }

    /** The transition's file in its folder: config.json for a described one, else a shader or a picture. */
    private static File find(File dir, boolean json) {
        if (dir == null) {
            return null;
        }
        // A local path that is itself a file is taken as the transition file, whatever its
        // extension.
        if (dir.isFile()) {
            return dir;
        }
        if (json) {
            File config = new File(dir, CONFIG);
            return config.isFile() ? config : null;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        File picture = null;
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            // A shader file ends the search at once, while a picture is only a fallback and is
            // kept as the first one listed. listFiles gives no order, so when there are several
            // pictures, which one wins is not fixed.
            if (file.isFile() && (name.endsWith(".glsl") || name.endsWith(".frag"))) {
                return file;
            }
            if (file.isFile() && picture == null && isPicture(file)) {
                picture = file;
            }
        }
        return picture;
    }

    private static boolean isPicture(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        return name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg");
    }
}
