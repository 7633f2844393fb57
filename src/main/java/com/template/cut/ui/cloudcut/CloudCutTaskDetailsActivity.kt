/*
 * Shows the details of one cloud-cut task and drives the steps for taking it on. The screen loads
 * the task, its submitted works and the user's linked account state through the ViewModel, and
 * fills the data-bound views and adapters. ClickProxy gates its actions on VIP status and on the
 * account's bound and creatorStatus values. It can launch external apps after copying the relevant
 * link to the clipboard. The user's linked-account info is refreshed in every onResume, so
 * submitTask always branches on the latest state.
 */
package com.template.cut.ui.cloudcut

import android.content.ClipboardManager
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import appcheck.PackageChecker
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.CloudCutTaskDetailsAdapter
import com.template.cut.adapter.CloudCutTaskDetailsLimitAdapter
import com.template.cut.adapter.CloudCutTaskDetailsRewardAdapter
import com.template.cut.adapter.CloudCutTaskDetailsWorksAdapter
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.CloudCutTaskDetailsCommissionBean
import com.template.cut.base.CloudCutTaskDetailsPeopleBean
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.CloudCutTaskDetailsActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.douyinapi.DouyinManager
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.InvitationActivity
import com.template.cut.ui.activity.MainAccountRequest
import com.template.cut.ui.activity.RenderVideoActivity
import com.template.cut.ui.activity.VipActivity
import com.template.cut.ui.activity.getObject
import com.template.cut.ui.activity.putObject
import com.template.cut.utils.StringUtils
import com.template.cut.utils.copyContent
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.showRegistrationTaskStateDialog
import com.template.cut.utils.showTaskVideoHintDialog
import com.template.cut.utils.showTaskVideoLinkInputDialog

/**
 * The Activity owns the clipboard handle and the adapters. The ViewModel's observable fields
 * (taskId, taskDetails, worksList, dyInfo) are the state shared between the observers and the
 * click handlers.
 */
class CloudCutTaskDetailsActivity : BaseActivity() {
    private var dialog: AlertDialog? = null
    /**
     * Created lazily on first use, so screens that never copy anything never look up the system
     * service.
     */
    private val mClipManager: ClipboardManager by lazy {
        this@CloudCutTaskDetailsActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * This ViewModel is application-scoped so that the authorization result posted to dyshouquan
     * outside this Activity reaches the observer registered in submitTask.
     */
    private val mAppVM by lazy { getApplicatiionScopeViewModel(AppViewModel::class.java) }

    val mVM: CloudCutTaskDetailsViewModel by viewModels()

    private val mBinding by lazy { binding as CloudCutTaskDetailsActivityBinding }

    /**
     * Activity-scoped, so user-info refresh requests go to the same instance as other components
     * of this Activity.
     */
    val mainAccountRequest: MainAccountRequest by lazy {
        getActivityScopeViewModel(MainAccountRequest::class.java)
    }

    /**
     * The layout's ViewModel variable and the four adapters are all bound here, so the layout's
     * lists draw from the adapters created in this method.
     */
    override fun getDataBindingConfig(): DataBindingConfig {

        return DataBindingConfig(R.layout.cloud_cut_task_details_activity, BR.cloudCutTaskDetailsVM, mVM)
            .addBindinParam(BR.adapter, CloudCutTaskDetailsAdapter(this@CloudCutTaskDetailsActivity).apply {
                // Child views must be registered for their clicks to reach the item listener;
                // without this line the copy button would do nothing.
                addChildClickViewIds(R.id.tv_item_copy)
                //点击事件监听
                setOnItemClidListener { adapter, view, data, position ->
                    if (view.id == R.id.tv_item_copy) {
                        mClipManager.copyContent(data.content, "itemTxt")
                        this@CloudCutTaskDetailsActivity.showToast("已复制到剪贴板")
                    }
                }
            })
            .addBindinParam(BR.limitAdapter,CloudCutTaskDetailsLimitAdapter(this@CloudCutTaskDetailsActivity))
            .addBindinParam(BR.rewardAdapter,CloudCutTaskDetailsRewardAdapter(this@CloudCutTaskDetailsActivity))
            .addBindinParam(BR.worksAdapter,CloudCutTaskDetailsWorksAdapter(this@CloudCutTaskDetailsActivity).apply {
                //点击
                setOnItemClickListener { view, item, position ->
                    this@CloudCutTaskDetailsActivity.gotoActivity<RenderVideoActivity>(
                        Pair("renderVideoPath", item.video),
                        Pair("onlyLook", true),
                    )
                }
            })
            .addBindinParam(BR.click, ClickProxy())
    }

    override fun initView() {
        super.initView()

        // A missing extra yields 0, which submitTask treats as invalid task info and refuses.
        mVM.taskId.set(intent.getIntExtra("cloudCutTaskId", 0))
        // Recolors the matches of "1" inside the notice's existing text.
        mBinding.tvNotice.text = StringUtils.matcherSearchTitle("#FFFF5159",
            mBinding.tvNotice.text.toString(), "1")
        // On success both config lists get an all-zero entry inserted at index 0 before being
        // published. For example, two commission entries become three, with the zero entry first.
        // A reload fetches fresh data, so each load adds only one zero entry.
        mVM.result.observe(this) {
            if (it.status.success) {
                it.data.commissionConf =
                    it.data.commissionConf.toMutableList()
                        .also { it.add(0, CloudCutTaskDetailsCommissionBean(0, 0, 0)) }
                it.data.peopleConf =
                    it.data.peopleConf.toMutableList()
                        .also { it.add(0, CloudCutTaskDetailsPeopleBean(0, 0, 0, 0)) }
                mVM.taskDetails.set(it.data)
                // Builds the label text and highlights only the formatted rate inside it. The
                // red-packet line below does the same with the money string.
                mBinding.tvCommission.text = StringUtils.matcherSearchTitle("#FFDC7F0B",
                    "佣金"+it.data.getFormatCommissionRate(), it.data.getFormatCommissionRate())
                mBinding.tvRedPacket.text = StringUtils.matcherSearchTitle("#FFFF3200",
                    "红包"+it.data.getFormatCommissionMoneyStr()+"元", it.data.getFormatCommissionMoneyStr())
                loadFlowLayout(it.data.hashtag)
            }
        }
        // The request is sent only after its observer is registered, so the result cannot be
        // missed.
        mVM.getCloudCutTaskDetails()

        mVM.worksResult.observe(this) {
            if (it.status.success) {
                // A successful response with null data still resets the list to empty, so stale
                // works are not left showing.
                mVM.worksList.set(if (it.data==null) arrayListOf() else it.data.data)
            }
        }

        mVM.getTaskWorksList()

        mVM.dyResult.observe(this) {
            if (it.status.success&&it.data!=null) {
                mVM.dyInfo.set(it.data!!.copy())
            }
        }

        // A successful bind leads to the verification screen through the state dialog. A failure,
        // or a null payload, shows only the server's message.
        mVM.dyBindResult.observe(this) {
            if (it.data!=null&&it.status.success) {
                it.data!!.reauthorize
                showRegistrationTaskStateDialog {
                    gotoActivity<CloudCutVerityActivity>()
                }

            }else{
                showToast(it.status.content)
            }
        }

        // Only a successful apply reloads the task details. The hint dialog and the toast appear
        // whatever the result. Confirming the hint opens the link input dialog, which sends the
        // entered link for video review.
        mVM.taskApplyResult.observe(this) {
            if (it.status.success&&it.data!=null) {
                mVM.getCloudCutTaskDetails()
            }
            showTaskVideoHintDialog(
                confirm = {
                    showTaskVideoLinkInputDialog {
                        mVM.submitTaskVideoApply(it) // 提交任务视频链接
                    }
                },
            )
            showToast(it.status.content)

        }
        mVM.taskVideoApplyResult.observe(this) {
            if (it.status.success&&it.data!=null) {
                showToast("视频已提交，正在审核中...")
            }else{
                showToast(it.status.content)
            }
        }

        // Activation counts only when the status succeeds and the payload result equals "success".
        // The cached user info is then marked vipGrade 1, written back, and a fresh user-info
        // request is triggered.
        mVM.cdkResult.observe(this@CloudCutTaskDetailsActivity) {
            if (it.status.success&&it.data.result=="success") {
                dialog?.dismiss()
                showToast("激活码激活成功，欢迎使用")
                val userInfoBean =
                    mmkv.getObject("userInfoBean", UserInfoState::class.java)
                userInfoBean?.apply {
                    vipGrade = 1
                }
                mmkv.putObject("userInfoBean", userInfoBean)
                mainAccountRequest.notifyUserInfo.postValue(true)
                mainAccountRequest.requestMyInfo()
            }else{
                showToast(it.status.content)
            }
        }
    }
    //横向显示流式关键字
    private fun loadFlowLayout(list:List<String>) {
        //清空数据
        mBinding.flowLayout.removeAllViews()
        // Views are cleared first, so repeated loads do not stack tags. An empty list leaves the
        // layout empty.
        for (s in list) {
            // Inflating with attachToRoot false lets the parent's layout params apply, and the
            // addView below then attaches the view exactly once.
            val view = LayoutInflater.from(this).inflate(R.layout.flow_tag_layout,mBinding.flowLayout,false)
            view.findViewById<TextView>(R.id.tv_item_tag).apply {
                text = s
                setOnClickListener{
                    mClipManager.copyContent(s, "tag")
                    showToast("已复制话题标签")
                }
            }
            //将view添加到flowlayout中
            mBinding.flowLayout.addView(view)
        }
    }
    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()


    }

    /**
     * Runs on every return to the screen, for example after the verification pages, so dyInfo
     * reflects the latest bound or creatorStatus state.
     */
    override fun onResume() {
        super.onResume()
        mVM.getUserDYInfo()
    }

    /** 点击 */
    inner class ClickProxy {

        /** 返回 */
        fun back() {
            finish()
        }

        /** 提交任务 */
        fun submitTask() {
            // Checks run in order: VIP first, then a valid taskId, then loaded dyInfo. While
            // dyInfo is still null the tap is silently ignored.
            if (!isVip()) {
                if(getRealChannel()=="toutiao_qw"){
                    CdkDialog(mActivity!!).apply {
                    }.show(supportFragmentManager)
                }else{
                    VipDialog(mActivity!!,  {
                        this@CloudCutTaskDetailsActivity.gotoActivity<VipActivity>()
                    }, {
                    }).apply {
                    }.show(supportFragmentManager)
                }

                return
            }
            if (mVM.taskId.get()==0){
                showToast("任务信息有误，请重新进入当前页面")
                return
            }
            if (mVM.dyInfo.get()==null) {
                return
            }
            // Only a bound account with creatorStatus 2 may apply. An unbound account goes to
            // authorization, and status -1 or 0 asks for verification again. Any other status on a
            // bound account, for example 1, opens the card screen.
            if (mVM.dyInfo.get()!!.bound&&mVM.dyInfo.get()!!.creatorStatus==2) {
                mVM.submitTaskApply()
            }else if (!mVM.dyInfo.get()!!.bound) {
                // Each tap replaces the previous observer, so one authorization result triggers a
                // single bindDYInfo call.
                mAppVM.dyshouquan.removeObservers(this@CloudCutTaskDetailsActivity)
                mAppVM.dyshouquan.observe(this@CloudCutTaskDetailsActivity) {
                    if (it!=null) {
                        // An error code of 0 passes the returned authCode to bindDYInfo. -2 and
                        // all other codes only show a toast, as does a null result.
                        when (it.errorCode) {
                            -2 -> {
                                showToast("用户手动取消")
                            }
                            0 -> {
                                showToast("抖音授权成功，前往认证")
                                mVM.bindDYInfo(it.authCode)
                            }
                            else -> {
                                showToast("未知错误")
                            }
                        }
                    }else{
                        showToast("抖音授权失败请重试")
                    }
                }
                // Authorization is started only after the observer is attached, so its result is
                // delivered to the handler above.
                DouyinManager.INSTANCE.openDouyinApi(this@CloudCutTaskDetailsActivity)
            }else if (mVM.dyInfo.get()!!.creatorStatus==-1||mVM.dyInfo.get()!!.creatorStatus==0) {
                showToast("未认证，请重新认证")
                this@CloudCutTaskDetailsActivity.showRegistrationTaskStateDialog {
                    gotoActivity<CloudCutVerityActivity>()
                }
            } else {
                gotoActivity<CloudCutVerityCardActivity>()

            }

        }
        //需要复制的类型  1复制商品链接    2复制网盘链接   3复制话题标签    0复制门店名称
        fun copyContent(editPos: Int) {
            // Both texts start empty. An editPos outside 0 to 3 leaves them empty, and nothing is
            // copied.
            var content = ""
            var toastTxt = ""

            when (editPos) {
                0 -> {
                    // The force-unwraps assume a successful details load has already set
                    // taskDetails.
                    content = mVM.taskDetails.get()!!.shopName
                    toastTxt = "门店名称已复制到剪贴板"
                }
                1 -> {
                    content = mVM.taskDetails.get()!!.commodityUrl
                    toastTxt = "商品链接已复制到剪贴板"
                }
                2 -> {
                    content = mVM.taskDetails.get()!!.pan
                    toastTxt = "网盘链接已复制到剪贴板"
                    // The link is chosen first, but a non-VIP user gets the upgrade dialog and the
                    // method returns before anything is copied.
                    if(!isVip()){
                        if(getRealChannel()=="toutiao_qw"){
                            CdkDialog(mActivity!!).apply {
                            }.show(supportFragmentManager)
                        }else{
                            VipDialog(mActivity!!,  {
                                this@CloudCutTaskDetailsActivity.gotoActivity<VipActivity>()
                            }, {
                            }).apply {
                            }.show(supportFragmentManager)
                        }
                        return
                    }
                }
                3 -> {
                    content = ""
                    // Tags are joined with no separator. For example, ["#a", "#b"] gives "#a#b".
                    for (i in mVM.taskDetails.get()!!.hashtag) {
                        content += i
                    }
                    toastTxt = "话题标签已复制到剪贴板"
                }
            }
            // Skips both the copy and the toast when the chosen field is empty.
            if (content.isNotEmpty()) {
                mClipManager.copyContent(content, "content")
                showToast(toastTxt)
            }
        }

        /** 前往网盘 */
        fun toBaiDuDisk() {
            // Repeats the VIP gate so that a non-VIP user never reaches the package check.
            // copyContent(2) then passes its own gate.
            if(!isVip()){
                if(getRealChannel()=="toutiao_qw"){
                    CdkDialog(mActivity!!).apply {
                    }.show(supportFragmentManager)
                }else{
                    VipDialog(mActivity!!,  {
                        this@CloudCutTaskDetailsActivity.gotoActivity<VipActivity>()
                    }, {
                    }).apply {
                    }.show(supportFragmentManager)
                }
                return
            }
            copyContent(2)
            // The app is launched only if it is installed and returns a launch intent. A null
            // intent silently does nothing.
            if (PackageChecker.isInstalled(this@CloudCutTaskDetailsActivity,"com.baidu.netdisk")) {
                val launchIntent = applicationContext.packageManager.getLaunchIntentForPackage("com.baidu.netdisk")
                launchIntent?.let { startActivity(launchIntent) }
            }else{
                showToast("请先安装百度网盘APP")
            }
        }

        /** 前往分享界面 */
        fun share() {
            gotoActivity<InvitationActivity>()
        }

        /** 前往我的名片认证界面 */
        fun toMyCard() {
            gotoActivity<CloudCutVerityCardActivity>()
        }

        /** 点击跳转到抖音 */
        fun copyLinkToDY() {
            // salesChannel 0 selects the first pair of packages, and any other value selects the
            // second pair. In each pair the first installed package wins. The product link is
            // copied just before that app is launched.
            if (mVM.taskDetails.get()!!.salesChannel==0){
                if (PackageChecker.isInstalled(this@CloudCutTaskDetailsActivity,"com.ss.android.ugc.aweme")) {
                    copyContent(1)
                    val packageName = "com.ss.android.ugc.aweme" // 要启动的应用包名
                    val launchIntent = applicationContext.packageManager.getLaunchIntentForPackage(packageName)
                    launchIntent?.let { startActivity(launchIntent) }
                }else if (PackageChecker.isInstalled(this@CloudCutTaskDetailsActivity,"com.ss.android.ugc.aweme.lite")) {
                    copyContent(1)
                    val packageName = "com.ss.android.ugc.aweme.lite" // 要启动的应用包名
                    val launchIntent = applicationContext.packageManager.getLaunchIntentForPackage(packageName)
                    launchIntent?.let { startActivity(launchIntent) }
                }else{
                    showToast("请先安装抖音app")
                }
            }else{
                if (PackageChecker.isInstalled(this@CloudCutTaskDetailsActivity,"com.smile.gifmaker")) {
                    copyContent(1)
                    val packageName = "com.smile.gifmaker" // 要启动的应用包名
                    val launchIntent = applicationContext.packageManager.getLaunchIntentForPackage(packageName)
                    launchIntent?.let { startActivity(launchIntent) }
                }else if (PackageChecker.isInstalled(this@CloudCutTaskDetailsActivity,"com.kuaishou.nebula")) {
                    copyContent(1)
                    val packageName = "com.kuaishou.nebula" // 要启动的应用包名
                    val launchIntent = applicationContext.packageManager.getLaunchIntentForPackage(packageName)
                    launchIntent?.let { startActivity(launchIntent) }
                }else{
                    showToast("请先安装快手app")
                }
            }

        }

    }
}
