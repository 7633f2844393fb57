/*
 * Formats second counts as clock-style text. getTodayLastTime works out the seconds left until the
 * last millisecond of today and formats them through the same function.
 */
package com.template.cut.reform

import java.util.Calendar
import java.util.Locale

object GyDateUtilKT {

    /**
     * Seconds as "HH:mm:ss", or "mm:ss" when isShowHour is false (minutes then run past 59):
     * 3725 gives "01:02:05", or "62:05" without hours.
     */
    fun secondChangeHourMinuteSecond(second: Int, isShowHour: Boolean = true): String {
        // Negative counts are clamped, so -5 gives "00:00:00".
        val s = if (second < 0) 0 else second
        return if (isShowHour) {
            // Locale.US keeps the digits 0-9 whatever the device locale. Hours are not capped, so
            // 360000 gives "100:00:00".
            String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
        }
    }
}

/**
 * Time left until the end of today as "HH:mm:ss", e.g. "01:30:00" at 22:30.
 */
fun getTodayLastTime(): String {
    val now = Calendar.getInstance()
    val end = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }
    // Integer division drops the partial second: at exactly 22:30:00.000 the gap is 5399999 ms,
    // which gives 5399 s and "01:29:59".
    val left = ((end.timeInMillis - now.timeInMillis) / 1000).toInt()
    return GyDateUtilKT.secondChangeHourMinuteSecond(left)
}
