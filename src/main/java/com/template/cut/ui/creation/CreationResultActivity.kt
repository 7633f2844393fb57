/*
 * Shows the result of an AI painting job. It first loads either a free-creation result or a task's
 * details, and polls the task until it finishes. Meanwhile a loading overlay plays and scripted
 * text lines are appended to it one by one. Results arrive as LiveData from
 * CreationResultViewModel, and the observers set up in initView load the image with Glide and fade
 * the overlay out; one main-looper Handler runs both the polling and the text animation.
 * ClickProxy, bound into the layout, allows download, full-size viewing and redrawing only when
 * isVip holds, and otherwise opens a pay dialog.
 */
package com.template.cut.ui.creation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Environment
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.template.cut.BR
import com.bumptech.glide.Glide
import com.template.cut.R
import com.template.cut.adapter.LoadingCodeAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.TaskRequestBean
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.CreationResultActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.MainAccountRequest
import com.template.cut.ui.activity.VipActivity
import com.template.cut.ui.activity.decode
import com.template.cut.utils.getRealChannel
import com.alvaza.base.http.MD5
import download.DownloadCallback
import download.FileDownloader
import java.io.File

class CreationResultActivity : BaseActivity() {
    private var dialog: AlertDialog? = null
    /**
     * Created in initView on the main looper; every delayed poll and animation step goes through
     * it, and it is nulled in onDestroy so later ?. calls do nothing.
     */
    private var mHandler: Handler? = null
    /**
     * Request passed in the intent under "taskRequest"; it is resubmitted on redraw for task types
     * 0, 2 and 3, and without it any type other than 1 makes redraw close the page.
     */
    private var mTaskRequestBean: TaskRequestBean? = null

    //  Task type 1:自由创作  2:不显示加载动画
    private var mTaskType: Int = 0
    private var mFreeId: Int = 0
    /**
     * Starts from the "taskNO" extra and is replaced by the number in each submitTask result, so
     * later detail polls follow the latest submission.
     */
    private var mTaskNo: String = ""

    //  mFinishType 0:生成失败时关闭页面  1:重绘中，生成失败时留在本页
    private var mFinishType: Int = 0
    /**
     * Raised just before a download starts and cleared on every outcome of downLoad, so a second
     * tap meanwhile shows a wait toast instead of starting another download.
     */
    internal var isDownloading = false
    /**
     * URL of the finished image, filled by either result observer; while it is still empty,
     * downloadPicture refuses to start.
     */
    internal var imgUrl = ""
    /**
     * Holds the three opening lines of the loading log, added once in initView; progressRun
     * appends only to copies, so this list keeps those three and is resubmitted to reset the log.
     */
    internal val mCodeList = arrayListOf<String>()
    /**
     * Index of the next scripted line for progressRun; runs from 0 to 8 and is set back to 0 by
     * stopCodeAnim.
     */
    private var mCodeIndex = 0
    private var mGoodsId = ""
    private var mGoodsAmount = 0.0
    internal val mCodeAdapter by lazy { LoadingCodeAdapter(this) }
    /**
     * Used after a successful activation code to notify observers of new user info and request the
     * account data again.
     */
    val mainAccountRequest: MainAccountRequest by lazy {
        getActivityScopeViewModel(
            MainAccountRequest::class.java
        )
    }

    private val mViewModel: CreationResultViewModel by viewModels()
    internal val mBinding: CreationResultActivityBinding by lazy { binding as CreationResultActivityBinding }

    inner class ClickProxy {

        /**
         * 下载图片
         */
        fun downloadPicture() {
            if (!isVip()) {
                showPayDialog()
                return
            }
            if (isDownloading) {
                showToast(this@CreationResultActivity, "正在下载，请稍等...")
                return
            }
            if (imgUrl.isNullOrEmpty() || imgUrl.toString() == "null") {
                showToast(this@CreationResultActivity, "原图信息有误，请重新生成")
                return
            }
            // Raises isDownloading only inside the permission callback, so the flag is set only
            // when the callback runs.
            checkPermission {
                isDownloading = true
                downLoad(imgUrl)
            }
        }

        /**
         * 查看图片
         */
        fun lookImage() {
            if (!isVip()) {
                showToast(this@CreationResultActivity, "开通会员即可查看高清大图")
                showPayDialog()
                return
            }
            // Alpha 1 means the full image is already shown, so the fade is not restarted.
            if (mBinding.contentLayout.alpha == 1f) {
                return
            }
            mBinding.imageView.visibility = View.GONE

            // Fades the full-size layer in over 500 ms; it is made visible at animation start
            // because lookImageCancel leaves it GONE.
            mBinding.contentLayout.animate().setDuration(500).alpha(1.0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        mBinding.contentLayout.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        mBinding.contentLayout.alpha = 1.0f
                    }
                }).start()
        }

        /**
         * 关闭大图
         */
        fun lookImageCancel() {
            // Alpha 0 means the full image is already hidden.
            if (mBinding.contentLayout.alpha == 0f) {
                return
            }
            mBinding.imageView.visibility = View.VISIBLE
            // The layer becomes GONE only in onAnimationEnd, so it stays drawn while it fades out.
            mBinding.contentLayout.animate().setDuration(500).alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        mBinding.contentLayout.alpha = 0f
                        mBinding.contentLayout.visibility = View.GONE
                    }
                })
                .start()
        }

        /**
         * 重绘
         */
        fun rebuildPainting() {
            // Only free creation (type 1) can redraw without a stored request; any other type
            // lacking one has nothing to resubmit, so the page closes.
            if (mTaskRequestBean == null && mTaskType != 1) {
                finishPage()
                return
            }

            if (!isVip()) {
                showPayDialog()
                return
            }

            // 设置 mFinishType 为 1
            mFinishType = 1
            // With mFinishType set to 1 above, a failed detail poll hides the overlay instead of
            // finishing, so the user stays on the page.
            mBinding.resultLayout.visibility = View.VISIBLE
            mBinding.animationView.playAnimation()
            // 设置 resultLayout 的透明度为 1
            mBinding.resultLayout.animate().setDuration(500).alpha(1.0f)
                .setListener(object : AnimatorListenerAdapter() {
                    // The text log starts only once the overlay's fade-in ends; a
                    // ViewPropertyAnimator starts on its own even without start().
                    override fun onAnimationEnd(animation: Animator) {
                        startCodeAnim()
                    }
                })
            // 根据任务类型进行请求
            if (mTaskType == 0 || mTaskType == 2 || mTaskType == 3) {
                // The guard at the top ensures the request is non-null here, since types 0, 2 and
                // 3 are not 1; the answer comes back in taskResult, which starts polling.
                mViewModel.submitTask(mTaskRequestBean!!)
            } else if (mTaskType == 1) {
                // The answer comes back in freeResult, which shows the image without any polling.
                mViewModel.getFreePainting(mFreeId)
            }
        }

        /**
         * 结束页面
         */
        fun finishPage() {
            finish()
        }
    }

    /**
     * Looks for an earlier copy at the path from getVideoUrlFormatFile and, if one exists, reports
     * it saved without fetching; otherwise FileDownloader fetches into the pictures directory, and
     * the callbacks close the loading dialog and clear isDownloading.
     */
    internal fun downLoad(path: String) {
        showLoading("正在下载...", true)
        // Null only for an empty path.
        val file = getVideoUrlFormatFile(path) ?: return
        if (file.exists()) {
            hideLoading()
            isDownloading = false
            showToast(this@CreationResultActivity, "图片已保存到相册")
            return
        }

        FileDownloader.getInstance().download(
            path, this,
            Environment.DIRECTORY_PICTURES, object : DownloadCallback {
                // Progress updates are ignored; only completion and error change any state.
                override fun onFileDownStatus(
                    state: Int,
                    info: Any?,
                    code: Int,
                    downloaded: Long,
                    total: Long
                ) {

                }

                override fun onDownLoadFilePath(downloadPath: String) {
                    hideLoading()
                    isDownloading = false
                    showToast(this@CreationResultActivity, "原图已保存到相册")
                }

                // An error only closes the loading dialog and clears the flag, with no message.
                override fun error(e: Exception?) {
                    hideLoading()
                    isDownloading = false
                }
            }
        )

    }

    /**
     * Type 1 reads the free-creation result by mFreeId; every other type fetches task details by
     * mTaskNo.
     */
    private fun queryTask() {
        if (mTaskType == 1) {
            //自由创作
            mViewModel.getFreePainting(mFreeId)
        } else {
            mViewModel.getTaskDetails(mTaskNo)
        }
    }

    private fun showPayDialog() {
        // One specific channel gets the activation-code dialog, whose answer comes back through
        // cdkResult; every other channel gets the VIP dialog, which leads to VipActivity.
        if ("toutiao_qw" == getRealChannel()) {
            CdkDialog(mActivity!!).show(supportFragmentManager)
        } else {
            VipDialog(
                mActivity!!,
                {
                    gotoActivity<VipActivity>()
                },
                {

                }
            ).show(supportFragmentManager)
        }

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Gives the layout the view model as vm and a new ClickProxy as click.
        return DataBindingConfig(R.layout.creation_result_activity, BR.vm, mViewModel)
            .addBindinParam(BR.click, ClickProxy())

    }

    fun getVideoUrlFormatFile(url: String): File? {
        if (url.length == 0) {
            showToast(this@CreationResultActivity, "暂无视频地址")
            return null
        }
        //lastIndexOf()方法可返回一个指定的字符串值最后出现的位置，在一个字符串中的指定位置从后向前搜索
        val postFile = url.substring(url.lastIndexOf(".") + 1)
        val name = MD5.getMD5(url) + "." + postFile
        return File(
            Environment.getExternalStorageDirectory()
                .absolutePath + "/" + Environment.DIRECTORY_PICTURES, name
        )
    }

    override fun initView() {

        // Must exist before startCodeAnim and queryTask run, because both schedule their work
        // through it.
        mHandler = Handler(mainLooper)

        // The launching intent must carry extras; "taskType" and "freeId" fall back to 0 when
        // absent.
        mTaskNo = intent.extras!!.getString("taskNO") ?: ""
        mTaskType = intent.extras!!.getInt("taskType", 0)
        mFreeId = intent.extras!!.getInt("freeId", 0)

        if (intent.getSerializableExtra("taskRequest") != null) {
            mTaskRequestBean =
                intent.getSerializableExtra("taskRequest") as TaskRequestBean
        }

        mCodeList.add("Ai painting is initializing...")
        mCodeList.add("Ai painting is being prepared...")
        mCodeList.add("Basic information is being created...")

        mBinding.apply {
            animationView.playAnimation()

            // Turns off drag scrolling by the user; the log only moves through scrollToPosition in
            // progressRun.
            recyclerView.layoutManager =
                object : LinearLayoutManager((this@CreationResultActivity)) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            mCodeAdapter.submitList(mCodeList)
            recyclerView.adapter = mCodeAdapter

            // Type 2 starts with no overlay and no text log; a redraw later shows both.
            if (mTaskType != 2) {
                startCodeAnim()
            }
            // 类型2不使用loading
            resultLayout.visibility = if (mTaskType == 2) View.GONE else View.VISIBLE

            // An empty listener makes the overlay take the taps, so views under it cannot be
            // clicked while it shows.
            resultLayout.setOnClickListener {

            }

            statusText.movementMethod = ScrollingMovementMethod.getInstance()

        }


        // On a successful activation, marks the cached user as vipGrade 1 locally, then notifies
        // observers and fetches the account again; any other answer shows the server's message.
        mViewModel.cdkResult.observe(this) {
            if (it.status.success && it.data?.result == "success") {

                dialog?.dismiss()

                showToast(this@CreationResultActivity, "激活码激活成功，欢迎使用")
                val userInfo: UserInfoState? =
                    mmkv.decode("userInfoBean", UserInfoState::class.java)
                userInfo?.vipGrade = 1
                mmkv.encode("userInfoBean", userInfo)

                mainAccountRequest.notifyUserInfo.postValue(true)
                mainAccountRequest.requestMyInfo()

            } else {
                showToast(this@CreationResultActivity, it.status.content)
            }
        }

        // Shows a free-creation result without checking any status, then fades the overlay out
        // after a 2 s delay and resets the log to its three opening lines.
        mViewModel.freeResult.observe(this) {

            it.data?.let {
                Glide.with(this@CreationResultActivity).load(it.image).into(mBinding.backImage)
                mBinding.shareText.text = it.description
                mBinding.statusText.text = it.description

                imgUrl = it.image

                // 原图
                Glide.with(this@CreationResultActivity).load(it.image).into(mBinding.photoView)

                // The text log stops at once, while the overlay stays up for 2 more seconds before
                // it fades.
                stopCodeAnim()
                mHandler?.postDelayed(object : Runnable {
                    override fun run() {

                        mBinding.resultLayout.animate()
                            .setDuration(500)
                            .alpha(0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    mBinding.resultLayout.visibility = View.GONE
                                    mBinding.animationView.cancelAnimation()
                                    mCodeAdapter.submitList(mCodeList)
                                }
                            })
                    }
                }, 2000)
            }
        }

        // On status 2 the overlay is faded only if it is showing, so type 2, which has no overlay,
        // just gets the data and image.
        mViewModel.taskDetailsResult.observe(this) {
            it?.data?.let {
                // 2:已完成  0、1:未完成，继续查询  其余:失败
                if (it.status == 2) {
                    mBinding.task = it

                    imgUrl = it.image

                    //   原图
                    Glide.with(this@CreationResultActivity).load(it.image).into(mBinding.photoView)

                    if (mBinding.resultLayout.visibility == View.VISIBLE) {
                        stopCodeAnim()
                        mBinding.resultLayout.animate()
                            .setDuration(500)
                            .alpha(0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    mBinding.resultLayout.visibility = View.GONE
                                    mBinding.animationView.cancelAnimation()
                                    mCodeAdapter.submitList(mCodeList)
                                }
                            })
                    }


                } else if (it.status == 0 || it.status == 1) {
                    // Polls again every 3 s until the status leaves 0 or 1; onDestroy drops any
                    // pending poll.
                    mHandler?.postDelayed({
                        mViewModel.getTaskDetails(mTaskNo)
                    }, 3000)
                } else {
                    showToast(this@CreationResultActivity, "AI绘画生成失败")
                    // With mFinishType 0 (no redraw yet) the page closes; after a redraw only the
                    // overlay is hidden, keeping whatever was shown before.
                    if (mFinishType == 0) {
                        finish()
                    } else {
                        stopCodeAnim()
                        mBinding.resultLayout.animate()
                            .setDuration(500)
                            .alpha(0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    mBinding.resultLayout.visibility = View.GONE
                                    mBinding.animationView.cancelAnimation()
                                    mCodeAdapter.submitList(mCodeList)
                                }
                            })
                    }

                }
            }

        }

        // Saves the new task number and, unless the status is -1, schedules the first detail poll:
        // after 1 s if the status is already 2, otherwise after 3 s. Status -1 schedules nothing.
        mViewModel.taskResult.observe(this) {
            it?.data?.let {

                mTaskNo = it.taskNo

                if (it.status != -1) {
                    mHandler?.postDelayed({
                        mViewModel.getTaskDetails(mTaskNo)
                    }, if (it.status == 2) 1000 else 3000)
                }

            }
        }

        queryTask()
    }


    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        // Drops pending polls and log steps so none of them touch the views after the activity is
        // destroyed.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }

    /**
     * 实现返回键单击事件
     *
     * @param keyCode 键盘值
     * @param event   事件
     * @return true 表示屏蔽系统处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //只处理ACTION_DOWN
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Back first closes the full-size image when it is open, and only otherwise leaves the
            // page.
            if (mBinding.contentLayout.alpha == 1f) {
                ClickProxy().lookImageCancel()
            } else {
                finish()
            }
            true
        } else super.onKeyDown(keyCode, event)
    }


    /**
     * Each run appends one scripted line to a copy of the adapter's list, scrolls to the end and
     * reposts itself after 600 ms. Starting from 0, the runs add indices 0 to 8, nine lines in
     * all, and stop once mCodeIndex reaches 9.
     */
    var progressRun: Runnable = object : Runnable {
        override fun run() {
            val copyList = mCodeAdapter.currentList.toMutableList()
            copyList.add(getCodeString(mCodeIndex))
            mCodeAdapter.submitList(copyList)
            mBinding.recyclerView.scrollToPosition(mCodeAdapter.itemCount - 1)
            mCodeIndex++
            if (mCodeIndex <= 8) {
                // 逐行输出下一条代码
                mHandler?.postDelayed(this, 600)
            }
        }
    }

    /**
     * Returns the fixed log line for an index; any index outside 0 to 8 gives an empty string.
     */
    fun getCodeString(index: Int): String {
        return when (index) {
            0 -> "Paint color value is being calculated:"
            1 -> "  0xff141416  ~  0xff6d6dff"
            2 -> "Paint color numerical value sampling succeeded "
            3 -> "Smart AI starts painting"
            4 -> "chargerType=1 batteryLevel=100 totalBatteryCapacity=4237000"
            5 -> "mBatteryLevel = 100, status = 5level = 100, plug = 1, scale = 100"
            6 -> "add(key=0|com.ss.android.color||null|10237"
            7 -> "Ai intelligence is running a fever -_-..."
            8 -> "android: drawing..."
            else -> ""
        }
    }

    /**
     * 开始动画
     */
    fun startCodeAnim() {
        // The first line appears after 100 ms; later lines follow progressRun's own 600 ms
        // reposts.
        mHandler?.postDelayed(progressRun, 100)
    }

    /**
     * 停止动画
     */
    private fun stopCodeAnim() {
        // Resetting the index lets the next startCodeAnim replay from the first scripted line; the
        // shown list is reset separately, by resubmitting mCodeList after the fade.
        mCodeIndex = 0
        mHandler?.removeCallbacks(progressRun)
    }

}
