/*
 * Matches a sort entry whose name is exactly Frame, case-sensitive.
 */
package com.template.cut.request

import com.pelvovik.model.ISortApi

//文字框
internal object StickerFramePredicate : (ISortApi) -> Boolean {
    override fun invoke(b: ISortApi) = b.getName() == "Frame"
}
