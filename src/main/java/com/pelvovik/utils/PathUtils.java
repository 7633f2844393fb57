package com.pelvovik.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Where the editor keeps its files: one root folder (set by SdkEntry.initialize) with a folder per
 * kind of resource.
 */
public class PathUtils {
    private static String sRoot;

    /** Sets the root folder; without a custom path the app's own files folder is used. */
    public static void initialize(Context context, String customPath) {
        sRoot = TextUtils.isEmpty(customPath)
                ? new File(context.getFilesDir(), "ve").getAbsolutePath() : customPath;
        new File(sRoot).mkdirs();
    }

    private static String dir(String name) {
        if (sRoot == null) {
            throw new IllegalStateException("SdkEntry.initialize has not run");
        }
        File dir = new File(sRoot, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getRootPath() {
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

    public static String getFilePath(String dir, String name) {
        new File(dir).mkdirs();
        return new File(dir, name).getAbsolutePath();
    }

    public static String getFilePath(File file) {
        return file.getAbsolutePath();
    }

    /** True for an existing file with content, or an existing folder that is not empty. */
    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            String[] names = file.list();
            return names != null && names.length > 0;
        }
        return file.length() > 0;
    }
}
