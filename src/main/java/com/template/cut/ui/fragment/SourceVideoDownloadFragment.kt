/*
 * Shows a source video and its title taken from the activity-scoped SoureMaterialStates, copying
 * them into a fragment-scoped SourceDownloadVideoStates that the data-bound layout reads.
 * ClickProxy is bound as the click handler: one action downloads the video into the public
 * downloads directory, the other copies the title to the clipboard. The fragment lifecycle and the
 * activity's pager index set the start, pause and destroy flags on that same state object.
 */
package com.template.cut.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Environment
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.SoureMaterialStates
import download.DownloadCallback
import download.FileDownloader

//视频进行下载
class SourceVideoDownloadFragment : BaseFragment() {

  private val videoStates: SourceDownloadVideoStates by viewModels()

  /**
   * Activity-scoped state shared with the other fragments; it is lateinit and assigned only in
   * initViewModel, so reading it before then throws.
   */
  lateinit var sourMaterialActivityViewModel: SoureMaterialStates

  inner class ClickProxy {

    fun download() {
      val videoUrl = videoStates.videoUrl.get()
      // A .mp4 suffix is appended to the URL before the download starts, and progress callbacks
      // are ignored.
      FileDownloader.getInstance().download(
        "$videoUrl.mp4", requireContext(),
        Environment.DIRECTORY_DOWNLOADS, object : DownloadCallback {
          override fun onFileDownStatus(
            getDownLoadStatus: Int,
            o: Any?,
            what: Int,
            percent: Long,
            speed: Long
          ) {

          }

          // Callbacks skip the toast if the fragment is detached when the
          // download finishes or fails.
          override fun error(e: Exception?) {
            showToast(activity ?: return, "遇到了一点问题,稍后重试")
          }

          override fun onDownLoadFilePath(s: String?) {
            showToast(activity ?: return, "保存到我的视频")
          }

        }
      )
    }

    fun copyWaterLink() {
      // Copies the title, not the URL, to the clipboard.
      val videoTitle = videoStates.videoTitle.get()
      val clipboardManager =
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      clipboardManager.setText(videoTitle)
    }
  }

  override fun getDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(R.layout.fragment_videodownload_source, BR.viewModel, videoStates)
      .addBindinParam(BR.click, ClickProxy())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Requires initViewModel to have run first; each emitted pair supplies the URL as first and
    // the title as second.
    sourMaterialActivityViewModel.video.observe(this) {
      videoStates.videoUrl.set(it.first)
      videoStates.videoTitle.set(it.second)
    }
    sourMaterialActivityViewModel.viewPagerFragmentIndex.observe(this) {
      // Only page index 2 starts playback; for example, an index of 0, 1 or null sets videoPause
      // instead.
      if (it == null || it != 2) {
        videoStates.videoPause.set(true)
      } else {
        videoStates.videoStart.set(true)
      }
    }
  }

  override fun onDestroy() {
    videoStates.videoDestory.set(true)
    super.onDestroy()
  }

  override fun onPause() {
    // Leaving the screen always pauses playback, and nothing here restarts it on resume; only a
    // pager index of 2 sets videoStart again.
    videoStates.videoPause.set(true)
    super.onPause()
  }

  override fun initViewModel() {
    sourMaterialActivityViewModel = getActivityScopeViewModel(SoureMaterialStates::class.java)
  }
}
