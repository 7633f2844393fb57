/*
 * Matches a sort entry whose name is exactly Cartoon, case-sensitive.
 */
package com.template.cut.request

import com.pelvovik.model.ISortApi

//动漫
internal object StickerCartoonPredicate : (ISortApi) -> Boolean {
    override fun invoke(b: ISortApi) = b.getName() == "Cartoon"
}
