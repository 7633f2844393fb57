/*
 * Shows a resource passed in the intent with a video player and stores the resource and its
 * expected download path in the view model's States for the layout. The player follows the
 * lifecycle: it pauses in onPause, resumes in onResume and is released before the activity is
 * destroyed.
 */
package com.template.cut.ui.resource

import android.os.Environment
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.ResourceBean
import com.template.cut.databinding.ResourcePicVideoActivityBinding
import com.alvaza.base.http.MD5
import java.io.File

class ResourcePicVideoActivity : BaseActivity() {
    val mVM: ResourcePicVideoViewModel by viewModels()
    val mBinding: ResourcePicVideoActivityBinding by lazy { binding as ResourcePicVideoActivityBinding }

    override fun initView() {
        super.initView()
        mBinding.let {
        }
        mVM.let {
            // The intent must carry a ResourceBean under "resourceBean", because the non-null cast
            // throws otherwise.
            it.detailsResult.set(intent.getSerializableExtra("resourceBean") as ResourceBean)
            // The file is named by the MD5 of the resource url, then ".", then getFilePrefix's
            // value, inside the external storage Downloads folder, so the same url always maps to
            // the same path.
            it.filePath.set(
                File(
                    Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS,
                    MD5.getMD5(it.detailsResult.notN!!.url) + "." + (it.detailsResult.notN as ResourceBean).getFilePrefix()
                ).absolutePath
            )
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.resource_pic_video_activity, BR.resourcePicVideoVm, mVM)
            .addBindinParam(BR.clickProxy, ClickProxy())
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }
    }

    override fun onDestroy() {
        mBinding.videoPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume()
    }
}
