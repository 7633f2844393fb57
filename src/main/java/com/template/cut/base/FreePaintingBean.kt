/*
 * Immutable Serializable record pairing an id and description with an image string.
 */
package com.template.cut.base

import java.io.Serializable

data class FreePaintingBean(
    val id: Int,
    val description: String,
    val image: String
) : Serializable
