/*
 * Serializable account profile whose two helpers map the integer creatorStatus to a verification
 * label and an ARGB color.
 */
package com.template.cut.base

import java.io.Serializable

data class DouYinInfoBean(
    val avatar: String,
    var no: String? = "",//编号
    var createTime: String? = "",//时间
    val nickname: String,
    val gender: Int,
    val videoCount: Int,
    val fanCount: Int,
    val province: String,
    val city: String,
    val reauthorize: Boolean,
    val shareUrl: String,
    val homepage: String,
    val following: Int,
    val follower: Int,
    val liked: Int,
    val level: Int,
    val bound: Boolean,
    val creatorStatus: Int
) : Serializable {
    /**
     * @return 抖音认证状态
     */
    fun getFormatCreatorStatus() : String{
        // Statuses 0, 2 and -1 get fixed labels; any other value, such as 1, falls to else and
        // reads as in progress.
        return when(creatorStatus){
            0->{
                "未认证"
            }
            2->{
                "认证成功"
            }
            -1->{
                "认证失败"
            }
            else->{
                "认证中"
            }
        }
    }

    /**
     * @return 抖音认证状态颜色
     */
    fun getFormatCreatorStatusColor() : Int{
        // Only status 2 is green and every other value is orange; the literals are Long until
        // toInt() wraps them to signed ARGB ints.
        return if (creatorStatus !=2) {
            0xFFFF8E00
        }else{
            0xFF00C264
        }.toInt()
    }

}
