/*
 * Collects the input for a video generation job in one of three modes, chosen by the "videoType"
 * argument: 0 for a share link, 1 for a local file, 2 for a home task. onViewCreated shows or
 * hides the layouts for that mode, prefills the title from the home task and observes linkResult
 * in the activity-scoped view model. analysisLink fills linkResult after pulling a URL out of the
 * pasted text with a regex. In local mode the GetContent launcher stores the picked path and file
 * info. getVideoInfo validates the input for the mode and builds MyVideoInfo.
 */
package com.template.cut.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.template.cut.BR
import com.bumptech.glide.Glide
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.HomeTaskState
import com.template.cut.base.InnerMaterial
import com.template.cut.base.MyVideoInfo
import com.template.cut.databinding.FragmentVideoGenerationBinding
import com.template.cut.reform.getChannel
import com.template.cut.reform.showToast
import com.template.cut.request.ResponseResult
import com.template.cut.ui.activity.VideoGenerationActivity
import com.template.cut.ui.activity.VideoGenerationViewModel
import com.template.cut.utils.VideoInfoUtils
import com.template.cut.widght.OnEditTextOutListener
import com.alvaza.base.http.MD5
import com.alvaza.models.MediaObject
import download.DownloadCallback
import download.FileDownloader
import filepath.FilePathUtils
import java.io.File
import java.util.regex.Pattern

private const val VIDEO_TYPE = "videoType"

class VideoGenerationFragment : BaseFragment() {

    val TAG = "VideoGenerationFragment->"
    private var mVideoType = 0  //视频类型，0链接  1 本地视频  2  首页任务
    /**
     * Shared with the host activity, so linkResult, homeTask, mFileInfo and scale are read and
     * written on the same instance the activity uses.
     */
    private val mParentVM by activityViewModels<VideoGenerationViewModel>()
    private val mBinding by lazy {
        binding as FragmentVideoGenerationBinding
    }

    /**
     * Upper bound for mCount in addCount, 9 by default and lowered to 1 in home task mode;
     * subtractCount keeps mCount from going below 1.
     */
    private var maxCount = 9
    private var mCount = 1
    /**
     * Stays empty until a file is picked; getVideoInfo treats an empty path as no video chosen in
     * local mode.
     */
    private var mLocalPath = ""


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_video_generation, BR.viewModel, mParentVM)
            .addBindinParam(BR.clickProxy, ClickProxy())
    }

    override fun initViewModel() {

    }


    /**
     * 根据页面输入生成视频信息，校验不通过时返回 null
     */
    fun getVideoInfo(): MyVideoInfo? {
        //链接生成，链接是否获取成功才能编辑
        if (mVideoType == 0) {
            // In link mode, editing is allowed only once the latest link result carries data; a
            // null value (nothing parsed yet) fails the same way.
            val state = mParentVM.linkResult.value
            val info = state?.data
            if (info == null) {
                showToast(mActivity, "短视频链接信息获取失败")
                return null
            }
        } else if (mVideoType == 1) {
            if (mLocalPath.isEmpty()) {
                showToast(mActivity, "您还未选择视频")
                return null
            }
        }
        // A non-empty title is required in every mode, after the mode-specific check passes.
        val title = mBinding.etTitle!!.text.toString()
        if (title.isEmpty()) {
            showToast(mActivity, "请输入视频标题")
            return null
        }
        // Saved here so the next onViewCreated restores both checkboxes from the same keys.
        mmkv.encode("cutMusic", mBinding.cbCutMusic!!.isChecked)
        mmkv.encode("cutSticker", mBinding.cbCutSticker!!.isChecked)
        return MyVideoInfo(
            type = mVideoType,
            path = if (mVideoType == 0) "" else mLocalPath,
            title = title,
            subtitle = mBinding.etSubtitle!!.text.toString(),
            isVertical = mBinding.cbSubtitleOn!!.isChecked,
            isBuy = mBinding.cbCutSticker!!.isChecked,
            isMusic = mBinding.cbCutMusic!!.isChecked,
            count = Integer.parseInt(
                mBinding.tvCount!!.text.toString()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to link mode 0.
        mVideoType = arguments?.getInt("videoType", 0) ?: 0
        // Both checkboxes default to checked when nothing has been saved yet.
        mBinding.cbCutMusic.isChecked = mmkv.decodeBool("cutMusic", true)
        mBinding.cbCutSticker.isChecked = mmkv.decodeBool("cutSticker", true)


        mBinding.etLink!!.hint =
            if (getChannel(mActivity) == "kuaishou") "请粘贴快手平台视频分享链接" else "请粘贴抖音、快手、火山视频、西瓜视频、今日头条等平台视频分享链接"
        // The resulting visibility by mode is as follows: mode 0 shows link input, hint and link
        // layout; mode 1 shows the local layout and link input but hides the hint; mode 2 hides
        // the link input and link layout.
        mBinding.layoutLocal!!.visibility =
            if (mVideoType == 1) View.VISIBLE else View.GONE
        mBinding.etLink!!.visibility = if ((mVideoType == 2)) View.GONE else View.VISIBLE
        mBinding.layoutLinkHint!!.visibility = if (mVideoType == 1) View.GONE else View.VISIBLE
        mBinding.layoutLink!!.visibility =
            if (mVideoType == 0) View.VISIBLE else View.GONE
        if (mVideoType == 2) {
            // Home task mode caps the count at 1, so addCount can never raise it.
            maxCount = 1
            // The cast requires homeTask to hold a HomeTaskState before this view is created in
            // mode 2.
            val state = mParentVM.homeTask.notN as HomeTaskState
            // A 14-character title puts its first 10 characters in the title field and the last 4
            // in the subtitle; 10 or fewer go wholly into the title.
            if (state.title.length > 10) {
                mBinding.etTitle!!.setText(state.title.subSequence(0, 10))
                mBinding.etSubtitle!!.setText(
                    state.title.subSequence(
                        10, state.title.length
                    )
                )
            } else {
                mBinding.etTitle!!.setText(state.title)
            }

        }
        mBinding.etLink.setOnEditTextOutListener(object : OnEditTextOutListener {
            override fun onTextPaste() {
                // Runs analysisLink 50 ms after the paste callback and skips it if the activity is
                // finishing by then.
                val handler = Handler()
                handler.postDelayed({   // 检查当前Activity是否处于活动状态
                    if (!mActivity.isFinishing) {
                        // 执行需要延迟的操作
                        Log.e(TAG, "onTextPaste: 粘贴${mBinding.etLink.text}")
                        // A new ClickProxy is created here; as an inner class it works on the same
                        // binding and view model as the bound one.
                        ClickProxy().analysisLink()
                    }
                }, 50) // 延迟时间，单位：milliseconds

            }

            override fun onTextCopy() {
                Log.e(TAG, "onTextCopy: 复制" + mBinding.etLink.text)
            }

            override fun onTextCut() {

                Log.e(TAG, "onTextCut: 剪切${mBinding.etLink.text}")
            }
        })
        mBinding.btnCopy.setOnClickListener {
            // Copies the trimmed text only when it is non-blank; textCopy holds the title from the
            // last successful link parse.
            if (mBinding!!.textCopy!!.text.toString().trim().isNotEmpty()) {
                val clipboard = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = mBinding!!.textCopy!!.text.toString().trim()
                showToast(mActivity, "已复制到粘贴板")
            }
        }

        // Hides the loading shown by analysisLink. A failure also hides the result layout, while a
        // success with null data leaves the screen unchanged.
        mParentVM.linkResult.observe(viewLifecycleOwner, Observer {
            hideLoading()
            if (!it.status.success) {
                showToast(mActivity, "短视频链接解析失败，请重试")
                mBinding.layoutResult.visibility = View.GONE
                return@Observer
            }
            val info = it.data
            if (info != null) {
                if (info.title.length > 10) {
                    mBinding.etTitle.setText(info.title.subSequence(0, 10))
                    mBinding.etSubtitle.setText(info.title.subSequence(10, info.title.length))
                } else {
                    mBinding.etTitle.setText(info.title)
                    // Short titles clear the subtitle, so the tail of an earlier, longer title
                    // does not remain.
                    mBinding.etSubtitle.text.clear()
                }
                mBinding.ivClear.visibility = if (info.title.isNotEmpty()) View.VISIBLE else View.GONE
                mBinding.textCopy!!.text = info.title.ifEmpty { "" }
                mBinding.layoutResult.visibility = View.VISIBLE
            }


        })

    }

    companion object {
        @JvmStatic
        fun newInstance(videoType: Int) = VideoGenerationFragment().apply {
            arguments = Bundle().apply {
                putInt("videoType", videoType)
            }
        }
    }

    /**
     * Registered in a field initializer, which satisfies the rule that registerForActivityResult
     * runs before the fragment is started.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            val path = FilePathUtils.getPath(mActivity, uri)
            Log.e(TAG, "launcher: $path +${MediaObject(mActivity, path).mediaPath}")
            // A null path is stored as empty, which getVideoInfo rejects, even though the hint
            // text below still changes.
            mLocalPath = path ?: ""
            mBinding.tvSelectHint.text = "已选择视频"
            val info = VideoInfoUtils().getVideoTotalTime(path)
            if (info != null) {
                // Uses the cover from the file info when it has one, otherwise Glide loads a frame
                // from the path with a placeholder.
                if (info.cover != null) mBinding.ivCover.setImageBitmap(info.cover) else Glide.with(
                    mActivity
                ).load(path).placeholder(R.drawable.shape_video_placeholder).into(mBinding.ivCover)
                mParentVM.mFileInfo.set(info)
            } else {
                // When getVideoTotalTime returns null, the shared file info is filled with the
                // path and "unknown" labels instead.
                mParentVM.mFileInfo.set(
                    VideoInfoUtils.FileInfo(
                        path,
                        null,
                        "标题未知",
                        "未知",
                        "未知",
                        "未知"
                    )
                )

            }
            Log.e(TAG, "launcher: ${VideoInfoUtils().getVideoTotalTime(path)}")
        }
    }


    inner class ClickProxy {
        fun addCount() {
            // Non-VIP users cannot raise the count, so it stays where it is; subtractCount has no
            // such check.
            if (!isVip()) {
                showToast(mActivity, "联系客服，获取激活码，可增加剪辑视频数量")
                return
            }
            // With maxCount 9 the count climbs to 9, and further taps do nothing.
            if (mCount < maxCount) {
                mCount += 1
                mBinding.tvCount!!.text = mCount.toString()
            }
        }

        fun subtractCount() {
            if (mCount > 1) {
                mCount -= 1
                mBinding.tvCount!!.text = mCount.toString()
            }
        }

        fun analysisLink() {
            val input: CharSequence = mBinding.etLink!!.getText().toString()
            if (input.isEmpty()) return
            val pattern =
                Pattern.compile(("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?"))
            val matcher = pattern.matcher(input)
            if (matcher.find()) {
                val url = matcher.group()
                mParentVM.let {
                    // The loading shown here is hidden by the linkResult observer in
                    // onViewCreated.
                    showLoading("正在解析...")
                    it.analysisVideoLink(url)
                }
            } else showToast(mActivity, "链接异常")
        }

        fun selectVideo() {
            val v = mActivity as VideoGenerationActivity
            v.requestPer()
            launcher.launch("video/*")
        }

        fun downloadOriginalLinkVideo() {

            // Acts only when a parsed link has a non-empty videoUrl; otherwise the click does
            // nothing.
            val state = mParentVM.linkResult.value?.data
            if (state != null && (state.videoUrl!=null&&state.videoUrl.isNotEmpty())) {
                    // The name is the MD5 of the URL plus ".mp4" inside the public Downloads
                    // folder, so the same video always maps to the same name; if it exists, only
                    // the toast is shown.
                    val file = File(
                        Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS,
                        MD5.getMD5(state.videoUrl+".mp4") + ".mp4"
                    )

                    Log.e(TAG, "downloadOriginalLinkVideo: ${file.absolutePath}${file.exists()}")
                    if (file.exists()) {
                        showToast(mActivity, "文件已保存到相册，请前往相册查看")
                    } else {
                        // Loading is hidden again in onDownLoadFilePath or error.
                        showLoading("视频正在下载...")
                        (FileDownloader.getInstance().download(
                            state.videoUrl+".mp4",
                            mActivity,
                            Environment.DIRECTORY_DOWNLOADS,
                            object : DownloadCallback {
                                override fun onFileDownStatus(status: Int, progress: Any?, current: Int, sofar: Long, total: Long) {
                                    if(status == 1){
                                        if (progress != null&&progress is Uri) {

                                        }
                                    }
                                }
                                override fun onDownLoadFilePath(path: String?) {
                                    Log.e(TAG, "onDownLoadFilePath: $path", )
                                    showToast(mActivity, "文件已保存到相册，请前往相册查看")
                                    hideLoading()
                                }

                                override fun error(throwable: kotlin.Exception?) {
                                    hideLoading()
                                    showToast(mActivity, "遇到了一点问题,稍后重试")
                                }

                            }
                        ))
                    }
            }
        }

        fun changeScale(scale: Int) {
            // The chosen scale goes into the shared view model, where the activity can read it.
            mParentVM.scale.value = (scale)

        }

        fun clearLink() {
            mBinding.etLink.text?.clear()
        }

        fun clearTitle() {
            mBinding.etTitle.text.clear()
        }

        fun  clearSubtitle(){
            mBinding.etSubtitle.text.clear()
        }
    }
}
