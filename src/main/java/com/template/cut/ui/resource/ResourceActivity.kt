/*
 * Shows a resource list split into two bound lists, one for items not yet downloaded (`noList`)
 * and one for downloaded items (`yesList`), and downloads files into the public Download
 * directory. The activity fetches the list through `ResourceViewModel` on resume. It marks items
 * whose ids appear in a comma-joined string stored in MMKV under "resourceIds" as status 2 and
 * sets the rest to -1. A status click on a row opens the local file or starts a download. Progress
 * callbacks rebuild whichever list holds the row. On completion the row moves into `yesList` and
 * its id is appended to the stored string.
 */
package com.template.cut.ui.resource

import android.os.Environment
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.ResourceListAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.ResourceBean
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.ConsultActivity
import com.alvaza.base.http.MD5
import download.DownloadCallback
import download.FileDownloader
import java.io.File

class ResourceActivity : BaseActivity() {

    private val mVM by viewModels<ResourceViewModel>()
    val TAG = "ResourceActivity->"

    /**
     * Ids parsed once from the stored string in `initView`; only used to classify the fetched
     * result.
     */
    private var mIds: ArrayList<String> = ArrayList()
    /**
     * Comma-joined downloaded ids, persisted under "resourceIds" after each new download.
     */
    var mIdStr = ""
    override fun getDataBindingConfig(): DataBindingConfig {
        // Both adapters route status-button clicks to the same handler, with `inx` being the row's
        // index in whichever list it came from.
        return DataBindingConfig(R.layout.resource_activity, BR.vm, mVM)
            .addBindinParam(BR.click, ClickProxy())
            .addBindinParam(BR.no, ResourceListAdapter(this).also {
                it.addChildClickViewIds(R.id.tv_item_status)
                it.setOnItemClidListener(::setonClickChildListItem)
            })
            .addBindinParam(BR.yes, ResourceListAdapter(this).also {
                it.addChildClickViewIds(R.id.tv_item_status)
                it.setOnItemClidListener(::setonClickChildListItem)
            })
    }

    /**
     * Non-VIP users are sent to `ConsultActivity`. VIP users need a non-empty url and a granted
     * permission before anything happens.
     */
    private fun setonClickChildListItem(
        recyclerView: View,
        view: View,
        resourceBean: ResourceBean,
        inx: Int
    ) {
        if (isVip()) {
            if (resourceBean.url.isNullOrEmpty()) {
                showToast(this, "文件地址不存在")
                return
            }
            checkPermission(checkResult = {
                when (view.id) {
                    R.id.tv_item_status -> {
                        // The local name is the MD5 of the url plus `getFilePrefix()`, so the same
                        // url always maps to the same file and existence can be checked without a
                        // stored path.
                        val sdcardPath = Environment.getExternalStorageDirectory().absolutePath
                        val pre = Environment.DIRECTORY_DOWNLOADS
                        val file =
                            File(
                                sdcardPath + "/" + pre, MD5.getMD5(resourceBean.url) + "." + resourceBean.getFilePrefix()
                            )
                        // Status 2 rows live in `yesList`, so a missing file is re-downloaded with
                        // `isRepet` true to update that list at the same index.
                        if (resourceBean.downloadStatus == 2) {
                            if (file.exists()) {
                                // `fileType` 0 or 1 opens `ResourcePicVideoActivity`; any other
                                // type goes to `openFileReader`, which only shows a message.
                                if (resourceBean.fileType<2 && resourceBean.fileType>=0){
                                    gotoActivity<ResourcePicVideoActivity>(arrayOf("resourceBean" to resourceBean))
                                }else{
                                    openFileReader(file.absolutePath)
                                }
                            } else {
                                showToast(this, "未找到本地文件，正在重新下载")
                                downloadFile(resourceBean, inx, true)
                            }
                        } else {
                            // The file already exists for an item not yet marked downloaded, so
                            // the item is moved to the top of `yesList` with status 2 without
                            // downloading.
                            if (file.exists()) {
                                showToast(this, "文件已经下载至-文件管理-Download目录下")
                                val temp = resourceBean.copy()
                                val noList = mVM.noList.notN.toMutableList()
                                noList.removeAt(inx)
                                mVM.noList.set(noList.toMutableList())

                                val yesList = mVM.yesList.notN.toMutableList()

                                temp.downloadStatus = 2
                                yesList.add(0, temp.copy())
                                mVM.yesList.set(yesList.toMutableList())
                                // The id is appended with a comma separator only when the string
                                // is non-empty. For example, "" plus id 7 gives "7", then id 12
                                // gives "7,12".
                                if (mIdStr.isEmpty()) {
                                    mIdStr += "${temp.id}"
                                } else {
                                    mIdStr += ",${temp.id}"
                                }
                                mmkv.encode("resourceIds", mIdStr)
                            } else {
                                downloadFile(resourceBean, inx)
                            }
                        }
                    }
                }
            })
        } else {
            gotoActivity<ConsultActivity>(arrayOf())
        }
    }

    /**
     * Allows one download at a time; it is cleared in `onDownLoadFilePath` and in `error`.
     */
    private var downloading: Boolean = false

    private fun downloadFile(
        resourceBean: ResourceBean,
        inx: Int,
        isRepet: Boolean = false
    ) {
        if (!downloading) {
            downloading = true
            // The row is replaced at `inx` with a status-1 copy whose progress starts at 10, which
            // is also the baseline for the throttle in `onFileDownStatus`.
            val temp = resourceBean.copy(downloadStatus = 1, progress = 0)
            temp.progress = 10
            temp.downloadStatus = 1
            if (isRepet) {
                val yesList = mVM.yesList.notN.toMutableList()
                yesList.removeAt(inx)
                yesList.add(inx, temp.copy())
                mVM.yesList.set(yesList.toMutableList())
            } else {
                val noList = mVM.noList.notN.toMutableList()
                noList.removeAt(inx)
                noList.add(inx, temp.copy())
                mVM.noList.set(noList.toMutableList())
            }
            FileDownloader.getInstance()
                .download(resourceBean.url, this, Environment.DIRECTORY_DOWNLOADS, object : DownloadCallback {
                    override fun onDownLoadFilePath(filePath: String?) {
                        Log.e("HttpDownFileUtils", "onDownLoadFilePath: $filePath")
                        if (!filePath.isNullOrEmpty()) {
                            showToast(
                                this@ResourceActivity,
                                "文件已经下载至-文件管理-Download目录下"
                            )
                            // The row's index is taken before it is removed, so a re-downloaded
                            // item returns to its former slot; a missing id gives -1, which is
                            // coerced to 0, the top.
                            val repInx = mVM.yesList.notN.indexOfFirst { it.id == temp.id }.coerceAtLeast(0)
                            val noList = mVM.yesList.notN.toMutableList().apply {
                                if (isRepet) {
                                    removeAll { it.id == temp.id }
                                }
                            }
                            // A first download removes the row from `noList` and records its id; a
                            // re-download already has its id stored.
                            if (!isRepet) {
                                val noList = mVM.noList.notN.toMutableList()
                                noList.removeAll { it.id == temp.id }
                                mVM.noList.set(noList.toMutableList())
                                if (mIdStr.isEmpty()) {
                                    mIdStr += "${temp.id}"
                                } else {
                                    mIdStr += ",${temp.id}"
                                }
                                mmkv.encode("resourceIds", mIdStr)
                            }
                            temp.downloadStatus = 2
                            // New downloads go to the top of `yesList`, and re-downloads go back
                            // to `repInx`.
                            noList.add(if (isRepet) repInx else 0, temp.copy())
                            mVM.yesList.set(noList.toMutableList())
                        }
                        // Cleared even when the path is null or empty, so another download can
                        // start.
                        downloading = false
                    }

                    override fun onFileDownStatus(
                        type: Int,
                        obj: Any?,
                        percent: Int,
                        currSize: Long,
                        totalSize: Long
                    ) {
                        // Throttles list rebuilds to steps of at least 8 percent, or to 100
                        // percent. For example, from progress 10, a report of 17 is ignored and 19
                        // updates progress to 19, so the next update needs 27.
                        if (percent == 100 || percent >= temp.progress + 8) {
                            Log.e(TAG, "onFileDownStatus: $percent")
                            temp.progress = percent
                            temp.downloadStatus = if (percent == 100) 2 else 1
                            if (isRepet) {
                                val noList = mVM.yesList.notN.toMutableList()
                                // Looks the row up by id rather than `inx` because the lists are
                                // replaced on every update; if the id is not found, the list is
                                // set again unchanged.
                                val i = noList.indexOfFirst { it.id == temp.id }
                                if (i >= 0) noList[i] = temp.copy()
                                mVM.yesList.set(noList.toMutableList())
                            } else {
                                val noList = mVM.noList.notN.toMutableList()
                                val i = noList.indexOfFirst { it.id == temp.id }
                                if (i >= 0) noList[i] = temp.copy()
                                mVM.noList.set(noList.toMutableList())
                            }
                        }
                    }

                    // Only the busy flag is reset, so the row keeps status 1 and its last progress
                    // value.
                    override fun error(e: java.lang.Exception?) {
                        downloading = false
                    }
                })
        } else {
            showToast(this, "正在下载请稍后")
        }
    }

    inner class ClickProxy {
        fun back() = finish()
    }

    override fun initView() {
        super.initView()
        // MMKV returns "" when nothing is stored. The empty check avoids `split` producing a
        // single empty id.
        mIdStr = mmkv.decodeString("resourceIds", "") ?: ""
        mIds.addAll(if (mIdStr.isEmpty()) emptyList() else mIdStr.split(","))
        // Every successful result replaces both lists, with status 2 items going to `yesList` and
        // all others to `noList`.
        mVM.result.observe(this) {
            if (it.status.success && it.result != null) {
                // 2 marks resources already downloaded, -1 the rest
                it.result.forEach { t ->
                    t.downloadStatus = if (mIds.contains(t.id.toString())) 2 else -1
                }
                mVM.yesList.set(it.result.filter { t ->
                    t.downloadStatus == 2
                })
                mVM.noList.set(it.result.filter { t ->
                    t.downloadStatus != 2
                })
            } else {
                // On failure, or when the result is null, the status content is shown instead.
                showToast(this, it.status.content)
            }
        }
    }

    override fun onPause() {
        Log.e(TAG, "onPause: $mIdStr")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched only when both lists are empty, so returning from another screen
        // keeps the current lists and their progress.
        if (mVM.yesList.notN.isNullOrEmpty() && mVM.noList.notN.isNullOrEmpty()) {
            mVM.getResourceList()
        }
    }

    /**
     * Always shows a message and returns -1 without opening the file.
     */
    fun openFileReader(filePath: String): Int {
        showToast(this, "文件在线预览功能失效，请自行前往文件管理-Download目录下查看")
        return -1
    }
}
