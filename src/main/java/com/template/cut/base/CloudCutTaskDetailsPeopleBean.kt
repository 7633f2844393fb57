/*
 * Describes one row of a level and sign-up limit table; id 0 marks the header row, which returns
 * column titles instead of values.
 */
package com.template.cut.base

import java.io.Serializable

data class CloudCutTaskDetailsPeopleBean(
    val id: Int,
    val level: Int,
    val count: Int,
    val applied: Int,
):Serializable {
    /**
     * Other rows show "Lv" plus the level, e.g. Lv3.
     */
    val formatLevel:String
    get() {
        return if (id == 0){
            "团购等级"
        }else{
            "Lv$level"
        }
    }

    val formatCount:String
        get() = if (id == 0){
            "报名数量限制"
        }else{
            // A count of 0 shows the no-limit label instead of 0.
            if(count==0) "无限制" else count.toString()
        }
}
