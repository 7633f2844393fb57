/*
 * Maps each kind of editor resource to a file or folder under one root folder that initialize
 * sets. Every getter goes through dir, which throws if initialize has not run and creates the
 * subfolder if it is missing, so a returned path always has an existing parent folder. File names
 * come from the caller's key, from MD5.getMD5 of a path or address, or from the clock for
 * temporary files. getConfigPath and readFile locate files inside unpacked zips with find, which
 * checks a folder's own files before going into its subfolders.
 */
package com.pelvovik.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alvaza.base.http.MD5;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Where the editor keeps its files: one root folder (set by SdkEntry.initialize) with a folder per
 * kind of resource.
 */
public class PathUtils {
    /**
     * Absolute root path. It stays null until initialize runs, and every dir call throws until
     * then.
     */
    private static String sRoot;

    /** Sets the root folder; without a custom path the app's own files folder is used. */
    public static void initialize(Context context, String customPath) {
        // An empty or null custom path falls back to a "ve" folder in the app's internal files
        // directory.
        sRoot = TextUtils.isEmpty(customPath)
                ? new File(context.getFilesDir(), "ve").getAbsolutePath() : customPath;
        new File(sRoot).mkdirs();
    }

    /**
     * Creates the folder on every call, so a folder deleted during the session is made again the
     * next time it is asked for.
     */
    private static String dir(String name) {
        if (sRoot == null) {
            throw new IllegalStateException("SdkEntry.initialize has not run");
        }
        File dir = new File(sRoot, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getRootPath() {
        // An empty name resolves to the root folder itself.
        return dir("");
    }

    /** A zip being downloaded, named after the given key. */
    public static String getDownloadZip(String name) {
        return new File(dir("download"), name + ".zip").getAbsolutePath();
    }

    /** A canvas background image, named after the given key. */
    public static String getBackgroundPath(String name) {
        return new File(dir("background"), name + ".png").getAbsolutePath();
    }

    /** A music file, named after the given key. */
    public static String getMusicPath(String name) {
        return new File(dir("music"), name + ".mp3").getAbsolutePath();
    }

    /** The folder of unpacked word-art (flower) styles. */
    public static String getFlowerPath(String name) {
        return new File(dir("flower"), name).getAbsolutePath();
    }

    public static String getRdEffects() {
        return dir("effects");
    }

    public static String getRdFilterPath() {
        return dir("filter");
    }

    /** The folder of unpacked stickers. */
    public static String getRdSpecialPath() {
        return dir("special");
    }

    /** The folder of exported videos when no save path is configured. */
    public static String getExportPath() {
        return dir("export");
    }

    /**
     * Creates dir if needed. Unlike the other getters, it is not limited to the root folder.
     */
    public static String getFilePath(String dir, String name) {
        new File(dir).mkdirs();
        return new File(dir, name).getAbsolutePath();
    }

    public static String getFilePath(File file) {
        return file.getAbsolutePath();
    }

    /** True for an existing file with content, or an existing folder that is not empty. */
    public static boolean fileExists(String path) {
        // Null and empty paths count as missing.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            String[] names = file.list();
            return names != null && names.length > 0;
        }
        // length is 0 for a missing file, so a missing file and an empty one both give false.
        return file.length() > 0;
    }

    /** The folder of the timeline's thumbnails. */
    public static String getRdThumbNail() {
        return dir("thumbnail");
    }

    /** The cover image kept for a media file (e.g. the role picture of a video). */
    public static String getMediaNail(String mediaPath) {
        return new File(dir("nail"), MD5.getMD5(mediaPath) + ".png").getAbsolutePath();
    }

    /** The person mask made for a media file by the segmentation. */
    public static String getSegmentPath(String mediaPath) {
        return new File(dir("segment"), MD5.getMD5(mediaPath) + ".png").getAbsolutePath();
    }

    /** The cover image of the draft with this id. */
    public static String getDraftCover(int draftId) {
        return new File(dir("draft"), draftId + ".jpg").getAbsolutePath();
    }

    /** The folder an animation is unpacked into, after its address; its zip adds ".zip". */
    public static String getAnimPath(String url) {
        return new File(dir("anim"), MD5.getMD5(url)).getAbsolutePath();
    }

    /** The folder a bundled mask is unpacked into. */
    public static String getMaskPath(String name) {
        return new File(dir("mask"), name).getAbsolutePath();
    }

    /** The folder a particle is unpacked into, after the given key. */
    public static String getParticlePath(String key) {
        return new File(dir("particle"), MD5.getMD5(key)).getAbsolutePath();
    }

    /** The folder an equalizer preset is unpacked into, after its address. */
    public static String getEqualizerPath(String url) {
        return new File(dir("equalizer"), MD5.getMD5(url)).getAbsolutePath();
    }

    /** The file a material of the library is downloaded to, after its address. */
    public static String getMaterialPath(String url) {
        // Keeps the address's extension. For ".../clip.mp4?x=1" the last path segment is
        // "clip.mp4", so the file ends in ".mp4". An address with no path, or with no dot in its
        // last segment, gets no extension.
        String name = url == null ? "" : Uri.parse(url).getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot);
        return new File(dir("material"), MD5.getMD5(url) + extension).getAbsolutePath();
    }

    /** Where a file from the app's assets is copied to, e.g. ("ending", ".mp4"). */
    public static String getAssetFileNameForSdcard(String name, String extension) {
        return new File(dir("asset"), name + dotted(extension)).getAbsolutePath();
    }

    /** A new temporary file, named with the prefix and the current time, e.g. ("reverse", "mp4"). */
    public static String getTempFileNameForSdcard(String prefix, String extension) {
        // System.nanoTime makes the name differ between calls; ("reverse", "mp4") gives a name
        // like reverse_<nanos>.mp4 in temp.
        return new File(dir("temp"), prefix + "_" + System.nanoTime() + dotted(extension)).getAbsolutePath();
    }

    /** Deletes the temporary files whose names start with the prefix. */
    public static void cleanTempFilesByPrefix(String prefix) {
        // Checks only plain files directly in temp and leaves subfolders alone. The prefix is
        // matched literally, so "rev" also removes "reverse_" files.
        File[] files = new File(dir("temp")).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith(prefix)) {
                file.delete();
            }
        }
    }

    /**
     * Takes extensions with or without the leading dot: "mp4" and ".mp4" both give ".mp4", and an
     * empty one gives nothing.
     */
    private static String dotted(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return "";
        }
        return extension.startsWith(".") ? extension : "." + extension;
    }

    /**
     * The file named name in the folder or its subfolders (an unpacked zip may hold one more
     * level), or null when there is none.
     */
    public static String getConfigPath(String dir, String name) {
        File found = find(new File(dir), name, false);
        return found == null ? null : found.getAbsolutePath();
    }

    /**
     * The text of the file named name in the folder or its subfolders; when there is none, of the
     * first file whose name ends with name (e.g. ".json"). Null when nothing fits or it cannot be
     * read.
     */
    public static String readFile(String dir, String name) {
        // An exact name match anywhere in the tree wins over a suffix match, even one in the top
        // folder.
        File file = find(new File(dir), name, false);
        if (file == null) {
            file = find(new File(dir), name, true);
        }
        if (file == null) {
            return null;
        }
        try {
            return new String(FileUtils.readFileByBytes(file.getAbsolutePath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Depth-first search: a folder's own files are checked before its subfolders, and subfolders
     * are visited in listFiles order, which is unspecified. Returns null for a missing or
     * unreadable folder.
     */
    private static File find(File dir, String name, boolean suffix) {
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            if (file.isFile() && (suffix ? file.getName().endsWith(name) : file.getName().equals(name))) {
                return file;
            }
        }
        for (File file : files) {
            if (file.isDirectory()) {
                File found = find(file, name, suffix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
