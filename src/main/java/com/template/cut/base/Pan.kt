/*
 * Immutable, Serializable record of text fields and an integer id, compared by value.
 */
package com.template.cut.base

import java.io.Serializable

data class Pan (
    val code:String,
    val fileId:String,
    val fileName:String,
    val id:Int,
    val nickname:String,
    val guide:String
):Serializable{


}
