/*
 * Shows a single image chosen in the activity-scoped SoureMaterialStates and lets the user save
 * it. onCreate forwards each image value into the fragment's own SourceOneImageStates, which the
 * data-bound layout observes. ClickPorxy is bound as the click handler, and its one action
 * downloads that image into the public downloads directory with a .jpg suffix appended.
 * initViewModel must assign the lateinit activity state before onCreate observes it.
 */
package com.template.cut.ui.fragment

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

class SoureOneImageFragment : BaseFragment() {

  lateinit var sourMaterialActivityViewModel: SoureMaterialStates

  private val oneImageStates: SourceOneImageStates by viewModels()

  override fun getDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(R.layout.fragment_oneimage_source, BR.oneImageViewModel, oneImageStates)
      .addBindinParam(BR.oneImageClick, ClickPorxy())
  }

  inner class ClickPorxy {
    fun downlaod() {
      // Reads the LiveData value directly; because postValue delivers asynchronously, a tap right
      // after the image changes may still see the previous one.
      val image = oneImageStates.image.value
      FileDownloader.getInstance().download(
        "$image.jpg", requireContext(),
        Environment.DIRECTORY_DOWNLOADS, object : DownloadCallback {
          override fun onFileDownStatus(
            getDownLoadStatus: Int,
            o: Any?,
            what: Int,
            percent: Long,
            speed: Long
          ) {
          }

          // The activity is null if the fragment was detached before the callback arrives.
          override fun error(e: Exception?) {
            activity?.let { showToast(it, "遇到了点异常,稍后再试") }
          }

          override fun onDownLoadFilePath(s: String?) {
            activity?.let { showToast(it, "保存在我的图库") }
          }

        }
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    sourMaterialActivityViewModel.image.observe(this) {
      // postValue is used instead of setValue, so the update reaches the layout on a later
      // main-thread pass rather than immediately.
      oneImageStates.image.postValue(it)
    }
  }

  override fun initViewModel() {
    sourMaterialActivityViewModel = getActivityScopeViewModel(SoureMaterialStates::class.java)
  }

}
