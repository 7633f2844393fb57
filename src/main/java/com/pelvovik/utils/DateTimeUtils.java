/*
 * Formats durations and epoch times as text. Every duration form goes through format, which adds
 * an hours field once the total reaches 3600 seconds.
 */
package com.pelvovik.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times and dates as text.
 */
public class DateTimeUtils {
    /** Seconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String stringForTime(float seconds) {
        // Rounds to the nearest second, so 59.5 shows as "01:00".
        return format(Math.round(seconds));
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String stringForTimeSM(long ms) {
        // Truncates, so 1999 ms shows as "00:01".
        return format((int) (ms / 1000));
    }

    /**
     * Example: 3725 s gives 1 h, 2 min and 5 s, so "1:02:05"; 125 s gives "02:05".
     */
    private static String format(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** A time in milliseconds since the epoch as "yyyy-MM-dd HH:mm". */
    public static String getDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time));
    }

    /**
     * Milliseconds as "mm:ss"; with withHour, times of an hour or more as "h:mm:ss" (else the
     * minutes go on counting); with withTenths a tenth of a second is added, e.g. "01:05.3".
     */
    public static String stringForMillisecondTime(int ms, boolean withHour, boolean withTenths) {
        // Negative times clamp to zero. Without withHour, 3725000 ms shows as "62:05".
        int time = Math.max(0, ms);
        int totalSeconds = time / 1000;
        String text;
        if (withHour) {
            text = format(totalSeconds);
        } else {
            text = String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
        }
        if (withTenths) {
            // Tenths are truncated: 65380 ms gives 380 / 100 = 3, so "01:05.3".
            text += "." + time % 1000 / 100;
        }
        return text;
    }
}
