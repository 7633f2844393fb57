/*
 * Predicate matching sort entries whose name is exactly "日系".
 */
package com.template.cut.ui.activity

import com.pelvovik.model.ISortApi

internal object JapaneseNameFilter : (ISortApi) -> Boolean {
    override fun invoke(b: ISortApi) = b.name == "日系"
}
