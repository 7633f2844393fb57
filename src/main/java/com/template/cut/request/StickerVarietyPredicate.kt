/*
 * Matches a sort entry whose name is exactly Variety, case-sensitive.
 */
package com.template.cut.request

import com.pelvovik.model.ISortApi

//多种多样
internal object StickerVarietyPredicate : (ISortApi) -> Boolean {
    override fun invoke(b: ISortApi) = b.getName() == "Variety"
}
