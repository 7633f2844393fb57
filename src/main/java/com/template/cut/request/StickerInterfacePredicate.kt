/*
 * Matches a sort entry whose name is exactly Interface, case-sensitive.
 */
package com.template.cut.request

import com.pelvovik.model.ISortApi

//界面
internal object StickerInterfacePredicate : (ISortApi) -> Boolean {
    override fun invoke(b: ISortApi) = b.getName() == "Interface"
}
