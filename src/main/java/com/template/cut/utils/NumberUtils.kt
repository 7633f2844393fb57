package com.template.cut.utils

import java.util.regex.Pattern

class NumberUtils {
    companion object {

        /**
         * An optional sign, digits and an optional fraction, so "1.5", "1.05" and "3" match.
         */
        val pattern = Pattern.compile("[+-]?[0-9]+(\\.[0-9]+)?")

        /**
         * 分转化为元
         *
         * @param i 分
         * @return 元
         */
        @JvmStatic
        fun getFormatMoney(i: Int): String {
            // 150 gives "1.5" and 200 gives "2".
            val num = i * 1.0 / 100
            val num2 = num.toInt()
            return if (num2 < num) num.toString() else num2.toString()
        }

        /**
         * 是否是浮点数
         */
        @JvmStatic
        fun isDecimal(str: String): Boolean {
            return if (str.isBlank() ) {
                false
            } else pattern.matcher(str).matches()

        }
    }

}
