/*
 * Hosts the app's five-page main screen: a pager of fragments driven by a bottom indicator whose
 * adapter shows either a VIP or a non-VIP layout. MainActivityStates.pagerIndex is the one value
 * that selects the page, and it is set by tab taps, by changePageIndex and by the "type" extra of
 * a new intent. MainAccountRequest does the network work; onCreate wires observers on it and on
 * the application-scope AppViewModel. Those observers cache user data in mmkv, relay refresh
 * signals, and chain product info into an upgrade check and a download dialog. onResume re-reads
 * VIP and login state each time the screen returns, syncs the bottom bar, and reads the clipboard
 * for a share code to bind.
 */
package com.template.cut.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bytedance.hume.readapk.HumeSDK
import com.google.gson.Gson
import com.template.cut.R
import com.template.cut.adapter.MainButtomAdapter
import com.template.cut.adapter.config.MainPagerAdapter
import com.template.cut.app.App
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.ShareCode
import com.template.cut.base.UpgradeBean
import com.template.cut.databinding.ActivityMainBinding
import com.template.cut.databinding.ShowUpgradeDialogBinding
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.getChannel
import com.template.cut.reform.showToast
import com.template.cut.ui.cloudcut.CloudCutTaskFragment
import com.template.cut.ui.fragment.CenterFragment
import com.template.cut.ui.fragment.HomeFragment
import com.template.cut.ui.fragment.MyFragment
import com.template.cut.ui.fragment.ToolFragment
import com.template.cut.utils.clearClipboard
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.installApp
import com.template.cut.utils.isShowQw
import com.template.cut.utils.sendTalkingDataEvent
import com.template.cut.utils.showRecommendDialog
import com.template.cut.utils.showServiceGuideDialog
import com.template.cut.utils.starBreathingAnim
import com.template.cut.ve.mainInitVE
import com.alvaza.base.downfile.utils.DownLoadUtils
import com.alvaza.base.downfile.utils.IDownListener
import com.alvaza.base.lib.utils.CoreUtils
import com.template.cut.BR
import storage.FileDirs
import me.jessyan.autosize.utils.ScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.io.File

class MainActivity : BaseActivity() {
    private val mainActivityStates by viewModels<MainActivityStates>()
    private val mBinding by lazy { binding as ActivityMainBinding }
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always falls outside the 2000 ms window.
     */
    private var exitTime: Long = 0
    /**
     * Created in onCreate and used for the delayed course-task fetch. onDestroy clears and nulls
     * it so pending posts are dropped.
     */
    private var mHandler: Handler? = null
    private lateinit var mClipManager: ClipboardManager
    /**
     * Share code parsed from the clipboard. While it is non-null, the user is logged in and it is
     * not yet used, onResume retries binding instead of rereading the clipboard.
     */
    private var mShareBean: ShareCode? = null
    /**
     * VIP state last applied to the bottom bar and the VIP entrance. onResume compares it with
     * isVip() and flips it only when the two differ.
     */
    private var isFirstVIP = false
    /**
     * This flag and serviceDialog2 keep the service guide to at most one showing per activity
     * instance, for tab 2 and tab 4 respectively.
     */
    private var serviceDialog1 = false
    private var serviceDialog2 = false
    lateinit var mainAccountRequest: MainAccountRequest
    lateinit var appViewModel: AppViewModel
    override fun getDataBindingConfig(): DataBindingConfig {
        // Captured when the binding config is built; onCreate later sets vipEntrance visibility
        // from this same value.
        isFirstVIP = isVip()
        Log.e("guoHTTPS->", "isFirstVIP: $isFirstVIP")
        val bindingConfig = DataBindingConfig(
            R.layout.activity_main, BR.stateVariable, this.mainActivityStates
        ).addBindinParam(
            BR.pagerVariable, MainPagerAdapter(
                supportFragmentManager, arrayListOf<Fragment>(
                    HomeFragment(), ToolFragment(),
                    CenterFragment(), CloudCutTaskFragment(), MyFragment()
                )
            )
        )
        // The bottom adapter gets the same VIP flag, so the tab layout matches the entrance
        // visibility.
        val buttomAdapter = MainButtomAdapter(isFirstVIP)
        val addBindinParam =
            bindingConfig.addBindinParam(
                BR.buttomVariable, buttomAdapter.apply {
                    // Position 3 hides imageLayout if it is visible and shows it otherwise, and
                    // every other position forces it visible. For example, tapping tab 3 twice
                    // goes visible → gone → visible.
                    clickitem = { position ->
                        imageLayout?.let {
                            if (position == 3 && it.visibility == View.VISIBLE){
                                it.visibility = View.GONE
                            }else{
                                it.visibility = View.VISIBLE
                            }
                        }
                        if (position == 2 || position == 4) {
                            if (isLogin()) {
                                mainActivityStates.pagerIndex.set(position)
                                when (position) {
                                    2 -> {
                                        getRealChannel()
                                        // The guide appears only for VIP users when isShowQw()
                                        // holds. The flag is set afterwards, so later taps skip
                                        // it.
                                        if (isVip() && isShowQw() && !serviceDialog1) {
                                            this@MainActivity.showServiceGuideDialog { }
                                            serviceDialog1 = true
                                        }
                                        sendTalkingDataEvent(this, "Invitation_display")
                                    }

                                    4 -> {
                                        if (isVip() && isShowQw() && !serviceDialog2) {
                                            this@MainActivity.showServiceGuideDialog { }
                                            serviceDialog2 = true
                                        }
                                        sendTalkingDataEvent(this, "My_Page_Display")
                                    }
                                }

                            } else {
                                gotoActivity<LoginActivity>()
                            }
                        } else {
                            // Pages 0, 1 and 3 switch with no login check.
                            mainActivityStates.pagerIndex.set(position)
                        }
                    }
                }
            )
        return addBindinParam
    }


    override fun initViewModel() {
        // The application-scope model is shared across screens, while the request model is scoped
        // to this activity. Both are lateinit, so onCreate's observers depend on this having run
        // first.
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
        mainAccountRequest = getActivityScopeViewModel(MainAccountRequest::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to the main looper, so delayed tasks run on the UI thread.
        mHandler = Handler(mainLooper)
        mainInitVE()              //初始化小v
        mmkv.encode("firstJump", false)
        mClipManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        mBinding.vipEntrance.visibility = if (isFirstVIP) View.GONE else View.VISIBLE
        // A null value is ignored. A true value while the bar is still non-VIP upgrades
        // isFirstVIP, fetches course tasks and rebuilds the bar. False, or an already-VIP bar,
        // does nothing. A failed cast is caught and printed, which leaves the bar as it was.
        mainAccountRequest.cdkActivate.observe(this) {
            if (it == null) return@observe
            if (it && !isFirstVIP) {
                isFirstVIP = true
                mainAccountRequest.getCourseTaskList()
                try {
                    (mBinding.magicIndicator.navigator as CommonNavigator).adapter.apply {
                        (this as MainButtomAdapter).setListData(isFirstVIP)
                        mBinding.vipEntrance.visibility = if (isFirstVIP) View.GONE else View.VISIBLE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // On success, the user bean, id, phone and vip grade are cached in mmkv, then
        // notifyUserInfo is posted so listeners refresh. Failed responses leave the cache
        // untouched.
        mainAccountRequest.requestUser.observe(this) {
            if (!it.status.success) return@observe
            mmkv.encode("userInfoBean", it.data)
            mmkv.encode("userInfoLogin", it.data.userId)
            mmkv.encode("userPhone", it.data.phoneNum)
            mmkv.encode("-1", it.data.vipGrade)
            mainAccountRequest.notifyUserInfo.postValue(true)
        }
        mainAccountRequest.requestInviation.observe(this) {
            if (!it.status.success) return@observe
            mmkv.encode("userInfoCode", it.data.code)
            mainAccountRequest.notifyUserInfo.postValue(true)
        }

        // Both requests fire only after their observers above are registered, so their results are
        // handled.
        mainAccountRequest.requestMyInfo()
        mainAccountRequest.requestInvitaion()

        // Logout and user-info signals are forwarded to the request model's notifyUserInfo. The
        // user-info signal also refetches the invitation code first.
        appViewModel.exitUserSuccess.observe(this) {
            mainAccountRequest.notifyUserInfo.postValue(it)
        }
        appViewModel.notifyUserInfo.observe(this) {
            mainAccountRequest.requestInvitaion()
            mainAccountRequest.notifyUserInfo.postValue(it)
        }
        mainAccountRequest.changePageIndex.observe(this) {
            // Only 0..4 is accepted, matching the five fragments; a value of 5, for example, is
            // ignored.
            if (it in 0..4) {
                mainActivityStates.pagerIndex.set(it)
            }
        }
        appViewModel.dyshouquan.observe(this) {
            mainAccountRequest.douyinShouquan.postValue(it)
        }

//邀请码绑定
        mainAccountRequest.bindInviation.observe(this) {
            // The share code is marked used whatever the outcome, so onResume won't retry it. The
            // clipboard is cleared so checkClipboard won't parse it again.
            if (it.status.success) {
                mShareBean?.isUse = true
            } else {
                mShareBean?.isUse = true
            }
            mClipManager.clearClipboard()
        }

        // Non-VIP users get the recommend dialog, whose button routes as follows. Logged out goes
        // to login, VIP goes to consult, and one specific channel value also goes to consult.
        // Anything else opens VipDialog, whose confirm callback starts VipActivity.
        if (!isVip()) {
            showRecommendDialog {
                sendTalkingDataEvent(this, "添加客服弹层按钮点击")
                if (!isLogin()) {
                    gotoActivity<LoginActivity>()
                } else {
                    if (isVip()) {
                        gotoActivity<ConsultActivity>()
                    } else {
                        if ("toutiao_qw" == getRealChannel()) {
                            gotoActivity<ConsultActivity>()
                        } else {
                            VipDialog(mActivity!!, {
                                startActivity(Intent(this@MainActivity, VipActivity::class.java))
                            }, {

                            }).show(supportFragmentManager)
                        }
                    }
                }
            }
        } else {
            if (isShowQw()) {
                showServiceGuideDialog {
                }
            }
        }
        // Product info gates the upgrade check: getUpgradeInfo runs only when audit is false, and
        // the dialog shows only when upgrade is true. The chain starts at getProductInfo below.
        mainAccountRequest.productResult.observe(this) {
            it.data?.apply {
                if (!audit) mainAccountRequest.getUpgradeInfo()
            }
        }
        mainAccountRequest.upgradeResult.observe(this) {
            it.data?.apply {
                if (upgrade) {
                    this@MainActivity.showUpgradeDialog(this)
                }
            }
        }
        mainAccountRequest.getProductInfo()
        // For one channel value, the SDK channel is read and saved. If the read throws, the
        // initial value stays in place and is still saved.
        if (getChannel(this) == "toutiao") {
            var mChannel = ""
            try {
                mChannel = HumeSDK.getChannel(App.mAppContext!!).toString()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            mmkv.encode("toutiaoChannel", mChannel)
        }
    }

    override fun onDestroy() {
        // Removing pending posts stops the delayed course-task fetch from running after destroy.
        if (mHandler != null) {
            mHandler?.removeCallbacksAndMessages(null)
            mHandler = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Double back within 2000 ms: the first press shows a toast and stamps exitTime. A
            // second press 1500 ms later goes to the home screen and ends the process. Both
            // branches return true, so the default back handling never runs.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast(this, "再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                startActivity(intent)
                System.exit(0)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 如果是打开过的 再次打开时。走这个方法
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // "moreGoods" selects page 0 and "taskStudy" selects page 2; any other or missing extra
        // leaves the page as it is. Page 2 is set here without the login check the tab callback
        // applies.
        intent?.getStringExtra("type")?.let {
            when(it){
                "moreGoods" ->{
                    mainActivityStates.pagerIndex.set(0)
                }
                "taskStudy" ->{
                    mainActivityStates.pagerIndex.set(2)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mainAccountRequest.requestAccountOverall()
        // With no share code, or when logged out, the clipboard is read again. Otherwise an unused
        // code is bound again.
        if (mShareBean == null || !isLogin()) {

            checkClipboard()
        } else {
            mShareBean?.let {
                if (!it.isUse) {
                    mainAccountRequest.bindingInvitation(it.kocCommonCode)
                }
            }
        }

        // User info is refetched unless the user is both VIP and rank.
        if (!isVip() || !isRank()) {
            mainAccountRequest.requestMyInfo()
        }

        // The per-user flag key is built from the cached user id; for example, id 42 gives
        // "isShow42TaskDialog", defaulting to true.
        val taskCompleteDialog = mmkv.decodeBool("isShow${mmkv.decodeInt("userInfoLogin")}TaskDialog", true)
        Log.e("taskCompleteDialog", "$taskCompleteDialog")
        if (isLogin()) {
            // A logged-in VIP user gets the stored flag, and everyone else gets false.
            mainAccountRequest.showTaskDialog.set(if (!isVip()) false else taskCompleteDialog)
        } else {
            mainAccountRequest.showTaskDialog.set(false)
        }
        if (isVip()) {
            // The delay is 500 ms when hasTaskList.notN holds, otherwise 0.
            mHandler?.postDelayed({
                mainAccountRequest.getCourseTaskList()
            }, if (mainAccountRequest.hasTaskList.notN) 500L else 0L)
        }

        // The bar is resynced when VIP status changed since it was last applied, in either
        // direction. isFirstVIP is flipped once to match.
        if (isFirstVIP != isVip()) {
            isFirstVIP = !isFirstVIP
            try {
                (mBinding.magicIndicator.navigator as CommonNavigator).adapter.apply {
                    (this as MainButtomAdapter).setListData(isFirstVIP)
                    mBinding.vipEntrance.visibility = if (isFirstVIP) View.GONE else View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun checkClipboard() {
        try {
            // Posted 500 ms later on the calling thread's looper. Any exception inside the
            // runnable occurs after this try block has returned.
            Handler().postDelayed({
                var cbText: CharSequence
                val clipData = mClipManager.primaryClip
                if (clipData != null && clipData.itemCount > 0) {
                    // 从数据集中获取（粘贴）第一条文本数据
                    val item = clipData.getItemAt(0)
                    cbText = item.coerceToText(this)
                    if (cbText.toString().isNotEmpty()) {

                        // Only text containing "kocCommonCode" is parsed as ShareCode JSON. A
                        // parse failure returns before assignment, so mShareBean keeps its
                        // previous value. A parsed code binds at once when logged in; otherwise
                        // onResume picks it up later.
                        if (cbText.contains("kocCommonCode")) {
                            mShareBean = try {
                                Gson().fromJson(
                                    cbText.toString(),
                                    ShareCode::class.java
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return@postDelayed
                            }
                            if (isLogin() && mShareBean != null) {
                                mainAccountRequest.bindingInvitation(mShareBean!!.kocCommonCode)
                            }
                        }

                    }
                }
            }, 500L)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * An Activity extension declared inside MainActivity, invoked with this@MainActivity when
     * upgrade info arrives.
     */
    fun Activity.showUpgradeDialog(upgradeBean: UpgradeBean) {

        val dialog = AlertDialog.Builder(this).create()
        val binding: ShowUpgradeDialogBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.show_upgrade_dialog, null, false
        )


        // Blocks repeat taps while a download runs. Cancel, finish and failure each reset it.
        var clickdwon = false
        binding?.apply {
            starBreathingAnim(tvDialogConfirm, 0.95F, 800)
            tvDialogConfirm.setOnClickListener {
                if (clickdwon) {
                    return@setOnClickListener
                }
                // The permission is requested and then checked at once. If it is not yet granted,
                // the tap returns without downloading, and the user must tap again.
                _requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                if (ContextCompat.checkSelfPermission(
                        this@showUpgradeDialog, Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return@setOnClickListener
                }

                // The file is named by epoch seconds; for example, 1234567 ms gives "1234.apk".
                val file=File(FileDirs.instance().downloadDir(), "${System.currentTimeMillis() / 1000}.apk")
                progressBar.visibility = View.VISIBLE
                secondText.visibility = View.GONE
                clickdwon = true
                val downloadUtil = DownLoadUtils(
                    this@showUpgradeDialog, 0L, upgradeBean.url, file.absolutePath)
                downloadUtil.setConfig(0L, 50, 100)
                downloadUtil.DownFile(object :
                    IDownListener {
                    override fun Canceled(taskId: Long) {
                        clickdwon = false
                    }

                    // The APK is installed from the path the downloader reports.
                    override fun Finished(taskId: Long, localPath: String) {
                        this@showUpgradeDialog.installApp(localPath)
                        clickdwon = false
                    }

                    override fun onFailed(taskId: Long, code: Int) {
                        showToast(this@showUpgradeDialog, "下载失败，请检查网络")
                        clickdwon = false
                    }

                    override fun onProgress(taskId: Long, progress: Int) {
                        Log.e("showUpgradeDialog", "onProgress: $progress")
                        progressBar.progress = progress
                    }
                })

            }
        }
        dialog.setView(binding!!.root)
        // Back presses and outside taps won't close the dialog.
        dialog.setCancelable(false)
        dialog.show()
        // Attributes are set after show(). Width is 73% of the screen width, so 1080 px gives 788.
        val attr = dialog.window!!.attributes

        attr.gravity = Gravity.CENTER
        attr.width = (ScreenUtils.getScreenSize(this)[0] * 0.73).toInt()
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = attr
        // 36 dp of bottom padding and a transparent window background, so only the inflated layout
        // is drawn.
        dialog.window!!.decorView.setPadding(0, 0, 0, CoreUtils.dip2px(this, 36f))
        dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
    }
}
