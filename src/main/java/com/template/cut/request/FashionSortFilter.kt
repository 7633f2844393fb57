/*
 * Predicate that accepts only sort entries whose name is exactly Fashion.
 */
package com.template.cut.request

import com.pelvovik.model.ISortApi

internal object FashionSortFilter : (ISortApi) -> Boolean {
    override fun invoke(b: ISortApi): Boolean {
        return b.name == "Fashion"
    }
}
