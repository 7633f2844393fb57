// Stand-in for the video engine's (com.alvaza) file helpers: existence, recursive delete, unzip
// (of a file, an http(s) address through OkHttp, or an asset).
package com.alvaza.base.lib.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static boolean isExist(String path) {
        return path != null && isExist(new File(path));
    }

    public static boolean isExist(File file) {
        return file != null && file.exists();
    }

    public static boolean deleteAll(String path) {
        return path != null && deleteAll(new File(path));
    }

    public static boolean deleteAll(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        return file.delete();
    }

    /**
     * Unpacks the zip file into dir and returns the folder that holds its content: the zip's
     * single top folder when it has one, else dir itself.
     */
    public static String unzip(String zipPath, String dir) throws IOException {
        try (InputStream in = new java.io.FileInputStream(zipPath)) {
            return unzip(in, dir);
        }
    }

    /** Same as {@link #unzip(String, String)} for a zip file, an http(s) address or an asset ("asset://" or not). */
    public static String unzip(Context context, String source, String dir) throws IOException {
        if (new File(source).isFile()) {
            return unzip(source, dir);
        }
        if (source.startsWith("http://") || source.startsWith("https://")) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(source).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " for " + source);
                }
                return unzip(response.body().byteStream(), dir);
            }
        }
        try (InputStream in = context.getAssets().open(source.replaceFirst("^asset:///?", ""))) {
            return unzip(in, dir);
        }
    }

    private static String unzip(InputStream in, String dir) throws IOException {
        File target = new File(dir);
        target.mkdirs();
        String top = null;
        boolean single = true;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (name.startsWith("__MACOSX")) {
                    continue;
                }
                File out = new File(target, name);
                int slash = name.indexOf('/');
                String first = slash < 0 ? null : name.substring(0, slash);
                if (first == null || (top != null && !top.equals(first))) {
                    single = false;
                }
                top = first;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zip.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
        return single && top != null ? new File(target, top).getAbsolutePath() : target.getAbsolutePath();
    }
}
