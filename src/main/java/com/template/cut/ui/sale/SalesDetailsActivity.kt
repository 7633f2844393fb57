/*
 * Shows one item's details: type and id come from the launching intent, the view model loads the
 * details, and a successful result fills an image banner and a text field. Copying the text and
 * saving the images work only for VIP users. Other users get a CDK dialog or a VIP dialog,
 * depending on realChannel. Images download one at a time: downloadFile resets mIndex and sets
 * isDownloading, then downloadUrls calls itself again from each callback until the last index.
 */
package com.template.cut.ui.sale

import android.content.ClipboardManager
import android.content.Context
import android.os.Environment
import androidx.activity.viewModels
import com.template.cut.BR
import com.bumptech.glide.Glide
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.SalesDetailsActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.VipActivity
import com.template.cut.ui.activity.copyContent
import com.template.cut.utils.realChannel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import download.DownloadCallback
import download.FileDownloader

class SalesDetailsActivity : BaseActivity() {

    /**
     * Blocks a second download chain from starting. It is set in downloadFile and cleared only
     * when a callback reaches the last image.
     */
    private var isDownloading = false
    /**
     * Index of the image being fetched. For 3 images it goes 0, 1, 2, and the chain ends when it
     * equals size - 1 = 2.
     */
    private var mIndex = 0

    private val mVM: SalesDetailsViewModel by viewModels()

    private val mClipManager: ClipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    private val mBinding: SalesDetailsActivityBinding by lazy {
        binding as SalesDetailsActivityBinding
    }

    /**
     * Passed to the layout as the click variable in getDataBindingConfig.
     */
    inner class ClickProxy {

        fun copyTxt() {

            if (isVip()) {
                mClipManager.copyContent(mBinding.firstText.text.toString(), "txt")
                this@SalesDetailsActivity.showToast("已复制到剪贴板")
            } else {
                // Non-VIP users on this channel get the CDK dialog. Every other channel gets the
                // VIP dialog, whose confirm action opens VipActivity.
                if ("toutiao_qw" == realChannel) {
                    CdkDialog(this@SalesDetailsActivity).show(supportFragmentManager)
                } else {
                    VipDialog(mActivity!!, { this@SalesDetailsActivity.gotoActivity<VipActivity>() }, {}).show(
                        supportFragmentManager
                    )
                }
            }
        }

        fun downloadFile() {
            if (isVip()) {
                // Stays null until the observer stores a successful result, so taps made before
                // loading finishes or after a failed load stop here.
                if (mVM.picTxtSubmit.get() == null) {
                    this@SalesDetailsActivity.showToast("详情信息获取失败，请稍后重试")
                    return
                }
                if (mVM.picTxtSubmit.notN.images.isEmpty()) {
                    this@SalesDetailsActivity.showToast("暂无可下载的图片")
                    return
                }
                // Checked after the validation toasts, so tapping again during a download does
                // nothing and shows no message.
                if (isDownloading) return
                isDownloading = true
                mIndex = 0
                showLoading("下载中")
                downloadUrls()
            } else {
                if ("toutiao_qw" == realChannel) {
                    CdkDialog(this@SalesDetailsActivity).show(supportFragmentManager)
                } else {
                    VipDialog(mActivity!!, { this@SalesDetailsActivity.gotoActivity<VipActivity>() }, {}).show(supportFragmentManager)
                }

            }
        }

        fun back() {
            finish()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.sales_details_activity, BR.sale, mVM).addBindinParam(
            BR.click, ClickProxy()
        )
    }

    override fun initView() {

        // Both type and id default to 0 when the extra is missing.
        mVM.mType.set(intent.getIntExtra("type", 0))
        mVM.mId.set(intent.getIntExtra("id", 0))

        mBinding.run {


            // Registered before getDetails runs. On failure only the status content is shown, and
            // picTxtSubmit keeps its old value.
            mVM.picTxtResult.observe(this@SalesDetailsActivity) {

                if (it.result != null && it.status.success) {

                    // Stored so that downloadFile and downloadUrls can reach the image list later.
                    mVM.picTxtSubmit.set(it.result)

                    banner.setAdapter(object : BannerImageAdapter<String>(it.result.images.map { it.url }) {
                        override fun onBindView(holder: BannerImageHolder, urlStr: String, position: Int, size: Int) {
                            Glide.with(holder.itemView).load(urlStr).centerCrop().into(holder.imageView)
                        }

                    }).addBannerLifecycleObserver(this@SalesDetailsActivity).setIndicator(CircleIndicator(this@SalesDetailsActivity))

                    firstText.text = it.result.content

                } else {
                    this@SalesDetailsActivity.showToast(it.status.content)
                }

            }

            mVM.getDetails()
        }
    }

    /**
     * 依次下载图片，mIndex 为当前要下载的图片的下标
     */
    fun downloadUrls() {

        // Saves into the pictures directory. The next request starts only from this request's
        // callback, so downloads never overlap.
        FileDownloader.getInstance()
            .download(mVM.picTxtSubmit.notN.images[mIndex].url, this@SalesDetailsActivity, Environment.DIRECTORY_PICTURES, object :
                DownloadCallback {

                override fun onFileDownStatus(position: Int, data: Any?, status: Int, completed: Long, total: Long) {}

                // At the last index this ends the chain; otherwise it advances mIndex and
                // downloads the next image.
                override fun onDownLoadFilePath(path: String?) {

                    if (mIndex == (mVM.picTxtSubmit.notN.images.size - 1)) {
                        isDownloading = false
                        hideLoading()
                        this@SalesDetailsActivity.showToast("图片下载完成")
                    } else {
                        mIndex += 1
                        downloadUrls()
                    }
                }

                // A failed image is handled the same as a finished one: the chain moves on, and at
                // the last index it ends with the same toast.
                override fun error(e: Exception?) {
                    if (mIndex == (mVM.picTxtSubmit.notN.images.size - 1)) {
                        isDownloading = false
                        hideLoading()
                        this@SalesDetailsActivity.showToast("图片下载完成")
                    } else {
                        mIndex += 1
                        downloadUrls()
                    }
                }


            })

    }

}
