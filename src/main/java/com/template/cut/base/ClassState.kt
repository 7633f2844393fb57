/*
 * Plain, non-parcelable id and title pair whose isUse flag is mutable and starts false.
 */
package com.template.cut.base

data class ClassState(
    val id : Int,
    val title : String,
    var isUse : Boolean = false
)
