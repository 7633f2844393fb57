/*
 * A parcelable record for one entry of the task hall list. It holds the task's text and media,
 * amounts in fen, counts, release and expiry times, and two parallel sets of sales figures. The
 * display helpers choose between the plain fields and the KS-prefixed fields by comparing
 * mParentCId with Constants.CATEGORY_KUAISHOU. Because mParentCId is a var, reassigning it changes
 * which price, volume, fee, link and rate every helper returns. equals and hashCode are written by
 * hand over every constructor field, including the var ones, so changing such a field while the
 * object sits in a hashed set or map changes its hash.
 */
package com.template.cut.base

import android.os.Parcelable
import com.template.cut.app.Constants
import com.template.cut.reform.ChangeF2Y
import com.template.cut.reform.numberWithUnit
import com.template.cut.utils.NumberUtils
import kotlinx.parcelize.Parcelize

/**
 * 任务大厅list
 */
@Parcelize
data class HomeTaskState(
    val id: Int,//任务ID
    var title: String,//任务标题
    val description: String,//任务描述
    var cover: String,//封面
    var video:String?,//视频链接
    var promotionValue: String?,//悬浮窗口文字
    var promotionTitle: String?,//悬浮窗口内容

    val sellingPrice: Int,//售价（分）
    val soldVolume: Int,//成交量

    val commissionRate: Int,//佣金比例
    val commissionFee: Int,//佣金金额
    val bonusAmount: Int,//红包金额（分）
    val available: Boolean,//是否启用
    val weight: Int,//权重
    val applicantNumber: Int,//申请人数
    val requiredNumber: Int,//需求量

    val commodityUrl: String,
    val notes: String,//任务提示语
    val releaseTime: String,//发布时间
    val releaseTimestamp: Int,//发布时间戳
    val taskExpiration: String,//任务过期时间
    val taskExTimestamp: Int,//任务过期时间戳
    val applicationExpiration: String,//申请过期时间
    val applicationExTimestamp: Int,//申请过期时间戳
    val detailImages: List<HomeTaskImageStates>,//任务详情图片
    var done: Boolean,//是否已经领取
    var moreVideo: Boolean,//是否更多视频

    /*快手类型*/
    val salesChannel: Int ,//销售渠道
    val KSCommodityUrl: String,//快手商品链接
    /**
     * 快手佣金有售价*/
    val KSSellingPrice: Int,//售价（分）
    /**
     *快手佣金有销量*/
    val KSSoldVolume: Int,//成交量
    /**
     *快手佣金比例*/
    val KSCommissionRate: Int,//佣金比例
    /**
     * 快手佣金金额*/
    val KSCommissionFee: Int,//佣金金额

    //父分类ID，为快手分类时使用快手字段
    var mParentCId:Int

)  :Parcelable{

    /** 点击优惠下单显示title*/
    fun getCopyTitle(): String{
        // Both a null and an empty promotionValue fall back to the fixed label. The non-null
        // assertion cannot fail, because the null case already took the first branch.
        return  if (promotionValue.isNullOrEmpty()) "点击优惠下单" else promotionValue!!
    }

    /** 销售渠道（佣金收入显示金额）*/
    fun getMoney(): String{
        // Only an exact match with the Kuaishou category selects KSCommissionFee. Every other
        // parent id, including 0, uses commissionFee before the value is handed to
        // NumberUtils.getFormatMoney.
        return NumberUtils.getFormatMoney(if (mParentCId== Constants.CATEGORY_KUAISHOU) KSCommissionFee else commissionFee)
    }

    /** 红包显示金额（元）*/
    fun getBonusAmountNumber(): String{
        // Integer division by 100 drops the remainder, so 250 gives "2元" and 99 gives "0元".
        return (bonusAmount.div(100)).toString() + "元"
    }

    /** 销售渠道（售价显示）*/
    fun getSellingPriceNumber(): String {
        // This uses the same category test as getMoney, so the price and the fee shown for one
        // task always come from the same channel.
        return if (mParentCId== Constants.CATEGORY_KUAISHOU){
            ChangeF2Y(KSSellingPrice).toString()
        }else{
            ChangeF2Y(sellingPrice).toString()
        }
    }

    /** 销售渠道（成交量显示）*/
    fun getSoldVolumeNumber(): String {
        return  if (mParentCId== Constants.CATEGORY_KUAISHOU){
            // The count is turned into its decimal text before numberWithUnit receives it, so the
            // unit scaling is done on a string.
            numberWithUnit(KSSoldVolume.toString())
        }else{
            numberWithUnit(soldVolume.toString())
        }
    }

    /** 销售渠道（商品链接）*/
    fun getChannelCommodityUrl(): String {
        // The link follows the same category rule as the price, which keeps the link the user
        // opens matched to the price shown.
        return  if (mParentCId== Constants.CATEGORY_KUAISHOU){
            KSCommodityUrl
        }else{
            commodityUrl
        }
    }

    /** 销售渠道（佣金比例）*/
    fun getChannelCommissionRate(): Int {
        // Unlike the other channel helpers, this returns the raw Int with no formatting, so
        // callers must scale or label it themselves.
        return  if (mParentCId== Constants.CATEGORY_KUAISHOU){
            KSCommissionRate
        }else{
            commissionRate
        }
    }

    //剩余数量
    fun getRemainingNumber():Int{
        // This is a plain difference of the two counts. With 10 required and 3 applicants it
        // returns 7, and it becomes negative once applicants exceed the requirement.
        return requiredNumber - applicantNumber
    }

    /**
     * The hash starts from id and folds in each field in constructor order as 31 times the running
     * value plus the field's hash. A null string adds 0, a Boolean adds 1 or 0, and Int overflow
     * wraps without error.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (promotionValue?.hashCode() ?: 0)
        result = 31 * result + (promotionTitle?.hashCode() ?: 0)
        result = 31 * result + sellingPrice
        result = 31 * result + soldVolume
        result = 31 * result + commissionRate
        result = 31 * result + commissionFee
        result = 31 * result + bonusAmount
        result = 31 * result + if (available) 1 else 0
        result = 31 * result + weight
        result = 31 * result + applicantNumber
        result = 31 * result + requiredNumber
        result = 31 * result + commodityUrl.hashCode()
        result = 31 * result + notes.hashCode()
        result = 31 * result + releaseTime.hashCode()
        result = 31 * result + releaseTimestamp
        result = 31 * result + taskExpiration.hashCode()
        result = 31 * result + taskExTimestamp
        result = 31 * result + applicationExpiration.hashCode()
        result = 31 * result + applicationExTimestamp
        result = 31 * result + detailImages.hashCode()
        result = 31 * result + if (done) 1 else 0
        result = 31 * result + if (moreVideo) 1 else 0
        result = 31 * result + salesChannel
        result = 31 * result + KSCommodityUrl.hashCode()
        result = 31 * result + KSSellingPrice
        result = 31 * result + KSSoldVolume
        result = 31 * result + KSCommissionRate
        result = 31 * result + KSCommissionFee
        result = 31 * result + mParentCId
        return result
    }

    /**
     * Equality checks the same fields as hashCode. A field added to one method must be added to
     * the other, or two equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // HomeTaskState is a final data class, so this type check admits only objects of this
        // exact class.
        if (other !is HomeTaskState) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (cover != other.cover) return false
        if (video != other.video) return false
        if (promotionValue != other.promotionValue) return false
        if (promotionTitle != other.promotionTitle) return false
        if (sellingPrice != other.sellingPrice) return false
        if (soldVolume != other.soldVolume) return false
        if (commissionRate != other.commissionRate) return false
        if (commissionFee != other.commissionFee) return false
        if (bonusAmount != other.bonusAmount) return false
        if (available != other.available) return false
        if (weight != other.weight) return false
        if (applicantNumber != other.applicantNumber) return false
        if (requiredNumber != other.requiredNumber) return false
        if (commodityUrl != other.commodityUrl) return false
        if (notes != other.notes) return false
        if (releaseTime != other.releaseTime) return false
        if (releaseTimestamp != other.releaseTimestamp) return false
        if (taskExpiration != other.taskExpiration) return false
        if (taskExTimestamp != other.taskExTimestamp) return false
        if (applicationExpiration != other.applicationExpiration) return false
        if (applicationExTimestamp != other.applicationExTimestamp) return false
        // List equality compares the images element by element, in order, using their own equals.
        if (detailImages != other.detailImages) return false
        if (done != other.done) return false
        if (moreVideo != other.moreVideo) return false
        if (salesChannel != other.salesChannel) return false
        if (KSCommodityUrl != other.KSCommodityUrl) return false
        if (KSSellingPrice != other.KSSellingPrice) return false
        if (KSSoldVolume != other.KSSoldVolume) return false
        if (KSCommissionRate != other.KSCommissionRate) return false
        if (KSCommissionFee != other.KSCommissionFee) return false
        if (mParentCId != other.mParentCId) return false

        return true
    }

    /**
     * Zero tells Parcelable that the flattened object carries no special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0
}
