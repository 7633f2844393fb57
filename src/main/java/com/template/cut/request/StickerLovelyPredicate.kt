/*
 * Matches a sort entry whose name is exactly Lovely, case-sensitive.
 */
package com.template.cut.request

import com.pelvovik.model.ISortApi

//可爱
internal object StickerLovelyPredicate : (ISortApi) -> Boolean {
    override fun invoke(b: ISortApi) = b.getName() == "Lovely"
}
