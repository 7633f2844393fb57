package com.template.cut.base

/**
 * Each time is held twice, as display text and as a Float timestamp, and nothing here keeps the
 * pair in step. Float keeps only 24 significant bits, so a seconds-based epoch value near 1.7e9 is
 * rounded to a multiple of 128 seconds. Flags such as isCollection are immutable and change only
 * through copy().
 */
data class TaskUltimateDetailsState(
    /** 任务 id **/
    val id: Int,
    /** 任务编号 **/
    val taskNo: String,
    /** 任务标题 **/
    val title: String,
    /** 产品 id **/
    val productId: String,
    /** 产品封面 **/
    val cover: String,
    /** 售价 **/
    val sellingPrice: Int,
    /** 销量 **/
    val soldVolume: Int,
    /** 佣金比例 **/
    val commissionRate: Float,
    /** 佣金 **/
    val commissionFee: Int,
    /** 奖励金额 **/
    val bonusAmount: Int,
    /** 是否有库存 **/
    val available: Boolean,
    /** 重量 */
    val weight: Int,
    /** 申请人数上限 **/
    val applicantNumber: Int,
    /** 实际需要人数 **/
    val requiredNumber: Int,
    /** 拍摄视频奖励 **/
    val shootBonus: Int,
    /** 达人粉丝量要求 **/
    val fansMinimum: Int,
    /** 达人带货视频量要求 **/
    val videosMinimum: Int,
    /** 样品退款单数 **/
    val specimenRefundOrders: Int,
    /** 样品可退款 **/
    val specimenRefundable: Boolean,
    /** 是否需要样品 **/
    val needSpecimen: Boolean,
    /** 需要提交的样品图片 **/
    val specimenUrl: String,
    /** 产品 ICON **/
    val commodityUrl: String,
    /** 备注 **/
    val notes: String,
    /** VIP 任务 **/
    val vipTask: Boolean,
    /** 发布时间 **/
    val releaseTime: String,
    /** 发布时间戳 **/
    val releaseTimestamp: Float,
    /** 任务截至时间 **/
    val taskExpiration: String,
    /** 任务截至时间戳 **/
    val taskExTimestamp: Float,
    /** 申请截至时间 **/
    val applicationExpiration: String,
    /** 申请截至时间戳 **/
    val applicationExTimestamp: Float,
    /** 申请次数限制 **/
    val applicationTimesLimit: Int,
    /** 是否收藏 **/
    val isCollection: Boolean,
    /** 是否已申请 **/
    val isApplication: Boolean,
)
