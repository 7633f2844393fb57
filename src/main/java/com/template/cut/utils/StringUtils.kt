/*
 * Formatting helpers for UI text. They cover a countdown tick that returns one second less as
 * zero-padded hour, minute and second strings, phone masking, two-decimal price strings, regex
 * escaping and digit extraction. Span builders colour or resize parts of a text. The keyword
 * highlighter runs the escaper first so that its keyword matches literally.
 */
package com.template.cut.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import java.text.DecimalFormat
import java.util.regex.Pattern

object StringUtils {

    /**
     * Takes one second off and returns hour, minute and second as strings; for example, 3600 gives
     * second -1, so minute becomes -1, hour becomes 0, and the result is "00","59","59". Zero or
     * negative input gives "00","00","00".
     */
    @JvmStatic
    fun setPayTimeShow(times: Long): List<String>? {

        val strs: MutableList<String> = ArrayList()

        var hour: Int = (times / (60 * 60)).toInt()

        var munite: Int = ((times % (60 * 60)) / 60).toInt()

        var second: Int = (times % 60).toInt()

        if (times > 0) {

            second -= 1

            if (second < 0) {

                munite--
                if (munite < 0) {

                    hour--
                    second = 59
                    munite = 59
                } else {

                    second = 59
                }
            }

            // Padding applies only below 10, so an hour count of 100 or more keeps all its digits.
            val hourStr: String = if (hour < 10) "0$hour" else "" + hour

            val muniteStr: String =
                if (munite < 10) "0$munite" else "" + munite

            val secondStr: String =
                if (second < 10) "0$second" else "" + second
            strs.add(hourStr)
            strs.add(muniteStr)
            strs.add(secondStr)


        } else { //0

            strs.add("00")
            strs.add("00")
            strs.add("00")
        }


        return strs

    }

    /**
     * Keeps the first three and last four characters around four asterisks, e.g. "13812345678"
     * becomes "138****5678". Null or empty input gives an empty string, and input shorter than
     * seven characters is returned unchanged.
     */
    @JvmStatic
    fun setPhoneFormat(phone: String?): String {
        var phoneFormat = ""
        if (phone == null || phone.isEmpty()) return phoneFormat

        if (phone.length < 7) return phone


        phoneFormat = phone.substring(0, 3)


        phoneFormat += "****"

        phoneFormat += phone.substring(phone.length - 4)

        return phoneFormat
    }

    @JvmStatic
    fun setPriceFormat(priceObj: Any): String? {

        // The "0.00" pattern always prints two decimals and at least one integer digit, so 1.5
        // gives "1.50". priceObj must be a number, or format throws.
        val price = DecimalFormat("0.00").format(priceObj)

        if (price != null && price.isNotEmpty()) return price

        return ""
    }

    fun escapeExprSpecialWord(keyword: String): String {

        var mKeyword = keyword

        if (mKeyword.isNotEmpty()) {

            // The backslash is escaped first so that the backslashes added for later characters
            // are not escaped again; "a.b" becomes "a\.b".
            val fbsArr = arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")

            for (key in fbsArr) {

                if (mKeyword.contains(key)) {

                    mKeyword = mKeyword.replace(key, "\\$key")
                }
            }
        }

        return mKeyword
    }

    fun getNumberInTxt(str: String): String {
        // Returns only the first run of digits, e.g. "abc123de45" gives "123"; text with no digits
        // gives an empty string.
        val pattern = Pattern.compile("\\d+")
        val m = pattern.matcher(str)
        if (m.find()) {
            return m.group()
        }
        return ""
    }

    fun matcherSearchTitle(color: String, text: String, keyword: String): SpannableString {
        val title = SpannableString(text)

        val newKeyword = escapeExprSpecialWord(keyword)
        val newContent = escapeExprSpecialWord(text)

        // Both strings are escaped the same way, so this is a literal containment test. An empty
        // keyword returns the text with no spans.
        if (newContent.contains(newKeyword).not() || newKeyword.isEmpty()) {
            return title
        }

        // Any failure, such as a colour string that Color.parseColor rejects, is swallowed, and
        // the text is returned with whatever spans were already set.
        try {
            // Because the keyword is escaped, the pattern matches it literally, and every
            // occurrence in the original text is coloured.
            val pattern = Pattern.compile(newKeyword)

            val matcher = pattern.matcher(title)

            while (matcher.find()) {
                val start = matcher.start()

                val end = matcher.end()


                title.setSpan(ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }


        } catch (e: Exception) {
        }

        return title
    }

    /**
     * 设置部分字体大小
     */
    fun setSizeSpanSpToPx(content: String?, start: Int, end: Int, textSizePx: Int): SpannableString {
        val spannableString = SpannableString(content)
        // textSizePx is used as pixels, and start and end must lie within content.
        spannableString.setSpan(AbsoluteSizeSpan(textSizePx), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString
    }

    /**
     * 设置部分字体颜色，end 为 -1 时到文本末尾
     */
    fun setTextColorSpan(
        content: String?,
        start: Int,
        end: Int,
        color: String?
    ): SpannableString {
        val spannableString = SpannableString(content)
        // An end of -1 is replaced by the text length, which requires content to be non-null.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            start,
            if (end == -1) content!!.length else end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    /**
     * 设置保留2位小数
     */
    @JvmStatic
    fun setDoublePriceFormat(priceObj: Int): String {

        // priceObj is in hundredths, so 1234 is divided by 100.0 and formatted as "12.34".
        val price = DecimalFormat("0.00").format(priceObj / 100.0)

        return price

    }


}
