/*
 * Holds one upload record and maps its state (1, 0 or -1) to a status label and a background
 * color.
 */
package com.template.cut.base

import java.io.Serializable

data class CloudCutTaskRecordBean(
    val id: Int,
    val title: String,
    val cover: String,
    val state:Int,
):Serializable {
    /**
     * Any other state gives an empty label.
     */
    val stateStr:String
    get() {
        return when(state){
            1->{"审核成功"}
            0->{"审核中"}
            -1->{"审核失败"}
            else -> ""
        }
    }

    /**
     * These hex literals exceed Int.MAX_VALUE, so Kotlin types them as Long, and toInt() keeps
     * their ARGB bits; unknown states reuse the state-0 color.
     */
    val stateBg:Int
    get() {
        return when(state){
            1->{0xFF00E365}
            0->{0xF2B8B5B6}
            -1->{0xF2FE1A58}
            else -> 0xF2B8B5B6
        }.toInt()
    }
}
