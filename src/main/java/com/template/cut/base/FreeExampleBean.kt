/*
 * Holds one example entry as a Serializable record, with select as the only mutable field.
 */
package com.template.cut.base

import java.io.Serializable

/**
 * Changing select changes equals and hashCode, so don't flip it while the instance is a hash key.
 */
data class FreeExampleBean(
    val id: Int,
    val description: String,
    val scaleId: Int,
    val styleId: Int,
    val artistId: Int,
    var select: Boolean
) : Serializable
