/*
 * Matches a sort entry whose name is exactly Cool, case-sensitive.
 */
package com.template.cut.request

import com.pelvovik.model.ISortApi

//酷帅
internal object StickerCoolPredicate : (ISortApi) -> Boolean {
    override fun invoke(b: ISortApi) = b.getName() == "Cool"
}
