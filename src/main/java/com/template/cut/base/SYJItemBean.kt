/*
 * Holds one media item's text, audio, video and cover strings, with its duration and numeric rank.
 */
package com.template.cut.base

import java.io.Serializable
import java.text.DecimalFormat

data class SYJItemBean(
    val audio: String,
    val cover: String,
    val duration: Int,
    val id: String,
    val rank: Double,
    val title: String,
    val txt: String,
    val video: String
) : Serializable {
    /**
     * Rank rounded to exactly two decimals and rebuilt on each read, e.g. 4.5 gives "4.50" where
     * the locale uses a dot.
     */
    val formatRank: String
        get() = DecimalFormat("0.00").format(rank)
}
