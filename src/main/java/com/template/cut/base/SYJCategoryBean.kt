/*
 * Mutable serializable category that holds its child categories and an isUse flag, false by
 * default.
 */
package com.template.cut.base

import java.io.Serializable

data class SYJCategoryBean(
    var id:Int,
    var title:String,
    var subclassifications : ArrayList<SYJCategoryChildBean>,
    var isUse : Boolean = false
): Serializable
