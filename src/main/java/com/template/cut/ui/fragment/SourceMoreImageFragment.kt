/*
 * Lists images from the activity-scoped model and downloads the ones the user picks. Each image
 * list the activity emits is converted and stored in this fragment's states, which feed the bound
 * adapter. Tapping a row flips its selected flag. The download action then starts one
 * FileDownloader job per selected item and shows a single toast when the last file path comes
 * back.
 */
package com.template.cut.ui.fragment

import android.os.Bundle
import android.os.Environment
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.MoreImageAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.SoureMaterialStates
import download.DownloadCallback
import download.FileDownloader

class SourceMoreImageFragment : BaseFragment() {

    lateinit var sourMaterialActivityViewModel: SoureMaterialStates
    private val moreImageStates: SourceMoreImageStates by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.fragment_moreimage_source,
            BR.moreImageStatesId,
            moreImageStates,
        ).addBindinParam(BR.moreImageClickProxyId, ClickProxy())
            .addBindinParam(BR.adapterId, MoreImageAdapter(requireContext()).apply {
                // Selection lives on the item itself, so the row is redrawn at its position to
                // show the new state.
                setOnItemClickListener { _, item, position ->
                    item.boolean = !item.boolean
                    notifyItemChanged(position)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sourMaterialActivityViewModel.moreImage.observe(this) { image ->
            moreImageStates.setAdapterData(MoreImageData.changeMoreImageData(image as List<String>))
        }
    }

    override fun initViewModel() {
        sourMaterialActivityViewModel =
            getActivityScopeViewModel(SoureMaterialStates::class.java)
    }

    inner class ClickProxy {
        fun download() {
            val list = moreImageStates.submit.get()
            if (list != null) {
                // Works on a copy of the current list, so later changes to the state do not affect
                // this batch.
                val list = ArrayList(list)
                val checked = list.count {
                    it.boolean
                }
                // With nothing selected it only shows a toast asking for at least one image, and
                // nothing is downloaded.
                if (checked == 0) {
                    showToast(requireActivity(), "至少选择一个")
                } else {
                    //下载判断
                    var down = 0
                    list.filter { it.boolean }.forEach {
                        // Each selected URL gets ".jpg" appended and is saved under the public
                        // Downloads directory.
                        FileDownloader.getInstance().download(
                            it.url + ".jpg",
                            requireContext(),
                            Environment.DIRECTORY_DOWNLOADS,
                            object : DownloadCallback {
                                override fun onDownLoadFilePath(filePath: String?) {
                                    // The check runs before the increment, so it is true only on
                                    // the last completion. For example, with 3 selected the third
                                    // callback sees down == 2 and shows the toast.
                                    if (down == checked - 1) {
                                        showToast(context, "全部下载完毕")
                                    }
                                    down++
                                }

                                override fun onFileDownStatus(
                                    status: Int,
                                    statusText: Any?,
                                    progress: Int,
                                    currentSize: Long,
                                    totalSize: Long
                                ) {

                                }

                                override fun error(e: Exception?) {

                                }

                            })
                    }

                }
            }

        }
    }

}
