/*
 * Predicate matching sort entries whose name is exactly "悲伤".
 */
package com.template.cut.ui.activity

import com.pelvovik.model.ISortApi

internal object SadNameFilter : (ISortApi) -> Boolean {
    override fun invoke(b: ISortApi) = b.name == "悲伤"
}
