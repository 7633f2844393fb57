/*
 * Holds one example video's fields; only title is a var, so it alone can be reassigned after
 * creation.
 */
package com.template.cut.base

data class GoodsVideoExamplesBean(
    val available: Boolean,
    val cover: String,
    val promotionTitle: String,
    val promotionValue: String,
    val id: Int,
    val progress: Boolean,
    val shareUrl: String,
    var title: String,
    val video: String,
    val weight: Int
)
