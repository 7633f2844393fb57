package com.template.cut.base

import java.io.Serializable

/**
 * A lesson of a catalogue chapter.
 */
data class CatalogueChildBean(
    val itemName: String
) : Serializable
