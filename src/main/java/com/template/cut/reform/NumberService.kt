/*
 * Converts fen to yuan and shortens large counts with Chinese units, both with exact BigDecimal
 * arithmetic.
 */
package com.template.cut.reform

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Fen to yuan: 1990 gives 19.9, 2000 gives 20.
 */
fun ChangeF2Y(fen: Int): BigDecimal = BigDecimal(fen).divide(BigDecimal(100))

/**
 * A count with a Chinese unit from ten thousand on: "9999" stays "9999", "12345" gives "1.2万",
 * "250000000" gives "2.5亿". Text that is not a number is returned as it is.
 */
fun numberWithUnit(number: String): String {
    val value = number.toBigDecimalOrNull() ?: return number
    return when {
        // DOWN at one decimal truncates: 19999 becomes 1.9999, then "1.9万", and 99999999 stays
        // below 亿 as "9999.9万".
        value >= BigDecimal(100000000) -> value.divide(BigDecimal(100000000), 1, RoundingMode.DOWN).stripZeros() + "亿"
        value >= BigDecimal(10000) -> value.divide(BigDecimal(10000), 1, RoundingMode.DOWN).stripZeros() + "万"
        else -> number
    }
}

/**
 * toPlainString avoids exponent form after stripping: 100000 gives 10.0, which strips to 1E+1 and
 * prints as "10".
 */
private fun BigDecimal.stripZeros(): String = stripTrailingZeros().toPlainString()
