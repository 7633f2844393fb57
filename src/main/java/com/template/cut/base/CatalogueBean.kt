package com.template.cut.base

import java.io.Serializable

/**
 * A chapter of a course's catalogue.
 */
data class CatalogueBean(
    val chapterName: String,
    val items: List<CatalogueChildBean>
) : Serializable
