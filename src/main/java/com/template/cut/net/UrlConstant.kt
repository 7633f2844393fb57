/*
 * Holds the server endpoints: a mutable base address plus relative API paths as compile-time
 * constants. retarget is an OkHttp interceptor body that sends each outgoing request to whatever
 * BASE_URL holds at that moment. Changing BASE_URL therefore moves later requests without
 * rebuilding the client.
 */
package com.template.cut.net

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/*
* api 管理
* */
interface UrlConstant {

    companion object {
        /**
         * Paths below are relative and carry no leading slash, so they join onto this base.
         * One setting: the system property cut.baseUrl sets it at start, tests may set it later;
         * every request reads it when it is sent (retarget).
         */
        @JvmStatic
        var BASE_URL: String = System.getProperty("cut.baseUrl") ?: "https://service.example"

        /**
         * Sends a request to the scheme, host and port of the current BASE_URL.
         */
        @JvmStatic
        fun retarget(chain: Interceptor.Chain): Response {
            // toHttpUrl throws IllegalArgumentException when BASE_URL is not a valid http or https
            // URL, so a bad setting makes the request fail here.
            val base = BASE_URL.toHttpUrl()
            val url = chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
            // newBuilder keeps the method, headers and body, so only the target changes for the
            // rest of the chain.
            return chain.proceed(chain.request().newBuilder().url(url).build())
        }

        //账户概览
        const val OVERVIEW: String = "v1/koc/account/overview"

        //微信登录
        const val WX_LOGIN: String = "v1/user/login/"
        /**
         * Unlike WX_LOGIN above, this path has no trailing slash. A slash is kept exactly as
         * written when the path is joined.
         */
        const val QUERY_USERINFO: String = "v1/user/info"

        //查询用户分享码
        const val QUERY_INVITAION: String = "v1/koc/user/code"

        //邀请关系
        const val QUERY_INVITATIONME: String = "v1/koc/user/inviter"

        //分享用户输入邀请码
        const val BIND_INVITATION: String = "v1/koc/user/binding"

        //首页例子视频列表
        const val FIRST_VIDEO: String = "v1/se/screen/videos"

        //VIP信息列表
        const val QUERY_VIPINFO: String = "v1/balance/order/all"

        //支付宝支付
        const val ALI_PAY: String = "v1/ali/pay/prepay/"

        //微信支付
        const val WX_PAY: String = "v1/wechat/pay/prepay/"

        //查看虚拟商品列表
        const val GET_GOODS: String = "v2/good/virtual/"

        //单个视频分析
        const val ANALYSIS_VIDEO: String = "v1/watermark/unifiedparse/"

        //用户被冻结的金额
        const val BALANCE_BLOCKED_LIST: String = "v1/koc/cps/frozen/tasks"
        const val BALANCE_UNBLOCKED_LIST: String = "v1/koc/cps/gain/tasks"
        const val BALANCE_WITHDRAWAL_LIST: String = "v1/koc/cps/withdrawal/records"

        const val DETAILS: String = "v1/koc/account/details"

        //配音校验
        const val CONFIG_DUBBING: String = "v1/dubbing/voice/recognition"
        const val DUBBING_TASKID_END: String = "v1/dubbing/recognition/task"

        //艺人sku查询
        const val DUBBER_LIST: String = "v1/dubbing/dubbers"
        /**
         * The dubber paths differ only at the end: dubber versus dubbers, and collection/dubber
         * versus collection/dubbers. Picking the exact constant matters.
         */
        const val DUBBER_TITLE: String = "v1/dubbing/dubber/classifications"
        const val DUBBER_DETAILS: String = "v1/dubbing/dubber"
        const val DUBBER_COLLECTION: String = "v1/dubbing/collection/dubber"
        const val DUBBER_COLLECTION_LIST: String = "v1/dubbing/collection/dubbers"

        //配音
        const val CREATE_DUBBING_TASK: String = "v1/dubbing/voice/task"
        /**
         * Task query and submission use different segments: synthesis/task versus voice/synthesis.
         */
        const val QUERY_VOICE_TASK: String = "v1/dubbing/synthesis/task"
        const val PUSH_VOICE_TASK: String = "v1/dubbing/voice/synthesis"
        //课程
        const val  COURSE_LIST: String="v1/dubbing/cycases"

        const val QUERY_CANVAS_IMAGES: String = "v1/se/canvas/images"

        const val QUERY_EXMAINE: String = "v1/product/info"

        /**
         * Reading and logging generation counts share the v1/koc/times prefix.
         */
        const val QUERY_GENERATION_COUNT: String = "v1/koc/times/info"

        const val UPDATE_GENERATION_COUNT: String = "v1/koc/times/log"

        //背景音乐分类
        const val BACK_MUSIC_TITLE: String = "v1/dubbing/music/classifications"
        const val BACK_MUSIC_LIST: String = "v1/dubbing/musics"

        //查看详情
        const val TASK_DETAILS: String = "v1/koc/task/detail"

        //综艺收益榜
        const val SALES_RANKING: String = "v1/koc/rank/sales"

        //好友榜
        const val FRIENDS_RANKING:String="v1/koc/rank/friends"

        //充值榜
        const val RECHARGES_RANKING:String="v1/koc/rank/recharges"

        //一级好友收益明细
        const val ONE_FRIENDS:String="v1/koc/friend1/account"

        //二级好友收益明细
        const val TWO_FRIENDS:String="v1/koc/friend2/account"

        //综艺产品好友总收益列表
        const val FRIENDS_DETAILS:String="v1/koc/friends/incomes"

        //商品标签列表
        const val HOME_CLASSIFICATIONS:String="v1/koc/commodity/classifications"

        //商品列表
        const val HOME_GOOD_COMMODITIES:String="v1/koc/commodities"
        //主播测提现选项
        const val WX_MONEY_SELECT:String="v1/koc/withdrawal/options"
        const val WX_MONEY_GET:String="v1/koc/withdrawal/submit"
        /**
         * This is not the same as BALANCE_WITHDRAWAL_LIST, whose path has an extra cps segment.
         */
        const val WX_RECORD:String="v1/koc/withdrawal/records"

        //主播测获取个人抖音
        const val DY_BINDING:String="v1/user/dy/binding"
        const val DY_ISBINDING:String="v1/user/dy/status"
        const val DY_GETINFO:String="v1/user/dy/info"
    }
}
