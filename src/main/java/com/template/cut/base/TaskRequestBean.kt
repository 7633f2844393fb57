/*
 * Mutable serializable request whose ids stay 0 until setParam fills them in.
 */
package com.template.cut.base

import java.io.Serializable

data class TaskRequestBean(
    var scaleId: Int = 0,
    var styleId: Int = 0,
    var artistId: Int = 0,
    var description: String = "",
    var uImage: String = "",
) : Serializable {
    fun setParam(temType: Int, selectId: Int) {
        // Types 0, 1 and 2 set scale, style and artist; any other type changes nothing.
        when (temType) {
            0 -> scaleId = selectId
            1 -> styleId = selectId
            2 -> artistId = selectId
        }
    }
}
