package com.template.cut.base

import java.io.Serializable

/**
 * A painting example whose description and scale, style and artist prefill the creation form.
 */
data class CategoryExampleBean(
    val id: Int,
    val description: String,
    val scaleId: Int,
    val styleId: Int,
    val artistId: Int
) : Serializable
