/*
 * Declares the client side of the app's HTTP API as a Retrofit interface: a Retrofit instance
 * built elsewhere generates an implementation whose suspend functions each perform one request and
 * decode the response body. Most responses arrive wrapped in BaseBean, or BasePageBean for paged
 * lists, with the payload type as the generic argument. A few methods decode into their own state
 * types instead. Methods without a fixed path take the endpoint at call time through an @Url
 * parameter, so the caller must supply a full URL or a path that resolves against the configured
 * base URL. GET parameters travel as query strings and form POSTs as url-encoded fields.
 */
package com.template.cut.app

import com.template.cut.base.AITaskInfoBean
import com.template.cut.base.AITaskSubmitBean
import com.template.cut.base.AccountOverall
import com.template.cut.base.AiImgTaskBean
import com.template.cut.base.AiTimesBean
import com.template.cut.base.AliPayBean
import com.template.cut.base.BackMusicState
import com.template.cut.base.BaseBean
import com.template.cut.base.BasePageBean
import com.template.cut.base.BindInvitationStates
import com.template.cut.base.CDKBean
import com.template.cut.base.CanvasImage
import com.template.cut.base.ChangeTextState
import com.template.cut.base.ClassState
import com.template.cut.base.CloudCutAccountBean
import com.template.cut.base.CloudCutBalanceDetailsBean
import com.template.cut.base.CloudCutTaskBean
import com.template.cut.base.CloudCutTaskDetailsBean
import com.template.cut.base.CloudCutTaskDetailsWorksBean
import com.template.cut.base.CloudCutTaskResultBean
import com.template.cut.base.ConfigDubbingTaskId
import com.template.cut.base.ConfigureBean
import com.template.cut.base.CourseBean
import com.template.cut.base.CutTaskLevelsBean
import com.template.cut.base.CutTaskListBean
import com.template.cut.base.DeliveryMoneyRanking
import com.template.cut.base.DetailedStates
import com.template.cut.base.DouYinInfoBean
import com.template.cut.base.DubberListState
import com.template.cut.base.DubberSystemCollection
import com.template.cut.base.DubbingDetailsState
import com.template.cut.base.DubbingState
import com.template.cut.base.DyIsBindState
import com.template.cut.base.DyUserInfoState
import com.template.cut.base.FirstVideoState
import com.template.cut.base.FreeExampleBean
import com.template.cut.base.FreePaintingBean
import com.template.cut.base.FriendsData
import com.template.cut.base.FriendsNumberRanking
import com.template.cut.base.GenerationCount
import com.template.cut.base.GoodsMaterialBean
import com.template.cut.base.GoodsVideoExamplesBean
import com.template.cut.base.HelpInfo
import com.template.cut.base.HomeTaskState
import com.template.cut.base.ImageChangeTextState
import com.template.cut.base.InvitationCode
import com.template.cut.base.InvitationMeInfoState
import com.template.cut.base.MaterialCollegeCourseBean
import com.template.cut.base.MaterialStates
import com.template.cut.base.OverviewStates
import com.template.cut.base.PeascodOfficeInfoBean
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.base.PeascodOfficeVideoDetailsBean
import com.template.cut.base.PeascodVideoBean
import com.template.cut.base.PeascodVideoExampleBean
import com.template.cut.base.PicTxtBean
import com.template.cut.base.ProductInfoBean
import com.template.cut.base.PurchaseInfo
import com.template.cut.base.QueryPhshVoiceDataState
import com.template.cut.base.QuestionBean
import com.template.cut.base.QuestionDetailsBean
import com.template.cut.base.RechargeMoneyRanking
import com.template.cut.base.ResourceBean
import com.template.cut.base.SYJAiTaskInfo
import com.template.cut.base.SYJCategoryBean
import com.template.cut.base.SYJInfoBean
import com.template.cut.base.ShortVideoDetailsBean
import com.template.cut.base.ShortVideoListBean
import com.template.cut.base.TaskBean
import com.template.cut.base.TaskDetailsBean
import com.template.cut.base.TaskOpenStatus
import com.template.cut.base.TaskStateBean
import com.template.cut.base.TaskUltimateDetailsState
import com.template.cut.base.TaskVideoBean
import com.template.cut.base.UpgradeBean
import com.template.cut.base.UserInfoState
import com.template.cut.base.VipDataState
import com.template.cut.base.WXPayBean
import com.template.cut.base.WxMoneySelectState
import com.template.cut.base.WxSubmitMoneyState
import com.template.cut.base.WxSubmitRecordState

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * A fixed relative path like this one is resolved against the base URL of the Retrofit
     * instance and sends no parameters. For a suspend method that returns a body type, a non-2xx
     * HTTP status throws HttpException and a network failure throws IOException, so callers must
     * catch these. Neither case comes back as null. The nullable return type only allows for an
     * empty body. Business-level errors are still returned inside the BaseBean envelope, so
     * callers must check its status fields.
     */
    @GET("v1/koc/account/overview2")
    suspend fun requestAccountOverall(): BaseBean<AccountOverall>?

    @FormUrlEncoded
    @POST("v1/verification/code/issue/")
    suspend fun loginWithGetVerify(
        @Field("phoneNum") phoneNum: String,
        @Field("packageName") packageName: String,
    ): BaseBean<Any>?

    @FormUrlEncoded
    @POST("v5/user/login/")
    suspend fun loginWithPhoneAndVerify(
        @Field("phoneNum") phoneNum: String,
        @Field("code") code: String
    ): BaseBean<UserInfoState>?

    @GET
    suspend fun analysisJson(
        @Url requestPath: String,
    ): ChangeTextState?

    @GET
    suspend fun analysisImgJson(
        @Url requestPath: String,
    ): ImageChangeTextState?

    @GET()
    suspend fun queryCanvasBgImages(
        @Url requestPath: String,
    ): BaseBean<ArrayList<CanvasImage>>?

    @GET()
    suspend fun queryUserInfo(
        @Url requestPath: String,
    ): BaseBean<UserInfoState>?

    @FormUrlEncoded
    @POST()
    suspend fun aliPay(
        @Url requestPath: String,
        @FieldMap paramsMap: HashMap<String, String>
    ): BaseBean<AliPayBean>?

    @POST()
    suspend fun queryVipInfo(
        @Url requestPath: String,
    ): BaseBean<List<PurchaseInfo>>?

    @GET()
    suspend fun wxRecorde(
        @Url requestPath: String,
    ): BasePageBean<ArrayList<WxSubmitRecordState>>?

    @GET()
    suspend fun wxMoneySelect(
        @Url requestPath: String,
    ): BaseBean<ArrayList<WxMoneySelectState>>?

    @FormUrlEncoded
    @POST()
    suspend fun wxSubmitMoney(
        @Url requestPath: String,
        @FieldMap paramsMap: HashMap<String, Int>
    ): BaseBean<WxSubmitMoneyState>?

    @GET()
    suspend fun getCommoditiles(
        @Url requestPath: String,
        @Query("pageIdx") pageIdx: Int,
        @Query("cid") classification: Int,
        @Query("needShuffle") sort: Int,
        @Query("material") material: Int,
        @Query("salesChannel") terminal: Int,
        @Query("sort") sortCondition: String,
    ): BasePageBean<ArrayList<HomeTaskState>>?

    /**
     * 记录商品剪辑操作
     * @param cid 商品分类id
     * @param salesChannel 销售渠道
     */
    @FormUrlEncoded
    @POST("v1/koc/log/commodity/cutting")
    suspend fun recordTask(
        @Field("cid") cid: Int,
        @Field("salesChannel") salesChannel: Int
    ): BaseBean<Any>?

    @FormUrlEncoded
    @POST()
    suspend fun getMaterialStates(
        @Url requestPath: String,
        @FieldMap paramsMap: HashMap<String, String>
    ): MaterialStates?

    @GET()
    suspend fun getOverview(
        @Url requestPath: String,
    ): BaseBean<ArrayList<OverviewStates>>?

    @GET()
    suspend fun getDistrDeliveryNumber(
        @Url requestPath: String,
    ): BaseBean<ArrayList<DeliveryMoneyRanking>>?

    @GET()
    suspend fun getDistrRecbargeNumber(
        @Url requestPath: String,
    ): BaseBean<ArrayList<RechargeMoneyRanking>>?

    @GET()
    suspend fun getDistrFriendsNumber(
        @Url requestPath: String,
    ): BaseBean<ArrayList<FriendsNumberRanking>>?

    @GET()
    suspend fun getClassifications(
        @Url requestPath: String,
        @Query("vip") vip: Int
    ): BaseBean<ArrayList<ClassState>>?

    @GET()
    suspend fun queryUserInvitation(
        @Url requestPath: String,
    ): BaseBean<InvitationCode>?

    @GET()
    suspend fun invitationMeInfo(
        @Url requestPath: String,
    ): BaseBean<InvitationMeInfoState>?

    @FormUrlEncoded
    @POST()
    suspend fun bindingInvitation(
        @Url requestPath: String,
        @FieldMap paramsMap: HashMap<String, String>
    ): BaseBean<BindInvitationStates>?

    @GET()
    suspend fun getFriends(
        @Url requestPath: String,
        @Query("pageIdx") pageIdx: Int,
        @Query("userId") userID: String = ""
    ): BasePageBean<ArrayList<FriendsData>>?

    /**
     * 获取好友收益明细
     * @param friendId 好友id
     */
    @GET("v1/koc/friend/incomes")
    suspend fun getFriendDetails(
        @Query("friendId") friendId: Int
    ): BaseBean<ArrayList<WxSubmitRecordState>>?

    @FormUrlEncoded
    @POST()
    suspend fun wxLogin(
        @Url requestPath: String,
        @FieldMap paramsMap: HashMap<String, String>
    ): BaseBean<UserInfoState>?

    @FormUrlEncoded
    @POST()
    suspend fun wxPay(
        @Url requestPath: String,
        @FieldMap paramsMap: HashMap<String, String>
    ): BaseBean<WXPayBean>?

    @GET()
    suspend fun getTaskDetails(
        @Url requestPath: String,
        @Query("taskId") taskId: Int,
    ): BaseBean<TaskUltimateDetailsState>?

    @GET()
    suspend fun getDetailed(
        @Url requestPath: String,
        @Query("pageIdx") pageIdx: Int,
        @Query("classification") classification: Int,
    ): BasePageBean<ArrayList<DetailedStates>>?

    @GET()
    suspend fun getDetailed(
        @Url requestPath: String,
        @Query("pageIdx") pageIdx: Int,
    ): BasePageBean<ArrayList<DetailedStates>>?

    @GET()
    suspend fun getMyTaskType(
        @Url requestPath: String,
        @Query("pageIdx") pageIdx: Int,
        @Query("needShuffle") sort: Int,
        @Query("salesChannel") terminal: Int,
        @Query("sort") sortCondition: String,
    ): BasePageBean<ArrayList<HomeTaskState>>?

    @GET()
    suspend fun getBalanceDetailsList(
        @Url requestPath: String,
        @Query("pageIdx") pageIdx: Int,
    ): BasePageBean<ArrayList<CloudCutBalanceDetailsBean>>?

    @GET("v1/koc/cps/user/account")
    suspend fun getCloudCutAccountInfo(): BaseBean<CloudCutAccountBean>?

    @GET("v1/koc/cps/task/list")
    suspend fun getCloudCutTaskList(
        @Query("cid") cid:Int,
        @Query("pageIdx") pageIdx:Int
    ): BasePageBean<ArrayList<CloudCutTaskBean>>?

    /**
     * 获取云剪任务分类
     */
    @GET("v1/koc/cps/task/classifications")
    suspend fun getCloudCutCategory(): BaseBean<ArrayList<ClassState>>?

    /**
     * 获取云剪用户作品列表
     */
    @GET("v1/koc/cps/user/videos")
    suspend fun getCloudCutUserWorks(@Query("pageIdx") pageIdx: Int): BasePageBean<ArrayList<CloudCutTaskResultBean>>?

    @FormUrlEncoded
    @POST("v1/koc/cps/task/apply")
    suspend fun submitTaskApply(@Field("taskId") taskId: Int): BaseBean<CloudCutTaskResultBean>?

    @FormUrlEncoded
    @POST("v1/koc/cps/video/submit")
    suspend fun submitTaskVideoApply(
        @Field("taskId") taskId: Int,
        @Field("shareUrl") shareUrl: String
    ): BaseBean<CloudCutTaskResultBean>?

    @GET("v1/koc/cps/withdrawal/submit")
    suspend fun submitCloudCutWithdrawal(): BaseBean<Any>?


    @GET("v1/koc/cps/task/info")
    suspend fun getCloudCutTaskDetails(
        @Query("id") id: Int
    ):BaseBean<CloudCutTaskDetailsBean>?

    /**
     * @param id 任务id
     * @param pageIdx 分页索引
     */
    @GET("v1/koc/cps/task/videos")
    suspend fun getCloudCutTaskWorksList(
        @Query("id") id: Int,
        @Query("pageIdx") pageIdx: Int
    ): BasePageBean<ArrayList<CloudCutTaskDetailsWorksBean>>?
    

    @GET("v1/ait2i/t2t/task/info")
    suspend fun getAITaskInfo(
        @Query("taskNo") taskNo: String
    ): BaseBean<AITaskInfoBean>?

    @GET()
    suspend fun getGoods(
        @Url requestPath: String,
        @Query("category") category: Int,
    ): BaseBean<VipDataState>?

    @POST()
    suspend fun requestFirstVideo(
        @Url requestPath: String,
    ): BaseBean<FirstVideoState>?

    @GET("v1/koc/cut/task/classifications")
    suspend fun getCuTaskCategory(): BaseBean<ArrayList<ClassState>>?

    @GET("v1/koc/cut/tasks")
    suspend fun getCutTaskList(@Query("cid") cid: Int): BaseBean<ArrayList<CutTaskListBean>>?

    @GET("v1/ait2i/task/info")
    suspend fun getTaskDetails(@Query("taskNo") taskNo: String): BaseBean<TaskDetailsBean>?

    /**
     * @param status 任务状态
     * @param pageIdx 页索引
     * @param pageSize 每页任务条数
     */
    @GET("v1/ait2i/task/list")
    suspend fun getTaskList(
        @Query("status") status: String,
        @Query("pageIdx") pageIdx: Int,
        @Query("pageSize") pageSize: Int
    ): BasePageBean<ArrayList<AiImgTaskBean>>?

    @GET("v1/ait2i/free/painting")
    suspend fun getFreePainting(
        @Query("fid") fid: Int
    ): BaseBean<FreePaintingBean>?

    /**
     * @param pageIdx 分页索引
     * @param pageSize 每页显示条数
     * @param needShuffle 是否乱序
     */
    @GET("v1/ait2i/frees")
    suspend fun getFreeExamples(
        @Query("pageIdx") pageIdx: Int,
        @Query("pageSize") pageSize: Int,
        @Query("needShuffle") need: Int
    ): BasePageBean<ArrayList<FreeExampleBean>>?

    @GET("v1/ait2i/sentences")
    suspend fun getTxtExamples(): BaseBean<ArrayList<FreeExampleBean>>?

    @GET("v1/ait2i/t2t/task/info")
    suspend fun getRegistrationTaskState(
        @Query("userId") userId: String,
    ): BaseBean<AITaskInfoBean>?

    @GET()
    suspend fun getDubbingTaskIdEnd(
        @Url requestPath: String,
        @Query("taskId") taskId: String,
    ): BaseBean<DubbingState>?

    @GET()
    suspend fun requestDubberList(
        @Url requestPath: String,
        @Query("pageIdx") pageIdx: Int,
        @Query("classificationId") classificationId: Int,
        @Query("needShuffle") need: Int
    ): BasePageBean<ArrayList<DubberListState>>?

    @FormUrlEncoded
    @POST()
    suspend fun getConfigDubbing(
        @Url requestPath: String,
        @FieldMap paramsMap: HashMap<String, String>
    ): BaseBean<ConfigDubbingTaskId>?

    /**
     * 获取收藏的配音员列表
     *
     * @param pageIdx 页索引
     */
    @GET()
    suspend fun requestDubberCollection(
        @Url requestPath: String,
        @Query("pageIdx") pageIdx: Int
    ): BasePageBean<ArrayList<DubberListState>>?

    @GET()
    suspend fun requestDubberDetails(
        @Url requestPath: String,
        @Query("dubberId") dubberId: Int,
    ): BaseBean<DubbingDetailsState>?

    @GET()
    suspend fun requestDubberTitle(
        @Url requestPath: String,
    ): BaseBean<ArrayList<ClassState>>?

    @GET()
    suspend fun queryPhshVoiceTask(
        @Url requestPath: String,
        @Query("taskId") taskId: String,
    ): BaseBean<QueryPhshVoiceDataState>?

    @GET()
    suspend fun requestBackMusicList(
        @Url requestPath: String,
        @Query("pageIdx") pageIdx: Int,
        @Query("classificationId") classificationId: Int,
        @Query("needShuffle") need: Int
    ): BasePageBean<ArrayList<BackMusicState>>?

    @GET()
    suspend fun requestBackMusicTitle(
        @Url requestPath: String,
    ): BaseBean<ArrayList<ClassState>>?

    @FormUrlEncoded
    @POST()
    suspend fun pushVoiceTask(
        @Url requestPath: String,
        @FieldMap paramsMap: HashMap<String, String>
    ): BaseBean<ConfigDubbingTaskId>?

    @FormUrlEncoded
    @POST()
    suspend fun createDubberTask(
        @Url requestPath: String,
        @FieldMap paramsMap: HashMap<String, Any>
    ): BaseBean<ConfigDubbingTaskId>?

    @FormUrlEncoded
    @POST()
    suspend fun changeDubbingDubberCollection(
        @Url requestPath: String,
        @FieldMap paramsMap: HashMap<String, Int>
    ): BaseBean<DubberSystemCollection>?

    @GET("v1/koc/times/info")
    suspend fun queryGenerationCount(
    ): BaseBean<GenerationCount>?

    @FormUrlEncoded
    @POST()
    suspend fun updateGenerationCount(
        @Url requestPath: String,
        @Field("times") times: Int,
    ): BaseBean<GenerationCount>?

    /**
     * 获取商品详情素材
     *
     * @param cid 商品分类id
     * @return BaseBean<GoodsMaterialBean>
     */
    @GET("v1/koc/commodity/materials")
    suspend fun getGoodsMaterial(
        @Query("cid") cid: Int
    ): BaseBean<GoodsMaterialBean>?


    /**
     * 获取商品视频列表
     *
     * @param pageIdx 分页索引
     * @param cid 商品分类id
     */
    @GET("v1/koc/commodity/videos")
    suspend fun getGoodsVideos(
        @Query("pageIdx") pageIdx: Int,
        @Query("cid") cid: Int
    ): BasePageBean<ArrayList<GoodsVideoExamplesBean>>?

    /**
     * 获取首页lamb模式分类接口
     */
    @GET("v1/koc/syj/classifications")
    suspend fun getSYJCategories(): BaseBean<ArrayList<SYJCategoryBean>>?

    /**
     *
     * 获取lamb模式列表数据
     * @param cid 分类id
     */
    @GET("v1/koc/syj/items")
    suspend fun getSYJInfoList(
        @Query("cid") cid: Int,
        @Query("sid") sid: Int,
        @Query("pageIdx") pageIdx: Int
    ): BasePageBean<ArrayList<SYJInfoBean>>?

    /**
     *
     * 上报新人引导任务进度
     * @param id 任务id
     * @param progress 进度
     */
    @FormUrlEncoded
    @POST("v1/koc/newbie/task/update")
    suspend fun submitTaskProgress(
        @Field("id") id: Int, @Field("progress") progress: Int
    ): Any?

    /**
     * 获取新人引导课程列表
     */
    @GET("v1/koc/newbie/task/list")
    suspend fun getCourseTaskList(): BaseBean<ArrayList<TaskBean>>?

    /**
     * 获取新人引导课程预览视频链接
     * @param id 初始化新人引导课程列表数据接口的课程id
     */
    @GET("v1/koc/newbie/task/video")
    suspend fun getTaskVideoUrl(@Query("id") id: Int): BaseBean<TaskVideoBean>?

    /**
     * 获取新人引导课程开启状态
     * @param id 任务id
     */
    @GET("v1/koc/newbie/task/status")
    suspend fun getTaskOpenStatus(@Query("id") id: Int): BaseBean<TaskOpenStatus>?

    /**
     *
     * dy授权获取用户绑定信息
     */
    @GET
    suspend fun requestUserInfoBinding(
        @Url requestPath: String,
    ): BaseBean<DyUserInfoState>?

    /**
     * 根据授权code获取dy用户信息
     */
    @FormUrlEncoded
    @POST
    suspend fun dyRequestCodeBinding(
        @Url requestPath: String,
        @Field("code") code: String,
    ): BaseBean<DyUserInfoState>?

    /**
     * dy是否绑定
     */
    @GET
    suspend fun dyIsbinding(
        @Url requestPath: String,
    ): BaseBean<DyIsBindState>?

    @FormUrlEncoded
    @POST("v1/wechat/pay/prepay/")
    suspend fun wechatPay(
        @Field("goodId") goodId: String,
        @Field("lightningMaterialCourseId") lightningMaterialCourseId: String,
    ): BaseBean<WXPayBean>?

    /**
     * 获取剪辑任务等级
     */
    @GET("v1/koc/cut/task/levels")
    suspend fun getCutTaskLevels(): BaseBean<ArrayList<CutTaskLevelsBean>>?

    /**
     * 上传支付任务结果到服务器
     * @param tradeNo 交易单号
     * @param event   支付事件
     * @param subChannel 支付渠道
     */
    @FormUrlEncoded
    @POST("v1/conversion/event/report/log")
    suspend fun submitPayTask(
        @Field("tradeNo") tradeNo: String,
        @Field("event") even: String,
        @Field("subChannel") subChannel: String
    ): BaseBean<Any>?

    /**
     * 绑定微信公众号
     * @param code 微信授权code
     */
    @FormUrlEncoded
    @POST("v1/account/wechat/binding/")
    suspend fun bindWx(@Field("code") code: String): BaseBean<UserInfoState>?

    /**
     * 查询短视频任务列表
     * @param pageIdx 分页索引
     */
    @GET("v1/koc/xt/task/list")
    suspend fun getShortVideoList(@Query("pageIdx") pageIdx: Int): BasePageBean<ArrayList<ShortVideoListBean>>?

    /**
     * 查询短视频任务详情
     * @param id 任务id
     */
    @GET("v1/koc/xt/task/info")
    suspend fun getShortVideoDetails(
        @Query("id") id: Int,
    ): BaseBean<ShortVideoDetailsBean>?

    /**
     * 获取抖音的用户信息
     *
     */
    @GET("v1/koc/cps/dy/info")
    suspend fun getUserDYInfo(): BaseBean<DouYinInfoBean>?

    /**
     * 通过分享链接验证抖音用户信息
     * @param shareUrl 分享链接
     */
    @FormUrlEncoded
    @POST("v1/koc/cps/dy/verify")
    suspend fun verityDYInfo(@Field("shareUrl") shareUrl: String): BaseBean<DouYinInfoBean>?

    /**
     * 获取用户验证信息卡片列表
     */
    @GET("v1/koc/cps/user/cards")
    suspend fun getUserVerityCardList(): BaseBean<ArrayList<DouYinInfoBean>>?

    @FormUrlEncoded
    @POST("v1/user/dy/binding")
    suspend fun bindingDYInfo(@Field("code") code: String):BaseBean<DouYinInfoBean>?

    @GET("v1/product/info/")
    suspend fun getProductInfo(): BaseBean<ProductInfoBean>?

    /**
     * 图文讲单列表
     * @param pageIdx  分页索引
     */
    @GET("v1/koc/tlr/itsells")
    suspend fun getPicTxtList(@Query("pageIdx") pageIdx: Int): BasePageBean<ArrayList<PicTxtBean>>?

    /**
     * 图文讲单详情
     * @param id  id
     */
    @GET("v1/koc/tlr/itsell/info")
    suspend fun getPicTxtDetails(@Query("id") id:Int): BaseBean<PicTxtBean>?

    /**
     * 获取问题列表
     */
    @GET("v1/koc/qa/list")
    suspend fun getQuestionList(@Query("cid") cid: Int): BaseBean<ArrayList<QuestionBean>>?

    /**
     * 获取问题分类
     */
    @GET("v1/koc/qa/classifications")
    suspend fun getQuestionCategory(): BaseBean<ArrayList<QuestionBean>>?

    /**
     * 获取问题详情
     */
    @GET("v1/koc/qa/info")
    suspend fun getQuestionDetails(@Query("id") id: Int): BaseBean<QuestionDetailsBean>?

    /**
     * 获取渠道问题详情信息
     */
    @GET("v1/koc/qa/list")
    suspend fun getChannelQuestionDetails(@Query("channel") channel: Int):BaseBean<ArrayList<QuestionDetailsBean>>?

    /**
     * CDK激活
     * @param code 激活码
     */
    @FormUrlEncoded
    @POST("v1/koc/code/active")
    suspend fun requestCDK(@Field("code") code: String): BaseBean<CDKBean>?

    /**
     * 获取教务信息
     */
    @GET("v1/koc/wx/office")
    suspend fun getHelpInfo(@Query("channel") channel: String): BaseBean<HelpInfo>?

    /**
     * 生成视频任务列表
     * @param pageIdx  分页索引
     */
    @GET("v1/ait2i/t2v/task/list")
    suspend fun getPeascodVideoTaskList(
        @Query("status") status: Int,
        @Query("pageIdx") pageIdx: Int,
        @Query("pageSize") pageSize: Int
    ): BasePageBean<ArrayList<PeascodOfficeTaskInfo>>?

    /**
     * 生成视频任务详情
     * @param  taskNo  任务No
     */
    @GET("v1/ait2i/t2v/task/info")
    suspend fun getPeascodVideoTaskDetails(@Query("taskNo") taskNo: String): BaseBean<PeascodOfficeTaskInfo>?

    /**
     * 提交文字生成视频/专家模式任务
     * @param params 任务参数
     */
    @FormUrlEncoded
    @POST("v1/ait2i/t2v/task/submit")
    suspend fun submitPeascodVideoTask(@FieldMap params: HashMap<String, Any>): BaseBean<PeascodOfficeTaskInfo>?

    /**
     * 专家模式示例列表
     */
    @GET("v1/ait2i/t2v/demo/list")
    suspend fun getPeascodVideoExampleList(): BaseBean<ArrayList<PeascodVideoExampleBean>>?

    /**
     * 专家模式数字人列表
     */
    @GET("v1/livem/digital/humans")
    suspend fun getPeascodVideoList(): BaseBean<ArrayList<PeascodVideoBean>>?

    /**
     * 专家模式数字人详情
     */
    @GET("v1/livem/digital/human")
    suspend fun getPeascodVideoDetails(@Query("id") id: Int): BaseBean<PeascodOfficeVideoDetailsBean>?

    /**
     * 获取专家模式教务信息
     */
    @GET("v1/livem/digital/office")
    suspend fun getPeascodOfficeInfo(): BaseBean<PeascodOfficeInfoBean>?

    /**
     * 提交lamb模仿任务
     * @param itemId 商品id
     */
    @FormUrlEncoded
    @POST("v1/koc/syj/imitation/submit")
    suspend fun submitSYJAiTask(@Field("itemId") itemId: Int): BaseBean<SYJAiTaskInfo>?

    /**
     * 获取lamb模仿任务详情
     * @param taskNo 任务No
     */
    @GET("v1/koc/syj/imitation/info")
    suspend fun getSYJAiTaskDetails(@Query("taskNo") taskNo: String): BaseBean<SYJAiTaskInfo>?

    /**
     * 获取课程列表
     */
    @GET
    suspend fun getCourse(@Url requestPath:String):BaseBean<List<CourseBean>>?

    /**
     * 获取配置信息
     */
    @GET("v1/ait2i/configurations")
    suspend fun getConfigureInfo():BaseBean<ConfigureBean>?

    /**
     * 提交智能绘图、智能AI视频任务
     * @param params 任务参数
     */
    @FormUrlEncoded
    @POST("v1/ait2i/bd/task/submit")
    suspend fun submitTask(@FieldMap params: HashMap<String, Any>): BaseBean<TaskStateBean>?

    @POST("v1/koc/interaction/submit/times")
    suspend fun submitAiTime(): BaseBean<AiTimesBean>?

    @GET("v1/koc/interaction/used/times")
    suspend fun getAiTimesByUser(): BaseBean<AiTimesBean>?

    /**
     * 获取ai生成次数
     */
    @GET("v1/koc/interaction/times")
    suspend fun requestAiTimes(): BaseBean<AiTimesBean>?

    @FormUrlEncoded
    @POST("v1/ait2i/t2t/task/submit")
    suspend fun submitAITextTask(
        @Field(value = "text") text: String
    ): BaseBean<AITaskSubmitBean>?

    /**
     * 获取素材或学院课程列表
     * @param categoryId  分类id
     * @param courseType  课程类型
     * @param pageIdx  分页索引
     */
    @GET("v1/lightning/material/courses/")
    suspend fun getMaterialOrCollegeCourses(
        @Query("categoryId") categoryId: Int,
        @Query("courseType") courseType: Int,
        @Query("pageIdx") pageIdx: Int
    ): BasePageBean<ArrayList<MaterialCollegeCourseBean>>?

    @GET("v1/lightning/material/course/")
    suspend fun getGoodsDetail(@Query("courseId") courseId: Int): BaseBean<MaterialCollegeCourseBean>?

    /**
     * 获取素材资源列表
     */
    @GET("v1/koc/ms/materials")
    suspend fun getResourceList(): BaseBean<ArrayList<ResourceBean>>?

    @FormUrlEncoded
    @POST("v1/phone/binding/")
    suspend fun loginBindPhone(
        @Field("phoneNum") phoneNum: String,
        @Field("code") code: String
    ): BaseBean<UserInfoState>?


    @POST("v2/jg/token/verify/")
    @FormUrlEncoded
    suspend fun loginWithPhone(@Field("loginToken") token: String): BaseBean<UserInfoState>?

    @FormUrlEncoded
    @POST("v1/product/version/verify/")
    suspend fun getUpgradeInfo(@Field("packageName") packageName: String,
                               @Field("versionCode") versionCode: String): BaseBean<UpgradeBean>?
}
