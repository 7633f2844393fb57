/*
 * Predicate that accepts only sort entries whose name is exactly Dream.
 */
package com.template.cut.request

import com.pelvovik.model.ISortApi

internal object DreamSortFilter : (ISortApi) -> Boolean {
    override fun invoke(b: ISortApi): Boolean {
        return b.name == "Dream"
    }
}
