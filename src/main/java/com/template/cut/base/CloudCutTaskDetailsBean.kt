/*
 * Holds one task's detail data and is Serializable so it can be passed around whole. Its helpers
 * turn raw integer fields into display strings. Commission amounts are stored in hundredths and
 * shown with two decimals, and the minimum and maximum are joined into a range. The rate, the
 * enrollment count and a multi-line intro are built from the other fields.
 */
package com.template.cut.base

import java.io.Serializable
import java.text.DecimalFormat

/**任务详情数据
 */
data class CloudCutTaskDetailsBean(
    val id: Int,                                            //任务编号
    val title: String,                                      //商品标题
    val description: String,                                      //分享文案
    val cover: String,                                      //封面图
    val video: String?,                                     //视频
    val productId: String,                                      //商品编号
    val commissionAmountMin: Int,                               //佣金最小值
    val commissionAmountMax: Int,                               //佣金最大值
    val shopName: String,                               //店铺名称
    val commissionRate: Int,                              //佣金比例
    val commodityUrl: String,                               //商品链接
    val requiredNumber: Int,                                //需求人数
    val applicantNumber: Int,                               //报名人数
    val pan: String,                                  //推广文案
    val taskId: String,                                   //任务编号
    val pio: String,                                      //任务拓展
    val detailTitle: String,                                 //详情标题
    val releaseTime: String,                                    //发布时间
    val taskExpiration: String,                                 //任务有限期至
    val applicationExpiration: String,                                 //报名有限期至
    val details: List<CloudCutTaskDetailsItemBean>,                            //详情信息
    var commissionConf: List<CloudCutTaskDetailsCommissionBean>,                            //佣金奖励配置
    var peopleConf: List<CloudCutTaskDetailsPeopleBean>,                            //头像配置
    val hashtag: List<String>,                                        //推荐标签
    val salesChannel: Int,                              //销售渠道
    val fansCount: Int,                                //粉丝数

    ) : Serializable {


    fun getFormatCommissionMin(): String {
        // The amount is in hundredths, and multiplying by 1.00 forces floating division, so 1234
        // gives "12.34" and 5 gives "0.05" instead of an integer quotient.
        return DecimalFormat("0.00").format(commissionAmountMin * 1.00 /100)
    }

    fun getFormatCommissionMax(): String {
        return DecimalFormat("0.00").format(commissionAmountMax * 1.00 /100)
    }

    // Both ends are always shown, even when equal, so 1234 and 5000 give "12.34-50.00" and 500 and
    // 500 give "5.00-5.00".
    fun getFormatCommissionMoneyStr(): String {
        return getFormatCommissionMin() + "-" + getFormatCommissionMax()
    }

    fun getFormatCommissionRate(): String {
        // The rate is used as a whole number with no scaling, so 15 gives "15%".
        return commissionRate.toString() + "%"
    }

    fun getCurrentEnrollStr(): String {
        // Enrolled count comes before required count, so 3 applicants for 10 places gives "3/10".
        return "$applicantNumber/$requiredNumber"
    }


    // Joins five newline-separated lines in fixed order: task id, application deadline, required
    // count followed by 人, the fan count prefixed with ≥, then pio, so readers must expect this
    // exact line order.
    fun getTaskIntro() : String{
        return (taskId ?: "10001") + '\n' +
                applicationExpiration + '\n' +
                requiredNumber+"人\n" +
                "≥"+fansCount+"\n" +
                pio

    }
}
