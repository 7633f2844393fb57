/*
 * Shows the details of one short-video task, lets a VIP user copy the task's link and text, and
 * starts the media-selection step that leads into rendering. initView reads the task id from the
 * intent, registers observers on the view model's result and cdkResult streams, and then calls
 * getShortVideoDetails to fill the task, its works and the pay-period text. The layout drives
 * everything through the adapters and the ClickProxy registered in getDataBindingConfig. Copying a
 * link, opening the disk app and submitting are all gated by isVip(), which shows either a
 * CdkDialog or a VipDialog depending on getRealChannel(). A finished media selection comes back
 * through onActivityResult and opens RenderVideoActivity.
 */
package com.template.cut.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import appcheck.PackageChecker
import com.template.cut.BR
import com.pelvovik.api.SdkEntry
import com.template.cut.R
import com.template.cut.adapter.CloudCutTaskDetailsAdapter
import com.template.cut.adapter.CloudCutTaskDetailsLimitAdapter
import com.template.cut.adapter.CloudCutTaskDetailsRewardAdapter
import com.template.cut.adapter.CloudCutTaskDetailsWorksAdapter
import com.template.cut.adapter.ShortVideoPicAdapter
import com.template.cut.app.AppViewModel
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.CDKBean
import com.template.cut.base.MyVideoInfo
import com.template.cut.base.ShortVideoDetailsBean
import com.template.cut.base.ShortVideoDetailsTaskBean
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.ShortVideoDetailsActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.request.ResponseResult
import com.template.cut.utils.StringUtils
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.goToQuestionListActivity
import com.template.cut.utils.showShortVideoTipsDialog

/**
 * Holds two view models: mVM owns the task data and requests, and mainAccountRequest is used to
 * refresh account state after a code is redeemed.
 */
public class ShortVideoDetailsActivity : BaseActivity() {
    private val TAG = "ShortVideoDetailsActivity->"


    /**
     * Resolved lazily on first access; only the cdkResult observer uses it, to post notifyUserInfo
     * and call requestMyInfo.
     */
    val mainAccountRequest: MainAccountRequest by lazy {
        getActivityScopeViewModel(MainAccountRequest::class.java)
    }
    /**
     * Registered under BR.clickProxy, so the layout calls these methods; the picture adapter also
     * creates its own instance to open the preview.
     */
    inner class ClickProxy {
        fun back() {
            finish()
        }

        /**
         * A type of 1 shows productInformation under the product title; any other value shows tips
         * under the settlement title.
         */
        fun toTipsDialog(type: Int) {
            // Returns before the cast when details have not arrived yet, so a tap before loading
            // finishes does nothing.
            if (mVM.taskDetails.get() == null) return
            val content = if (type == 1) {
                (mVM.taskDetails.notN as ShortVideoDetailsTaskBean).productInformation
            } else {
                (mVM.taskDetails.notN as ShortVideoDetailsTaskBean).tips
            }
            showShortVideoTipsDialog(
                if (type == 1) "产品介绍" else "结算方式", content
            )
        }


        /**
         * A non-VIP user only gets a dialog and returns; the channel check picks the code dialog
         * for "toutiao_qw" and the VIP dialog with a link to VipActivity for every other channel.
         */
        fun toBaiDuDisk() {
            if (!this@ShortVideoDetailsActivity.isVip()) {
                if ("toutiao_qw" == getRealChannel()) {
                    CdkDialog(this@ShortVideoDetailsActivity).show(supportFragmentManager)
                } else {
                    VipDialog(
                        mActivity!!, {
                        gotoActivity<VipActivity>()
                    }, {

                    }
                    ).show(supportFragmentManager)
                }

                return
            }
            // Copies attachmentDescription to the clipboard before launching the other app, so it
            // is ready to paste there; the VIP check inside copyContent passes, because it already
            // passed above.
            copyContent(2)
            if (PackageChecker.isInstalled(
                    this@ShortVideoDetailsActivity,
                    "com.baidu.netdisk"
                )
            ) {
                // getLaunchIntentForPackage can return null even when the package is installed,
                // and in that case nothing opens.
                val baiduDisk: Intent? = applicationContext.packageManager
                    .getLaunchIntentForPackage("com.baidu.netdisk")

                if (baiduDisk != null) {
                    startActivity(baiduDisk)
                }
            } else {
                showToast(
                    this@ShortVideoDetailsActivity,
                    "请先安装百度网盘APP"
                )
            }
        }

        /**
         * Only type 2 has content (attachmentDescription and its toast); any other type falls
         * through with empty text and returns at the isNullOrEmpty check without copying.
         */
        fun copyContent(type: Int) {
            if (!this@ShortVideoDetailsActivity.isVip()) {

                if ("toutiao_qw" == getRealChannel()) {
                    CdkDialog(this@ShortVideoDetailsActivity).show(supportFragmentManager)
                } else {
                    VipDialog(
                        mActivity!!, {
                        gotoActivity<VipActivity>()
                    }, {

                    }
                    ).show(supportFragmentManager)
                }

                return
            }
            if (mVM.taskDetails.get() == null) return
            val text: String?
            val toast: String
            when (type) {
                2 -> {
                    text = (mVM.taskDetails.notN as ShortVideoDetailsTaskBean).attachmentDescription
                    toast = "网盘链接已复制到剪贴板"
                }

                else -> {
                    toast = ""
                    text = ""
                }
            }
            // A task with no attachmentDescription copies nothing and shows no toast.
            if (text.isNullOrEmpty()) {
                return
            }
            mClipManager.copyContent(text, "content")
            showToast(this@ShortVideoDetailsActivity, toast)
        }

        fun lookImage() {
            // Skips the fade-in when the preview is already fully shown; a partly faded alpha such
            // as 0.5 still restarts the animation.
            if (mBinding.imagePreview.alpha == 1f) return
            mBinding.imagePreview.animate().alpha(1f).setDuration(500)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        // The view is made visible when the animation starts, so the fade from 0
                        // to 1 can be seen over 500 ms.
                        mBinding.imagePreview.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        mBinding.imagePreview.alpha = 1f
                    }
                }).start()
        }

        fun lookImageCancel() {
            // Mirrors lookImage: hides the preview only after the fade to 0 ends, then sets it to
            // GONE so it stops taking touches.
            if (mBinding.imagePreview.alpha == 0f) return
            mBinding.imagePreview.animate().alpha(0f).setDuration(500)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        mBinding.imagePreview.alpha = 0f
                        mBinding.imagePreview.visibility = View.GONE
                    }
                }).start()
        }

        fun toQuestionHelp() {
            // Passes the "questionChannel" intent extra, or 8 when the extra is absent.
            goToQuestionListActivity(
                this@ShortVideoDetailsActivity,
                this@ShortVideoDetailsActivity.isLogin(),
                this@ShortVideoDetailsActivity.intent.getIntExtra("questionChannel", 8)
            )
        }


        /**
         * A VIP user goes straight to SdkEntry.selectMediaNew with Constants.CATEGORY_DUANJU;
         * onActivityResult matches that same constant as its request code.
         */
        fun submitTask() {

            if (!isVip()) {
                if ("toutiao_qw" == getRealChannel()) {
                    CdkDialog(this@ShortVideoDetailsActivity).show(supportFragmentManager)
                } else {
                    VipDialog(
                        mActivity!!, {
                        gotoActivity<VipActivity>()
                    }, {

                    }
                    ).show(supportFragmentManager)
                }

            } else {
                SdkEntry.selectMediaNew(this@ShortVideoDetailsActivity, Constants.CATEGORY_DUANJU, "")
            }
        }

    }

    // 延迟初始化在这里
    private val mClipManager: ClipboardManager by lazy {
        // Obtained on first use, after the activity is attached, from the system clipboard
        // service.
        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    private val mAppVM: AppViewModel by lazy {
        getApplicatiionScopeViewModel(AppViewModel::class.java)
    }
    private val mVM: ShortVideoDetailsViewModel by viewModels()


    /**
     * Casts the base class's binding, so the first access must come after BaseActivity has
     * inflated the layout.
     */
    internal val mBinding: ShortVideoDetailsActivityBinding by lazy {
        binding as ShortVideoDetailsActivityBinding
    }

    /**
     * Binds mVM to BR.viewModel and one adapter to each BR variable that the
     * short_video_details_activity layout refers to.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.short_video_details_activity, BR.viewModel, mVM)
            .addBindinParam(
                BR.cloudCutTaskAdapter,
                CloudCutTaskDetailsAdapter(this@ShortVideoDetailsActivity)
                    .apply {
                        // The copy button must be registered as a child click view, or its taps
                        // never reach the listener below.
                        addChildClickViewIds(R.id.tv_item_copy)
                        setOnItemClidListener { adapter, view, item, position ->
                            when (view.id) {
                                R.id.tv_item_copy -> {
                                    mClipManager.copyContent(item.content, "itemTxt")
                                    showToast(this@ShortVideoDetailsActivity, "已复制到剪贴板")
                                }
                            }
                        }
                    })
            .addBindinParam(
                BR.cloudCutLimitAdapter,
                CloudCutTaskDetailsLimitAdapter(this@ShortVideoDetailsActivity)
            )
            .addBindinParam(
                BR.cloudCutRewardAdapter,
                CloudCutTaskDetailsRewardAdapter(this@ShortVideoDetailsActivity)
            )
            .addBindinParam(
                BR.cloudCutWorksAdapter,
                CloudCutTaskDetailsWorksAdapter(this@ShortVideoDetailsActivity).apply {
                    // Opens a finished work in RenderVideoActivity with onlyLook set to true,
                    // passing the item's video path.
                    setOnItemClickListener { adapter, item, position ->
                        gotoActivity<RenderVideoActivity>(
                            "renderVideoPath" to item.video,
                            "onlyLook" to true
                        )
                    }
                })
            .addBindinParam(
                BR.shortVideoPicAdapter,
                ShortVideoPicAdapter(this@ShortVideoDetailsActivity).apply {
                    // Stores the tapped picture in selectImg, so the preview can bind it, and then
                    // fades the preview in.
                    setOnItemClickListener { adapter, item, position ->
                        mVM.selectImg.set(item)
                        ClickProxy().lookImage()
                    }
                })
            .addBindinParam(BR.clickProxy, ClickProxy())
    }

    override fun initView() {
        super.initView()

        // Falls back to 0 when "shortVideoId" is missing, and getShortVideoDetails then requests
        // with that id.
        mVM.taskId.set(intent.getIntExtra("shortVideoId", 0))
        val binding = mBinding
        mVM.result.observe(this) {
            val bean = it as ResponseResult<ShortVideoDetailsBean>
            // A failed response changes nothing, and the page keeps its empty state.
            if (bean.status.success) {
                mVM.taskDetails.set(bean.data.task)
                mVM.taskWorks.set(bean.data.videos)

                // For a payPeriod of 7, StringUtils.matcherSearchTitle gets the colour
                // "#FFFF5159", the full sentence built around 7, and "7" as the text to search for
                // within it.
                binding.tvPayPeriod.text = StringUtils.matcherSearchTitle(
                    "#FFFF5159",
                    "用户付费" + bean.data.task.payPeriod + "天后发放佣金",
                    bean.data.task.payPeriod.toString()
                )
            }
        }
        mVM.cdkResult.observe(this) {
            val bean = it as ResponseResult<CDKBean>
            // Success needs both a successful status and data.result equal to "success"; anything
            // else shows status.content as a toast.
            if (bean.status.success && bean.data.result == "success") {
                dialog?.dismiss()
                showToast(this, "激活码激活成功，欢迎使用")
                val userInfoBean =
                    mmkv.getObject<UserInfoState>("userInfoBean", UserInfoState::class.java)
                // Marks the cached user as VIP grade 1 at once, before the server refresh below
                // completes.
                userInfoBean?.vipGrade = 1
                mmkv.putObject("userInfoBean", userInfoBean)
                // Posts notifyUserInfo first so observers update, then requestMyInfo fetches the
                // account from the server.
                mainAccountRequest.notifyUserInfo.postValue(true)

                mainAccountRequest.requestMyInfo()
            } else {
                showToast(this, bean.status.content)
            }
        }
        // Called after both observers are registered, so the detail response is handled when it
        // arrives.
        mVM.getShortVideoDetails()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            Constants.CATEGORY_DUANJU -> {
                // Only a RESULT_OK with data continues; a cancelled selection leaves the page as
                // it is.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val cutPath =
                        data.getStringExtra("shortVideoCutPath")
                            ?: ""
                    Log.e(TAG, "onActivityResult: $cutPath")
                    // A missing or empty "shortVideoCutPath" extra becomes "" and stops here
                    // before RenderVideoActivity is opened.
                    if (cutPath.isEmpty()) return
                    gotoActivity<RenderVideoActivity>(
                        "renderVideoPath" to cutPath,
                        "mVideoInfo" to MyVideoInfo(2, cutPath, "", "", false, false, false, 1, 0)
                    )
                }
            }
        }
    }

    /**
     * Dismissed both after a successful code redemption and in onDestroy.
     */
    private var dialog: AlertDialog? = null


    override fun onDestroy() {
        // Closes any open dialog before the activity is destroyed, so it does not outlive its
        // window.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
