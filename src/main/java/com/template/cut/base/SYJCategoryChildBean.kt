/*
 * Mutable serializable child category with an id, a title and an isUse flag, false by default.
 */
package com.template.cut.base

import java.io.Serializable

data class SYJCategoryChildBean(
    var id : Int,
    var title : String,
    var isUse : Boolean = false
):Serializable
