package com.pelvovik.utils;

import java.util.Locale;
import java.util.Random;

/**
 * Editor helpers: seconds and milliseconds, ids, file sizes.
 */
public class Utils {
    private static final Random RANDOM = new Random();
    private static int sId = 0;

    /** Seconds to whole milliseconds. */
    public static int s2ms(float seconds) {
        return Math.round(seconds * 1000);
    }

    public static float ms2s(long ms) {
        return ms / 1000f;
    }

    /** A fresh id, unique within this run. */
    public static synchronized int getId() {
        return ++sId;
    }

    /** A random positive id for items added to the timeline. */
    public static long getRandomId() {
        return Math.abs(RANDOM.nextLong() % 1_000_000_000L) + 1;
    }

    /** Bytes as B, KB, MB or GB with up to two decimals, e.g. 1536 gives "1.5KB". */
    public static String formatFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        String text = String.format(Locale.US, "%.2f", value);
        text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        return text + units[unit];
    }
}
